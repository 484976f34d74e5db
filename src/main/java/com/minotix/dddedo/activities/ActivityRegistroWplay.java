/*
 * Collects a user's identity and contact details, checks them, and sends them as a JSON
 * registration request. Pressing the continue button runs validaCampos, which checks the required
 * fields and the e-mail format and then opens a confirmation dialog with this activity as its
 * context. enviaDatos, which nothing in this class calls, combines the stored login data with the
 * form fields into a RegistroWplay object and hands its JSON to an AsyncTask. Callers can show or
 * hide the shared progress dialog with showProgressDialog and dismissProgressDialog, and show the
 * response map with openDialogRespuestaServicio.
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
import com.minotix.dddedo.Servicios.AsynkTaskRegistroWPlay;
import com.minotix.dddedo.dialogos.DialogConfirmarRegistroWplay;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.Wplay.Autenticacion;
import com.minotix.dddedo.pojo.Wplay.Cabecera;
import com.minotix.dddedo.pojo.Wplay.Dispositivo;
import com.minotix.dddedo.pojo.Wplay.Registro.Cuerpo;
import com.minotix.dddedo.pojo.Wplay.Registro.InformacionContacto;
import com.minotix.dddedo.pojo.Wplay.Registro.InformacionPersonal;
import com.minotix.dddedo.pojo.Wplay.Registro.RegistroWplay;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityRegistroWplay extends AppCompatActivity implements View.OnClickListener{

    /**
     * Only the first name, first surname, ID, e-mail and phone are checked as required; the second
     * name and second surname may be left empty and are sent as empty strings.
     */
    private EditText edtNumIdentif, edtPrimerNombre, edtSdoNombre, edtPrimerApellido, edtSdoApellido, edtCorreoElect,
    edtNumCelular;
    private Button btnContinuar;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro_wplay);

        TextView txtTitulo = findViewById(R.id.textTitulo);
        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        Utils.buttonBack(this, true);

        // One dialog is created per activity and reused by every show and dismiss call, so all
        // callers control the same window.
        progressDialog = new ProgressDialog(this);

        TextView textNumIdentif = (TextView)findViewById(R.id.textNumIdentif);
        TextView textPrimerNombre = (TextView)findViewById(R.id.textPrimerNombre);
        TextView texSdoNombre = (TextView)findViewById(R.id.texSdoNombre);
        TextView textPrimerApellido = (TextView)findViewById(R.id.textPrimerApellido);
        TextView texSdoApellido = (TextView)findViewById(R.id.texSdoApellido);
        TextView textCorreoElect = (TextView)findViewById(R.id.textCorreoElect);
        TextView textNumCelular = (TextView)findViewById(R.id.textNumCelular);

        textNumIdentif.setTypeface(Tipografia.HelveticaNeueLight(this));
        textPrimerNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        texSdoNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        textPrimerApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        texSdoApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        textCorreoElect.setTypeface(Tipografia.HelveticaNeueLight(this));
        textNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));

        edtNumIdentif = (EditText)findViewById(R.id.edtNumIdentif);
        edtPrimerNombre = (EditText)findViewById(R.id.edtPrimerNombre);
        edtSdoNombre = (EditText)findViewById(R.id.edtSdoNombre);
        edtPrimerApellido = (EditText)findViewById(R.id.edtPrimerApellido);
        edtSdoApellido = (EditText)findViewById(R.id.edtSdoApellido);
        edtCorreoElect = (EditText)findViewById(R.id.edtCorreoElect);
        edtNumCelular = (EditText)findViewById(R.id.edtNumCelular);

        edtNumIdentif.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtPrimerNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtSdoNombre.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtPrimerApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtSdoApellido.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtCorreoElect.setTypeface(Tipografia.HelveticaNeueLight(this));
        edtNumCelular.setTypeface(Tipografia.HelveticaNeueLight(this));

        btnContinuar = (Button)findViewById(R.id.btnContinuar);
        btnContinuar.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The only click listener registered in onCreate is this button, so it is compared by
        // reference instead of by view id.
        if(view == btnContinuar){
            validaCampos();
        }
    }

    private void validaCampos(){
        // Because || short-circuits, validaCorreo runs only when the five required fields are all
        // non-empty. If the e-mail is badly formed, validaCorreo queues its own error toast and
        // this branch then queues the generic "complete the fields" toast, so the user sees both
        // messages.
        if(edtNumIdentif.getText().toString().isEmpty() || edtNumCelular.getText().toString().isEmpty() ||
                edtPrimerNombre.getText().toString().isEmpty() || edtPrimerApellido.getText().toString().isEmpty() ||
                edtCorreoElect.getText().toString().isEmpty() || !validaCorreo(edtCorreoElect.getText().toString())){
            showMensaje(getResources().getString(R.string.completar_campos_continuar));
        }else{
            openDialogConfRegistro();
        }
    }

    private boolean validaCorreo(String correoElect) {
        boolean validar = false;
        String emailExpression = "^[\\w-]+(\\.[\\w-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailExpression);
        Matcher matcher = pattern.matcher(correoElect);

        // With the pattern anchored by ^ and $, find() only succeeds when the whole string
        // matches.
        if (matcher.find()){
            validar = true;
        }else{
            showMensaje(getResources().getString(R.string.correo_errado));
        }

        // Returns false after showing correo_errado, so the caller does not need to report the
        // e-mail problem itself.
        return  validar;
    }

    //Dialog para confirmar el registro
    public void openDialogConfRegistro() {
        DialogConfirmarRegistroWplay dialogConfirmarRegistroWplay = new DialogConfirmarRegistroWplay(this, false);
        // The transparent window background lets the dialog's own layout define its visible shape;
        // setCancelable(false) forces the user to answer through the dialog's buttons.
        dialogConfirmarRegistroWplay.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmarRegistroWplay.setCancelable(false);
        dialogConfirmarRegistroWplay.show();
    }

    public void showProgressDialog(){
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches are disabled so the dialog stays up until dismissProgressDialog
        // is called.
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog(){
        // Checking isShowing lets this be called more than once, and also when nothing was ever
        // shown, without calling dismiss on a hidden dialog.
        if(progressDialog != null){
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from staying attached to an activity that is
        // being destroyed.
        dismissProgressDialog();
    }

    public void showMensaje(String mensaje){
        Toast.makeText(this,mensaje,Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing but show the no-connection toast when Utils.haveInternet is false. It reads the
     * form fields directly, so it assumes validaCampos has already passed.
     */
    public void enviaDatos(){
        if (Utils.haveInternet(this)) {
            // Falls back to "0" only when no stored user map exists; if the map exists but has no
            // "usuario" key, HashMap.get returns null and user becomes null.
            String user = "0";
            HashMap<String, String> datosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(this);
            if(datosUsuario != null){
                user = datosUsuario.get("usuario");
            }

            Dispositivo dispositivo = new Dispositivo();
            dispositivo.setDireccionIpv4Origen(Utils.determinarDireccionIpv4Dispositivo());
            dispositivo.setDireccionIpv4Intermediario(Utils.determinarDireccionIpv4Intermediario());

            Autenticacion autenticacion = new Autenticacion();
            // Authentication comes entirely from stored login data (phone, PIN, token) plus the
            // device IMEI, not from anything typed on this screen.
            autenticacion.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
            autenticacion.setContrasena(SharedPreferencesDDDEDO.getPin(this));
            autenticacion.setToken(SharedPreferencesDDDEDO.getToken(this));
            autenticacion.setImei(Utils.retornaImei(this));

            Cabecera cabecera = new Cabecera();
            cabecera.setCanal("App");
            cabecera.setCredenciales("qj66FGNVI3jYRF7uAt7FUArXT2QTtqknrOWJ9HIYGx+9ir8XkTMvBjOJiyCDpSu+0hhxxlDRYiI=");
            // The suffix is appended literally to whatever string Utils.determinarFechaHora
            // returns.
            cabecera.setFecha(Utils.determinarFechaHora() + ".999");
            cabecera.setAutenticacion(autenticacion);
            cabecera.setDispositivo(dispositivo);

            InformacionPersonal informacionPersonal = new InformacionPersonal();
            informacionPersonal.setCedula(edtNumIdentif.getText().toString());
            informacionPersonal.setPrimerNombre(edtPrimerNombre.getText().toString());
            informacionPersonal.setSegundoNombre(edtSdoNombre.getText().toString());
            informacionPersonal.setPrimerApellido(edtPrimerApellido.getText().toString());
            informacionPersonal.setSegundoApellido(edtSdoApellido.getText().toString());

            InformacionContacto informacionContacto = new InformacionContacto();
            informacionContacto.setCorreo(edtCorreoElect.getText().toString());
            informacionContacto.setLinea(edtNumCelular.getText().toString());

            Cuerpo cuerpo = new Cuerpo();
            cuerpo.setUsuario(user);
            cuerpo.setInformacionPersonal(informacionPersonal);
            cuerpo.setInformacionContacto(informacionContacto);

            RegistroWplay registroWplay = new RegistroWplay();
            registroWplay.setCabecera(cabecera);
            registroWplay.setCuerpo(cuerpo);

            // Only fields marked with Gson's @Expose annotation on the POJOs are written to the
            // JSON; fields without it are left out.
            Gson g = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String json = g.toJson(registroWplay);
            // Runs asynchronously; this method returns right away and does not show the progress
            // dialog itself.
            new AsynkTaskRegistroWPlay(this,json).execute();
        } else
            showMensaje(getResources().getString(R.string.sin_cnx));
    }

    public void openDialogRespuestaServicio(HashMap<String, String> respuesta) {
        // The response map is passed unchanged to the dialog, which decides what to display; it
        // cannot be dismissed by back or outside touch.
        DialogRtaServicios dialogRtaServicios = new DialogRtaServicios(this, respuesta);
        dialogRtaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRtaServicios.setCancelable(false);
        dialogRtaServicios.show();
    }
}
