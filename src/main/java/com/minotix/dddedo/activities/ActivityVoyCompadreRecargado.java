/*
 * Shows the cost of a service and lets the user pick a city and then an address from two spinners,
 * saving each chosen id in the shared Singleton. Loading is chained: the cost request finishes
 * first, its callback starts the city request, and the city callback loads addresses for city "1"
 * and fills the city spinner. Picking a city reloads the address list, and each address request
 * owns its own list so a slow earlier reply cannot overwrite a newer one. The confirm button only
 * closes the screen, while the back button also resets the recharge option in the Singleton.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkGetCiudades;
import com.minotix.dddedo.Servicios.AsynkGetDirecciones;
import com.minotix.dddedo.Servicios.AsynkTaskValorServicio;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CompadreRecargadoVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityVoyCompadreRecargado extends Activity {


    /**
     * This button only closes the screen; the city and address ids already stored in the Singleton
     * stay as they are.
     */
    Button btnConfirmarPinCambio;

    /**
     * Handed to AsynkGetCiudades and then shown by llenarCiudad; the city listener reads it by
     * spinner position, so its order must match the city adapter.
     */
    List<CompadreRecargadoVO> listCiudad;
    /**
     * Replaced by a new list on every llamarDirecciones call, so it always points to the list of
     * the newest address request.
     */
    List<CompadreRecargadoVO> listDireccion;

    ProgressDialog progressDialog;

    /**
     * Shared holder where the chosen city and address ids are written; onBackPressed also clears
     * the recharge option here.
     */
    private Singleton single = Singleton.getInstance();

    Spinner spinnerCiudad;
    Spinner spinnerDireccion;

    EditText txtCostoServicioVoy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voy_compadre_recargado);
        Utils.buttonBack(this, true);
        TextView textTitulo;
        TextView textDescVoy;
        TextView tituloCostoServ;
        TextView tituloIndiqueCiudad;
        TextView tituloIndiqueDir;

        listCiudad = new ArrayList<>();
        listDireccion = new ArrayList<>();

        txtCostoServicioVoy = findViewById(R.id.txtCostoServicioVoy);
        spinnerCiudad = findViewById(R.id.spinnerCiudad);
        spinnerDireccion = findViewById(R.id.spinnerDireccion);
        textTitulo = findViewById(R.id.textTitulo);
        textDescVoy = findViewById(R.id.textDescVoy);
        tituloCostoServ = findViewById(R.id.tituloCostoServ);
        tituloIndiqueCiudad = findViewById(R.id.tituloIndiqueCiudad);
        tituloIndiqueDir = findViewById(R.id.tituloIndiqueDir);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
        textDescVoy.setTypeface(Tipografia.HelveticaNeueLight(this));
        tituloCostoServ.setTypeface(Tipografia.HelveticaNeueBd(this));
        txtCostoServicioVoy.setTypeface(Tipografia.HelveticaNeueLight(this));
        tituloIndiqueCiudad.setTypeface(Tipografia.HelveticaNeueBd(this));
        tituloIndiqueDir.setTypeface(Tipografia.HelveticaNeueBd(this));

        btnConfirmarPinCambio = findViewById(R.id.btnConfirmarPinCambio);
        btnConfirmarPinCambio.setTypeface(Tipografia.HelveticaNeueLight(this));

        btnConfirmarPinCambio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressDialog = new ProgressDialog(this);

        // The service cost comes first; the city load starts only once the cost is shown, so
        // cities never appear before it.
        new AsynkTaskValorServicio(this, "2", new AsynkTaskValorServicio.AsynResponse() {
            @Override
            public void processFinish(String valorServicio) {
                txtCostoServicioVoy.setText(valorServicio);
                llamarCiudades();
            }
        }).execute();



        spinnerCiudad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listCiudad directly, which holds because llenarCiudad builds
                // the adapter on that same list. Once the adapter is set, the spinner reports its
                // first item, so this also runs for the first city right after loading.
                llamarDirecciones(listCiudad.get(i).getId());
                single.setIdCiudad(listCiudad.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDireccion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                single.setIdDireccion(listDireccion.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * After listCiudad is filled, the callback requests addresses for city "1" before filling the
     * city spinner, and the spinner's first selection then requests addresses again for the city
     * at position 0.
     */
    public void llamarCiudades() {
        new AsynkGetCiudades(this, "2", listCiudad, new AsynkGetCiudades.AsynResponse() {
            @Override
            public void processFinish(String lscCiudades) {
                llamarDirecciones("1");
                llenarCiudad();
            }
        }).execute();
    }

    public void llamarDirecciones(String ciudad) {

        // Each request fills its own new list, so addresses from the previous city do not
        // remain, and only the latest request's list is given to the address adapter.
        final List<CompadreRecargadoVO> lista = new ArrayList<>();
        // Published before the request starts, so a reply for an older city can tell that it is
        // out of date.
        listDireccion = lista;
        new AsynkGetDirecciones(this, ciudad, lista, new AsynkGetDirecciones.AsynResponse() {
            @Override
            public void processFinish(String lstDirecciones) {
                // This is a reference check, not a content check. If llamarDirecciones("1") is
                // still running when the user picks another city, listDireccion already points to
                // the newer list, so the reply for "1" is dropped and only the newer reply fills
                // the spinner.
                if (lista == listDireccion) {
                    llenarDireccion();
                }
            }
        }).execute();
    }


    public void llenarCiudad() {
        // The overrides put each item's getNombre text on the row, in the closed spinner and in
        // its dropdown, instead of the item's toString; the casts assume both row layouts are
        // TextViews.
        ArrayAdapter<CompadreRecargadoVO> adapterTipoIdentificacion = new ArrayAdapter<CompadreRecargadoVO>(this, R.layout.spinner_item_dos, listCiudad) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setText(getItem(position).getNombre());
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setText(getItem(position).getNombre());
                return v;
            }
        };
        adapterTipoIdentificacion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCiudad.setAdapter(adapterTipoIdentificacion);
    }

    public void llenarDireccion() {
        // Built on the list listDireccion points to now, which the identity check in
        // llamarDirecciones ensures is the list of the request that just finished.
        ArrayAdapter<CompadreRecargadoVO> adapterTipoIdentificacion = new ArrayAdapter<CompadreRecargadoVO>(this, R.layout.spinner_item_dos, listDireccion) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setText(getItem(position).getNombre());
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setText(getItem(position).getNombre());
                return v;
            }
        };
        adapterTipoIdentificacion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDireccion.setAdapter(adapterTipoIdentificacion);
    }

    /**
     * Leaving without confirming cancels the pick-up option, so MiCompadreLoAyudaActivity sends
     * nothing when it resumes.
     */
    @Override
    public void onBackPressed() {
        single.setOpcionRecargado("0");
        super.onBackPressed();
    }

    /**
     * Making the dialog non-cancelable means neither a touch outside nor the back key closes it.
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The isShowing check means a call made while the dialog is hidden does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
