/*
 * Runs the payment screen: it collects four fields (identification, code, document and line) and
 * checks that none is empty before it opens DialogConfirmarPagoWPlay. enviaPago builds a Pagos
 * object whose header holds the channel, a timestamp, login data from shared preferences and
 * device IP addresses, and whose body holds the four fields. Gson turns it into JSON and
 * AsynkTaskPagoWPlay sends it, but only when there is an internet connection. Other public methods
 * show the progress dialog, the service-response dialog and the registration-confirmation dialog.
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
import com.minotix.dddedo.Servicios.AsynkTaskPagoWPlay;
import com.minotix.dddedo.dialogos.DialogConfirmarPagoWPlay;
import com.minotix.dddedo.dialogos.DialogConfirmarRegistroWplay;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.Wplay.Autenticacion;
import com.minotix.dddedo.pojo.Wplay.Cabecera;
import com.minotix.dddedo.pojo.Wplay.Dispositivo;
import com.minotix.dddedo.pojo.Wplay.Pagos.Cuerpo;
import com.minotix.dddedo.pojo.Wplay.Pagos.Destino;
import com.minotix.dddedo.pojo.Wplay.Pagos.Pagos;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityPagoWPlay extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog progressDialog;
    private Button btnContinuarRecarga;
    private EditText edtNumIdentificacion, edtCodigo, edtNumDocumento, edtLinea;
    private String NombredptoExp,CodigodptoExp,NombreciudadExp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_wplay);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);
        TextView txtEncabezado = (TextView) findViewById(R.id.txtEncabezadoHome);
        txtEncabezado.setText(getResources().getString(R.string.pago));
        txtEncabezado.setTypeface(Tipografia.HelveticaNeueBd(this));
        TextView textNumIdentificacion = (TextView) findViewById(R.id.textNumIdentificacion);
        TextView textCodigo= (TextView) findViewById(R.id.textCodigo);
        TextView textNumDocumento = (TextView) findViewById(R.id.textNumDocumento);
        TextView textLinea = (TextView) findViewById(R.id.textLinea);
        textNumIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCodigo.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumDocumento.setTypeface(Tipografia.HelveticaNeueLight(this));
        textLinea.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumIdentificacion=(EditText)findViewById(R.id.edtNumIdentificacion);
        edtCodigo=(EditText)findViewById(R.id.edtCodigo);
        edtNumDocumento=(EditText)findViewById(R.id.edtNumDocumento);
        edtLinea=(EditText)findViewById(R.id.edtLinea);
        edtNumIdentificacion.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtCodigo.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumDocumento.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtLinea.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRecarga=(Button) findViewById(R.id.btnContinuarRecarga);
        btnContinuarRecarga.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRecarga.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnContinuarRecarga:
                validaCampos();
                break;
            default:
                break;
        }
    }


    public void validaCampos() {
        // Only emptiness is checked, so a field holding just a space counts as filled.
        if (!edtNumIdentificacion.getText().toString().isEmpty() && !edtCodigo.getText().toString().isEmpty() &&
                !edtNumDocumento.getText().toString().isEmpty() && !edtLinea.getText().toString().isEmpty()){
            showdialogConfirmacion();
        }else {
            // A short toast is the only feedback; the confirmation dialog is not shown.
            showMensaje(getResources().getString(R.string.completar_campos_continuar));
        }
    }

    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The null check lets this run from onDestroy without a null error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the progress dialog here keeps a dialog that is still showing from outliving the
        // activity's window.
        dismissProgressDialog();
    }

    private void showMensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    public void enviaPago(){
        // Only fields marked @Expose in the pojo classes are written, so a field added without
        // that annotation is left out of the request without any error.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        //Dispositivo
        Dispositivo dispositivo = new Dispositivo();
        // Both the origin and intermediary IPv4 addresses are sent with the device block.
        dispositivo.setDireccionIpv4Origen(Utils.determinarDireccionIpv4Dispositivo());
        dispositivo.setDireccionIpv4Intermediario(Utils.determinarDireccionIpv4Intermediario());

        Autenticacion autenticacionRegistro = new Autenticacion();
        // Login data comes from saved preferences: the login phone number, PIN, token and the
        // device IMEI.
        autenticacionRegistro.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        autenticacionRegistro.setContrasena(SharedPreferencesDDDEDO.getPin(this));
        autenticacionRegistro.setToken(SharedPreferencesDDDEDO.getToken(this));
        autenticacionRegistro.setImei(Utils.retornaImei(this));
        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setCredenciales("qj66FGNVI3jYRF7uAt7FUArXT2QTtqknrOWJ9HIYGx+9ir8XkTMvBjOJiyCDpSu+0hhxxlDRYiI=");
        // A fixed .999 suffix is added to whatever determinarFechaHora returns, so the sent
        // timestamp always ends in .999.
        cabecera.setFecha(Utils.determinarFechaHora()+".999");
        cabecera.setAutenticacion(autenticacionRegistro);
        cabecera.setDispositivo(dispositivo);
        Destino destino = new Destino();
        // Field mapping: edtLinea goes to linea, edtNumIdentificacion to cedula, edtNumDocumento
        // to documento and edtCodigo to otp.
        destino.setLinea(edtLinea.getText().toString());
        destino.setCedula(edtNumIdentificacion.getText().toString());
        destino.setDocumento(edtNumDocumento.getText().toString());
        destino.setOtp(edtCodigo.getText().toString());

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setDestino(destino);
        Pagos pagos = new Pagos();
        pagos.setCabecera(cabecera);
        pagos.setCuerpo(cuerpo);
        String jsonPagos = gson.toJson(pagos);

        // Connectivity is checked only after the JSON is built; with no connection the user gets a
        // toast and nothing is sent.
        if (Utils.haveInternet(this)) {
            new AsynkTaskPagoWPlay(this,jsonPagos).execute();
        } else {
            showMensaje(getResources().getString(R.string.sin_cnx));
        }
    }

    public void showdialogConfirmacion(){
        // A transparent window background lets the dialog layout's own shape show; with cancel
        // turned off, only the dialog's own controls close it.
        DialogConfirmarPagoWPlay dialog = new DialogConfirmarPagoWPlay(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Passes the response map straight to DialogRtaServicios and shows it, with cancel turned off.
     */
    public void openDialogRespuestaServicio(HashMap<String, String> respuestaServicio) {
        DialogRtaServicios dialog = new DialogRtaServicios(this, respuestaServicio);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void openDialogConfRegistro() {
        // Shows the registration-confirmation dialog with a transparent background and cancel
        // turned off.
        DialogConfirmarRegistroWplay dialogConfirmarRegistroWplay = new DialogConfirmarRegistroWplay(this, true);
        dialogConfirmarRegistroWplay.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmarRegistroWplay.setCancelable(false);
        dialogConfirmarRegistroWplay.show();
    }
}
