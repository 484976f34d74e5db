/*
 * Provides the screen where the user enters an identification number, a line and a top-up amount.
 * Tapping the continue button checks that all three fields are filled and then opens a
 * confirmation dialog showing the amount and identification number. enviaRecarga builds a nested
 * request: a header with stored login credentials, device IPv4 addresses and a timestamp, and a
 * body holding the destination fields. It serializes the request to JSON and hands it to
 * AsynkTaskRecargaWPlay when a connection is available. The progress and result dialogs are
 * exposed as public methods and are not triggered from within this class.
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
import com.minotix.dddedo.Servicios.AsynkTaskRecargaWPlay;
import com.minotix.dddedo.dialogos.DialogConfirmarRecargaWPlay;
import com.minotix.dddedo.dialogos.DialogConfirmarRegistroWplay;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.Wplay.Autenticacion;
import com.minotix.dddedo.pojo.Wplay.Cabecera;
import com.minotix.dddedo.pojo.Wplay.Dispositivo;
import com.minotix.dddedo.pojo.Wplay.Recarga.Cuerpo;
import com.minotix.dddedo.pojo.Wplay.Recarga.Destino;
import com.minotix.dddedo.pojo.Wplay.Recarga.Recarga;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * The activity is its own click listener, and only the continue button is registered with it.
 */
public class ActivityRecargaWPlay extends AppCompatActivity implements View.OnClickListener {

    private EditText edtNumIdentificacion,edtlinea, edtVlrRecarga;
    private Button btnContinuarRecarga;
    /**
     * Created once in onCreate and reused by showProgressDialog and dismissProgressDialog.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recarga_wplay);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);

        TextView textTitulo = findViewById(R.id.textTitulo);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        TextView textNumIdentificacion = findViewById(R.id.textNumIdentificacion);
        TextView textValRecarga = findViewById(R.id.textValRecarga);
        TextView textlinea = findViewById(R.id.textlinea);

        textNumIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        textValRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        textlinea.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNumIdentificacion = findViewById(R.id.edtNumIdentificacion);
        edtVlrRecarga = findViewById(R.id.edtVlrRecarga);
        edtlinea = findViewById(R.id.edtlinea);

        edtNumIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtVlrRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtlinea.setTypeface(Tipografia.HelveticaNeueLight(this));

        btnContinuarRecarga = findViewById(R.id.btnContinuarRecarga);
        btnContinuarRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        // Clicks are routed to onClick, which filters by view id.
        btnContinuarRecarga.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinuarRecarga) {
            validaCampos();
        }
    }

    /**
     * Only emptiness is checked, with no trimming or numeric parsing, so an amount of " " or "abc"
     * still reaches the confirmation dialog.
     */
    public void validaCampos() {

        if (!edtNumIdentificacion.getText().toString().isEmpty() && !edtlinea.getText().toString().isEmpty()
                && !edtVlrRecarga.getText().toString().isEmpty()){

            openDialogConfRecarga();

        } else {
            showMensaje(getResources().getString(R.string.completar_campos_continuar));
        }
    }


    /**
     * Both flags make the dialog ignore the back key and taps outside it, so only
     * dismissProgressDialog closes it.
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The guard makes this a no-op when the dialog was never shown or is already closed, so
        // onDestroy can call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    private void showMensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    public void enviaRecarga(){

        // Only fields marked with Gson's @Expose annotation in the request classes end up in the
        // JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        Dispositivo dispositivo = new Dispositivo();
        dispositivo.setDireccionIpv4Origen(Utils.determinarDireccionIpv4Dispositivo());
        dispositivo.setDireccionIpv4Intermediario(Utils.determinarDireccionIpv4Intermediario());

        Autenticacion autenticacion = new Autenticacion();
        // The user, PIN and token come from values previously saved in shared preferences, and the
        // IMEI is read from the device.
        autenticacion.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        autenticacion.setContrasena(SharedPreferencesDDDEDO.getPin(this));
        autenticacion.setToken(SharedPreferencesDDDEDO.getToken(this));
        autenticacion.setImei(Utils.retornaImei(this));

        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setCredenciales("CREDENCIALES_PLACEHOLDER");
        cabecera.setFecha(Utils.determinarFechaHora()+".999");
        cabecera.setAutenticacion(autenticacion);
        cabecera.setDispositivo(dispositivo);

        Destino destino = new Destino();
        // Field text is read at the moment of sending, exactly as typed, so edits made after
        // confirmation are included.
        destino.setLinea(edtlinea.getText().toString());
        destino.setCedula(edtNumIdentificacion.getText().toString());
        destino.setValor(edtVlrRecarga.getText().toString());

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setDestino(destino);

        // The request nests the header and body, and the body in turn wraps the destination.
        Recarga recarga = new Recarga();
        recarga.setCabecera(cabecera);
        recarga.setCuerpo(cuerpo);

        String body=gson.toJson(recarga);

        // The JSON is built before connectivity is checked, and it is discarded with only a toast
        // when there is no connection.
        if (Utils.haveInternet(this)){
            // The task receives this activity together with the finished JSON string.
            AsynkTaskRecargaWPlay async = new AsynkTaskRecargaWPlay(this, body);
            async.execute();
        }else {
            showMensaje(getResources().getString(R.string.sin_cnx));
        }
    }

    /**
     * A transparent window background lets the dialog layout's own shape show, and because it is
     * non-cancelable the back key and outside taps cannot close it.
     */
    public void openDialogRespuestaServicio(HashMap<String, String> servicios){
        DialogRtaServicios dialogoServicio = new DialogRtaServicios(ActivityRecargaWPlay.this, servicios);
        dialogoServicio.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogoServicio.setCancelable(false);
        dialogoServicio.show();
    }

    public void openDialogConfRecarga(){
        // Only the amount and the identification number are passed to the dialog, in that order,
        // and the line is left out.
        DialogConfirmarRecargaWPlay confirmarRecarga = new DialogConfirmarRecargaWPlay(ActivityRecargaWPlay.this,edtVlrRecarga.getText().toString(),edtNumIdentificacion.getText().toString());
        confirmarRecarga.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmarRecarga.setCancelable(false);
        confirmarRecarga.show();
    }

    public void openDialogConfRegistro(){
        // This uses the same transparent, non-cancelable setup as the other dialogs.
        DialogConfirmarRegistroWplay confirmarRecarga = new DialogConfirmarRegistroWplay(ActivityRecargaWPlay.this, true);
        confirmarRecarga.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmarRecarga.setCancelable(false);
        confirmarRecarga.show();
    }


}
