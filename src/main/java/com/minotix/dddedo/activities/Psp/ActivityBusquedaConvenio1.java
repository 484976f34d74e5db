/*
 * Lists agreement companies with a live text filter, either all of them or only those of one
 * service category. onCreate reads ID_EMPRESA_CONV from the starting intent through
 * filtraPorTipoServ and passes it to cargarEmpresasConv, which picks one of two asynchronous
 * loads. Both loads get the list shared with the adapter and this activity as the BusquedaConvenio
 * callback, which refreshes the rows, switches between the list and the no-data panel and shows or
 * hides the progress dialog. Picking a company calls realizaIntent, which opens the payment screen
 * with that company's id and EAN13.
 */
package com.minotix.dddedo.activities.Psp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskConveniosPSP;
import com.minotix.dddedo.Servicios.AsynkTaskConveniosxCatPSP;
import com.minotix.dddedo.adapter.AdapterBusqConvPSP;
import com.minotix.dddedo.interfaces.BusquedaConvenio;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.EmpresaConvenioPSPVO;

import java.util.ArrayList;

//Clase que realiza la busqueda de convenio
public class ActivityBusquedaConvenio1 extends AppCompatActivity implements BusquedaConvenio {

    private static final String TAG = ActivityBusquedaConvenio1.class.getSimpleName();
    private EditText edtnombreConvenio;
    private RecyclerView recyclerconvenio;
    private ArrayList<EmpresaConvenioPSPVO> datosConvenio;
    private AdapterBusqConvPSP adapterBusqConvPSP;
    private LinearLayout noData;
    private TextView textNoenco;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busqueda_convenio);

        Utils.buttonBack(this, true);

        progressDialog = new ProgressDialog(this);

        noData = (LinearLayout) findViewById(R.id.noData);
        edtnombreConvenio = (EditText) findViewById(R.id.edtnombreConvenio);
        edtnombreConvenio.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNoenco = (TextView) findViewById(R.id.textNoenco);
        textNoenco.setTypeface(Tipografia.HelveticaNeueLight(this));
        recyclerconvenio = (RecyclerView) findViewById(R.id.recyclerconvenio);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerconvenio.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes in the adapter's content do not change the size of the
        // RecyclerView itself.
        recyclerconvenio.setHasFixedSize(true);
        datosConvenio = new ArrayList<>();

        adapterBusqConvPSP = new AdapterBusqConvPSP(this, datosConvenio, this);
        recyclerconvenio.setAdapter(adapterBusqConvPSP);
        // The adapter and progressDialog are created before the load starts, because the callbacks
        // passed in through this use both.
        cargarEmpresasConv(filtraPorTipoServ());

        edtnombreConvenio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The visibility check runs after filtering so that an empty result shows the
                // no-data panel.
                adapterBusqConvPSP.filter(editable.toString());
                validaNohayDatos();
            }
        });


    }

    //Inicializa el adapter
    @Override
    public void inicializaAdapter(ArrayList<EmpresaConvenioPSPVO> datosConvenio) {
        this.datosConvenio = datosConvenio;
        // The adapter is not handed the new list; it is only told to rebind from the data it
        // already holds.
        adapterBusqConvPSP.notifyDataSetChanged();
        validaNohayDatos();
    }

    //Valida si no hay datos para esconder el viewGroup
    @Override
    public void validaNohayDatos() {
        // Same rule as in the category search: 0 items hides the list and shows noData, and any
        // other count does the reverse.
        recyclerconvenio.setVisibility(adapterBusqConvPSP.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        noData.setVisibility(adapterBusqConvPSP.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }


    //Carga las empresas de convenio desde el WS
    private void cargarEmpresasConv(String id_categoria) {

        // An empty id selects the unfiltered load. From the corresponsalia menu the intent has no
        // extras, so the id is "" and every agreement is requested; from the category search it
        // holds that category's id and the per-category load runs with it.
        if (id_categoria.equals("")) {
            AsynkTaskConveniosPSP asynkTaskConveniosPSP = new AsynkTaskConveniosPSP(datosConvenio, this, this);
            asynkTaskConveniosPSP.execute();
        } else {
            AsynkTaskConveniosxCatPSP asynkTaskConveniosxCatPSP = new AsynkTaskConveniosxCatPSP(datosConvenio, id_categoria, this, this);
            asynkTaskConveniosxCatPSP.execute();
        }
    }

    /**
     * Case-insensitive substring match on getDescripcion into a new list; text "luz" keeps an item
     * described as "Energia LUZ", and empty text keeps all items.
     */
    public ArrayList<EmpresaConvenioPSPVO> filter(ArrayList<EmpresaConvenioPSPVO> items, String text) {
        text = text.toLowerCase();
        ArrayList<EmpresaConvenioPSPVO> nList = new ArrayList<>();
        for (EmpresaConvenioPSPVO item : items) {
            if (item.getDescripcion().toLowerCase().contains(text)) {
                nList.add(item);
            }
        }
        return nList;
    }


    //Realiza el intent a la siguiente actividad
    @Override
    public void realizaIntent(EmpresaConvenioPSPVO empresaConvenioPSPVO) {
        Intent i = new Intent(this, ActivityCorrespRecaudoMan1.class);
        // Both values are sent as Strings; the next screen uses ID_EMPRESA_CONV as the issuer and
        // EAN13 as the biller when paying an invoice number typed by hand.
        i.putExtra("ID_EMPRESA_CONV", String.valueOf(empresaConvenioPSPVO.getId()));
        i.putExtra("EAN13", String.valueOf(empresaConvenioPSPVO.getEan13()));
        startActivity(i);
    }

    //Muestra el progress dialog
    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    //Esconde el progress dialog
    @Override
    public void dismissProgressDialog() {
        // Does nothing unless a dialog is showing, so onDestroy can call it at any time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }


    /**
     * Returns "" when the intent carries no extras at all, and otherwise whatever is stored under
     * ID_EMPRESA_CONV; cargarEmpresasConv treats "" as no category filter.
     */
    private String filtraPorTipoServ() {
        Bundle bundle = getIntent().getExtras();
        String datosAEnviar;
        if (bundle == null) {
            datosAEnviar = "";
        } else {
            datosAEnviar = bundle.getString("ID_EMPRESA_CONV");
        }
        Log.i(TAG, "DatosAEnviar: " + datosAEnviar);
        return datosAEnviar;
    }
}
