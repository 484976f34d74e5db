/*
 * Runs a two-step withdrawal: first the request is checked against the service, then it is sent.
 * consultaCodigoRetiro requires the account, code and phone fields, builds a query JSON with a
 * shared Gson instance, and starts AsynkTaskConsultaCodigoMJ with a map of the typed values.
 * enviaRetiro rebuilds the header from stored data and builds the withdrawal body from a map using
 * the same three keys, then starts AsynkTaskEnviaRetiroMJ. Callers can use the progress and
 * confirmation dialog methods, and the shared Gson is only ready after onCreate.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskConsultaCodigoMJ;
import com.minotix.dddedo.Servicios.AsynkTaskEnviaRetiroMJ;
import com.minotix.dddedo.dialogos.DialogConfirmarRetiroMiJugada;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;
import com.minotix.dddedo.pojo.MiJugada.ConsultaRetiroMiJugada.ConsultaRetiroMiJugada;
import com.minotix.dddedo.pojo.MiJugada.RetiroMiJugada.Cuerpo;
import com.minotix.dddedo.pojo.MiJugada.RetiroMiJugada.RetiroMiJugada;
import com.minotix.dddedo.pojo.Origen;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityRetiroMiJugada extends AppCompatActivity implements View.OnClickListener {

    private EditText edtNumUsuario, edtCodigo, edtNumCelular;
    private Button btnContinuarRetiro;
    /**
     * Created in onCreate and shared by both request builders; calling them before onCreate would
     * fail on a null gson.
     */
    Gson gson;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retiro_mi_jugada);

        Utils.buttonBack(this, true);

        TextView txtTitulo = findViewById(R.id.textTitulo);
        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        TextView textNumUsuario = (TextView) findViewById(R.id.textNumUsuario);
        TextView textCodigo = (TextView) findViewById(R.id.textCodigo);
        TextView textNumCelular = (TextView) findViewById(R.id.textNumCelular);

        textNumUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCodigo.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNumUsuario = (EditText) findViewById(R.id.edtNumUsuario);
        edtNumUsuario.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtCodigo = (EditText) findViewById(R.id.edtCodigo);
        edtCodigo.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNumCelular = (EditText) findViewById(R.id.edtNumCelular);
        edtNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));

        btnContinuarRetiro = (Button) findViewById(R.id.btnContinuarRetiro);
        btnContinuarRetiro.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRetiro.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);

        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    @Override
    public void onClick(View v) {
        // Only the continue button registers this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.btnContinuarRetiro:
                consultaCodigoRetiro();
                break;
        }
    }
    public void consultaCodigoRetiro() {
        // All three fields must be non-empty, but their content is not checked further.
        if (!edtNumUsuario.getText().toString().isEmpty() && !edtCodigo.getText().toString().isEmpty() && !edtNumCelular.getText().toString().isEmpty()) {
            Origen origen = new Origen();
            origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
            origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

            Cabecera cabecera = new Cabecera();
            cabecera.setCanal("App");
            cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
            cabecera.setFechaSolicitud(Utils.determinarFechaHora());
            cabecera.setOrigen(origen);

            ConsultaRetiroMiJugada consultaRetiro = new ConsultaRetiroMiJugada();
            consultaRetiro.setCabecera(cabecera);
            consultaRetiro.setCuentaMijugada(edtNumUsuario.getText().toString());
            // The ally line comes from the stored login number, not from edtNumCelular; the typed
            // phone number is not part of this query at all.
            consultaRetiro.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
            // The code is upper-cased both here and in the map below, so "ab12" becomes "AB12" in
            // both places and the later withdrawal sends the same value that was queried.
            consultaRetiro.setCodigoMijugada(edtCodigo.getText().toString().toUpperCase());
            String json = gson.toJson(consultaRetiro);

            // These keys must match the ones enviaRetiro reads; a missing key there gives a null
            // field in the withdrawal body.
            HashMap<String, String> datosRetiro = new HashMap<>();
            datosRetiro.put("CUENTA_MJ", edtNumUsuario.getText().toString());
            datosRetiro.put("CODIGOMJ", edtCodigo.getText().toString().toUpperCase());
            datosRetiro.put("NUMERO_CELULAR", edtNumCelular.getText().toString());

            // The JSON is built before the connectivity check, but no request starts without a
            // connection.
            if (Utils.haveInternet(this))
                new AsynkTaskConsultaCodigoMJ(this, json,datosRetiro).execute();
            else
                showMensaje(getResources().getString(R.string.sin_cnx));
        } else
            showMensaje(getResources().getString(R.string.completar_campos_continuar));

    }
    public void openDialogRespuestaServicio(HashMap<String, String> respuesta) {
        // Shows the service response in a confirmation dialog that cannot be dismissed by back or
        // outside touch.
        DialogConfirmarRetiroMiJugada dialogConfirmarRetiroMiJugada = new DialogConfirmarRetiroMiJugada(this, respuesta);
        dialogConfirmarRetiroMiJugada.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmarRetiroMiJugada.setCancelable(false);
        dialogConfirmarRetiroMiJugada.show();
    }
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches are disabled so only dismissProgressDialog hides it.
        progressDialog.setCancelable(false);
    }
    public void dismissProgressDialog() {
        // Can safely be called repeatedly, for example from both a task callback and onDestroy.
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }
    public void showMensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }
    /**
     * Does not check the map's values; any absent key is passed to the body as null. The token and
     * ally line are read again from stored data instead of being taken from the query step.
     */
    public void enviaRetiro(HashMap<String, String> datoRetiro) {
        Origen origen = new Origen();
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
        cabecera.setFechaSolicitud(Utils.determinarFechaHora());
        cabecera.setOrigen(origen);

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setCuentaMijugada(datoRetiro.get("CUENTA_MJ"));
        cuerpo.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        cuerpo.setCodigoMijugada(datoRetiro.get("CODIGOMJ"));
        // This is the only request that carries the typed phone number, as the number of the
        // person withdrawing.
        cuerpo.setCelularQuienRetira(datoRetiro.get("NUMERO_CELULAR"));

        RetiroMiJugada retiroMijugada = new RetiroMiJugada();
        retiroMijugada.setCabecera(cabecera);
        retiroMijugada.setCuerpo(cuerpo);

        String json = gson.toJson(retiroMijugada);

        // No request is sent and only a toast is shown when there is no connection.
        if (Utils.haveInternet(this))
            new AsynkTaskEnviaRetiroMJ(this, json, datoRetiro).execute();
        else
            showMensaje(getResources().getString(R.string.sin_cnx));
    }
}
