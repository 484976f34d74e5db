/*
 * Shows the packages of the category currently selected in the Singleton as a two-column grid.
 * onCreate sets the title from that category name and creates an empty list with its adapter.
 * armarJsonV3 then starts AsynkTaskPaquetesNew with that same list and adapter, and with this
 * activity as the progress callback. armarJsonV2 builds a JSON request envelope: a cabecera with
 * channel, credentials, timestamp, origin and authentication, plus a cuerpo with the operator
 * name. The progress dialog is shown and hidden through the GenericInterface methods, and is
 * dismissed again when the activity is destroyed.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskPaquetesNew;
import com.minotix.dddedo.adapter.AdapterCatPqtesNew;
import com.minotix.dddedo.interfaces.GenericInterface;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CategoriasVONew;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCategoriaPaquetes extends Activity implements GenericInterface{
    private RecyclerView recyclerCatPqte;
    private ArrayList<CategoriasVONew> listServiciosNew;
    private AdapterCatPqtesNew adapterNew;
    private TextView textOperador;
    ProgressDialog progressDialog;
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorias_paquetes);
        Utils.buttonBack(this,true);

        progressDialog   = new ProgressDialog(this);

        textOperador = (TextView) findViewById(R.id.textOperador);
        textOperador.setTypeface(Tipografia.HelveticaNeueBd(this));
        textOperador.setText(single.getNombreCategoria());

        recyclerCatPqte = (RecyclerView) findViewById(R.id.recyclerCatPqte);
        // A GridLayoutManager with span count 2 lays items out in two columns, filled row by row
        // in vertical orientation.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCatPqte.setLayoutManager(manager);

        fijarTipografiaEncabezado();
        // Must run before armarJsonV3, which hands the task listServiciosNew and adapterNew; in
        // the other order the task would receive null for both.
        inicializaAdapter();
        armarJsonV3();
    }
    private void fijarTipografiaEncabezado() {

    }

    private void inicializaAdapter(){
        listServiciosNew = new ArrayList<>();

        adapterNew = new AdapterCatPqtesNew(ActivityCategoriaPaquetes.this,listServiciosNew);

        recyclerCatPqte.setAdapter(adapterNew);
    }

    public void armarJsonV2(String tokenPush) {

        //Crear ordigen
        JSONObject origen = new JSONObject();

        // A JSONException is only printed; the object keeps whatever keys were put before it and
        // the method goes on.
        try {
            origen.put("direccionOrigen",Utils.determinarDireccionIpv4Dispositivo());
            origen.put("direccionIntermediario",Utils.determinarDireccionIpv4Intermediario());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Crear autentihicacion
        JSONObject autenticacion = new JSONObject();

        try {
            // Authentication comes from the saved session: the user, the PIN under the key
            // contraseña and the session token, plus the push token given by the caller.
            autenticacion.put("usuario", SharedPreferencesDDDEDO.getUsuario(getApplicationContext()));
            autenticacion.put("contraseña", SharedPreferencesDDDEDO.getPin(getApplicationContext()));
            autenticacion.put("token",SharedPreferencesDDDEDO.getToken(getApplicationContext()));
            autenticacion.put("tokenPush", tokenPush);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Crear cabecera
        JSONObject cabecera = new JSONObject();

        try {
            // When determinarFechaHora returns an empty string the cabecera stays empty, with no
            // origin or authentication.
            if (!Utils.determinarFechaHora().equals("")) {
                cabecera.put("canal","App");
                cabecera.put("credenciales", "qj66FGNVI3jYRF7uAt7FUArXT2QTtqknrOWJ9HIYGx+9ir8XkTMvBjOJiyCDpSu+0hhxxlDRYiI=");
                cabecera.put("fechaSolicitud",Utils.determinarFechaHora());
                cabecera.put("origen",origen);
                cabecera.put("autenticacion",autenticacion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Crear Array de Parametros
        JSONObject cuerpo = new JSONObject();
        try {
            cuerpo.put("nombreOperador",single.getNombreCategoria());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //creat objeto principal
        JSONObject json = new JSONObject();
        try {
            json.put("cabecera",cabecera);
            json.put("cuerpo",cuerpo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json.toString();

        if(!Utils.haveInternet(getApplicationContext())){
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    public void armarJsonV3(){

        if(Utils.haveInternet(this)){
            // The category name is lowercased before it is passed, e.g. PAQUETES becomes paquetes,
            // together with the phone number saved at login.
            AsynkTaskPaquetesNew task    = new AsynkTaskPaquetesNew(this,single.getNombreCategoria().toLowerCase(),SharedPreferencesDDDEDO.getNumeroCelularLogin(this),listServiciosNew,adapterNew,this);
            task.execute();
        }else {
            Utils.toastNoInternet(this);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // Checks first so that a dialog never shown or already closed is not dismissed again.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog left open when the activity goes away before the task finishes.
        dismissProgressDialog();
    }
}
