/*
 * Shows a searchable list of service categories and opens the agreement search for the one picked.
 * onCreate builds the list around an empty list shared with an adapter, then starts an
 * asynchronous load that gets the same list and this activity as its BusqTipoServ callback.
 * Through that interface the load can show and hide the progress dialog and call
 * inicializaAdapter, which refreshes the rows and switches between the list and the no-data panel.
 * Each edit of the search field filters the adapter and checks that switch again.
 */
package com.minotix.dddedo.activities.Psp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskBusqTipoServPSP;
import com.minotix.dddedo.adapter.AdapterTipoBusqServPSP;
import com.minotix.dddedo.interfaces.BusqTipoServ;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.TipoServiciosPSPVO;

import java.util.ArrayList;

//Actividad que realiza la Busqueda de tipo de servicio
public class ActivityBusqTipoServ extends AppCompatActivity implements BusqTipoServ {

    private static final String TAG = ActivityBusqTipoServ.class.getSimpleName();
    private EditText edtTipoServ;
    private RecyclerView recyclertiposerv;
    /**
     * Created in onCreate and handed to both the adapter and the load task, so both start from the
     * same list object.
     */
    private ArrayList<TipoServiciosPSPVO> datosTipoServ;
    private AdapterTipoBusqServPSP adapterTipoBusqServPSP;
    private LinearLayout noData;
    private TextView textNoenco;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busq_tipo_serv);

        Utils.buttonBack(this, true);

        progressDialog = new ProgressDialog(this);

        noData = (LinearLayout) findViewById(R.id.noData);
        edtTipoServ = (EditText) findViewById(R.id.edtTipoServ);
        edtTipoServ.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNoenco = (TextView) findViewById(R.id.textNoenco);
        textNoenco.setTypeface(Tipografia.HelveticaNeueLight(this));
        recyclertiposerv = (RecyclerView) findViewById(R.id.recyclertiposerv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclertiposerv.setLayoutManager(linearLayoutManager);
        datosTipoServ = new ArrayList<>();

        adapterTipoBusqServPSP = new AdapterTipoBusqServPSP(this, datosTipoServ, this);
        recyclertiposerv.setAdapter(adapterTipoBusqServPSP);
        // Started only after the adapter and progressDialog exist, because the BusqTipoServ
        // methods passed in through this use both.
        cargarTiposServicio();



        edtTipoServ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering goes through the adapter, and the visibility check follows so that a
                // query matching nothing swaps the list for the no-data panel.
                adapterTipoBusqServPSP.filter(editable.toString());
                validaNohayDatos();
            }
        });
    }

    //Inicializa el adapter
    @Override
    public void inicializaAdapter(ArrayList<TipoServiciosPSPVO> datosTipoServ) {
        // The adapter is not given this new list here; notifyDataSetChanged only asks it to rebind
        // from the data it already holds.
        this.datosTipoServ = datosTipoServ;
        adapterTipoBusqServPSP.notifyDataSetChanged();
        validaNohayDatos();
    }

    //Valida si no hay datos para esconder el viewGroup
    @Override
    public void validaNohayDatos() {

        // Exactly one of the two views is visible: with 0 items the list is GONE and noData
        // VISIBLE, and with 3 items it is the other way round.
        recyclertiposerv.setVisibility(adapterTipoBusqServPSP.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        noData.setVisibility(adapterTipoBusqServPSP.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Case-insensitive substring match on getNombreCategoria into a new list, leaving items
     * untouched; text "AGUA" keeps a category named "Agua potable", and empty text keeps every
     * item because every string contains "".
     */
    public ArrayList<TipoServiciosPSPVO> filter(ArrayList<TipoServiciosPSPVO> items, String text) {
        text = text.toLowerCase();
        ArrayList<TipoServiciosPSPVO> nList = new ArrayList<>();
        for (TipoServiciosPSPVO item : items) {
            if (item.getNombreCategoria().toLowerCase().contains(text)) {
                nList.add(item);
            }
        }
        return nList;
    }


    //Carga los tiposde servicio del WS
    private void cargarTiposServicio() {
        AsynkTaskBusqTipoServPSP asynkTaskBusqTipoServPSP = new AsynkTaskBusqTipoServPSP(datosTipoServ, this, this);
        asynkTaskBusqTipoServPSP.execute();
    }

    //Realiza el intent a la siguiente actividad
    @Override
    public void realizaIntent(TipoServiciosPSPVO tipoServiciosPSPVO) {
        Intent i = new Intent(this, ActivityBusquedaConvenio1.class);
        // The category id travels as a String under ID_EMPRESA_CONV, which
        // ActivityBusquedaConvenio1 reads to load only that category's agreements.
        i.putExtra("ID_EMPRESA_CONV", String.valueOf(tipoServiciosPSPVO.getId_categoria()));
        startActivity(i);

    }



    //Muestra el progress dialog
    @Override
    public void showProgressDialog() {
        // Cancelling by touch outside and by back is turned off, so the dialog stays up until
        // dismissProgressDialog is called.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    //Esconde el progress dialog
    @Override
    public void dismissProgressDialog() {
        // The isShowing check makes this do nothing when no dialog is on screen, as in onDestroy
        // after a load has finished.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still open if the activity is destroyed while a load is running.
        dismissProgressDialog();
    }
}
