/*
 * Form for a top-up or payment to the operator held as the category name in the shared Singleton.
 * onCreate uses Singleton flags to change the title, preset or reveal the amount row, and relabel
 * the number field for decoder or phone entry. Continue checks that both fields are filled in and
 * opens DialogPinNuevoRecarga, passing this activity as the InterfaceOperadorNuevo callback. Two
 * request builders exist. armarJsonV2 assembles org.json objects by hand, with an authentication
 * block, for AsynkTaskNuevaRecarga. armarJsonV3, the interface override, uses Gson over POJOs for
 * AsynkTaskNuevaRecargaNew. The Singleton amount is reset to "0" when the user presses back.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskNuevaRecarga;
import com.minotix.dddedo.Servicios.AsynkTaskNuevaRecargaNew;
import com.minotix.dddedo.dialogos.DialogPinNuevoRecarga;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.InterfaceOperadorNuevo;
import com.minotix.dddedo.pojo.nueva_recarga.Cabecera;
import com.minotix.dddedo.pojo.nueva_recarga.Cuerpo;
import com.minotix.dddedo.pojo.nueva_recarga.Destino;
import com.minotix.dddedo.pojo.nueva_recarga.VentaRecarga;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecargaOperadorNuevo extends Activity implements InterfaceOperadorNuevo {

    TextView txtTituloRecargaNuevo;
    TextView txtNumeroCelularRecargas;
    LinearLayout lnValorRecarga;
    EditText editValorRecargaNuevo, editNumeroNuevo;
    Button btnContinuarRecargaNuevo;
    /**
     * Read once in onCreate from Utils.retornaImei and sent as "tokenPush" in armarJsonV2.
     */
    String imeiDis;

    /**
     * Shared instance whose string flags are compared with equals, so each getter read here must
     * return a non-null value.
     */
    private Singleton single = Singleton.getInstance();

    ProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nueva_recarga_operador);

        //Habilita el boton de retroceso del ActionBar
        Utils.buttonBack(this, true);

        txtTituloRecargaNuevo = (TextView) findViewById(R.id.txtTituloRecargaNuevo);
        txtNumeroCelularRecargas = (TextView) findViewById(R.id.txtNumeroCelularRecargas);
        lnValorRecarga = (LinearLayout) findViewById(R.id.lnValorRecarga);
        editValorRecargaNuevo = (EditText) findViewById(R.id.editValorRecargaNuevo);
        editNumeroNuevo = (EditText) findViewById(R.id.editNumeroNuevo);
        btnContinuarRecargaNuevo = (Button) findViewById(R.id.btnContinuarRecargaNuevo);
        progressDialog = new ProgressDialog(this);


        txtTituloRecargaNuevo.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtNumeroCelularRecargas.setTypeface(Tipografia.HelveticaNeueLight(this));
        editValorRecargaNuevo.setTypeface(Tipografia.HelveticaNeueLight(this));
        editNumeroNuevo.setTypeface(Tipografia.HelveticaNeueLight(this));
        btnContinuarRecargaNuevo.setTypeface(Tipografia.HelveticaNeueLight(this));

        // The title changes only when the flag is exactly "si"; any other value keeps the layout's
        // title.
        if (single.getVieneCompadre().equals("si")) {
            txtTituloRecargaNuevo.setText("Digite el valor del mandado");
            // Solo esta apertura viene de Mi Compadre: el siguiente formulario lleva su titulo.
            single.setVieneCompadre("no");
        }

        // "0" means no preset amount, so the amount row is made visible; any other value is copied
        // into the amount field, and the row keeps the visibility the layout gives it.
        if (single.getValorRecarga().equals("0")) {
            lnValorRecarga.setVisibility(View.VISIBLE);
        } else {
            editValorRecargaNuevo.setText(single.getValorRecarga());
        }
        // For DirectTV the "transferencia" category asks for a phone number. Any other category
        // asks for a decoder code of up to 32 characters of plain text, which replaces the input
        // type the layout set.
        if (single.getIsDirectTV().equals("si")) {
            if (single.getNombreCategoria().equals("transferencia")) {
                txtNumeroCelularRecargas.setText(getResources().getString(R.string.telefono));
            } else {
                txtNumeroCelularRecargas.setText(getResources().getString(R.string.decodificador));
                editNumeroNuevo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                editNumeroNuevo.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }

        imeiDis = Utils.retornaImei(this);

        btnContinuarRecargaNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither field is trimmed, so spaces count as input.
                if (!editNumeroNuevo.getText().toString().isEmpty() && !editValorRecargaNuevo.getText().toString().isEmpty()) {
                    ingresarPin();
                } else {
                    Utils.toastGenerico(ActivityRecargaOperadorNuevo.this, "Por favor ingresa todos los datos.");
                }
            }
        });
    }

    public void ingresarPin() {
        // The activity is passed twice, once as the Context and once as the InterfaceOperadorNuevo
        // callback the PIN dialog reports back to.
        DialogPinNuevoRecarga dialog = new DialogPinNuevoRecarga(this, this);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showMensaje(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resetting to "0" makes the next open of this screen show the amount row again; other ways of
     * leaving the screen do not reset it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        single.setValorRecarga("0");
    }


    /**
     * Builds {"cabecera":{canal, credenciales, fechaSolicitud, origen, autenticacion},
     * "cuerpo":{"destino":{linea, valor, token}, "servicio":{operador}}}. Here "valor" is the
     * amount text as a string, while armarJsonV3 sends it as an integer.
     */
    public void armarJsonV2(String passwordCifradoTokens) {

        JSONObject origen = new JSONObject();
        try {
            origen.put("direccionOrigen", Utils.determinarDireccionIpv4Dispositivo());
            origen.put("direccionIntermediario", Utils.determinarDireccionIpv4Intermediario());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject autenticacion = new JSONObject();
        try {
            autenticacion.put("usuario", SharedPreferencesDDDEDO.getUsuario(getApplicationContext()));
            autenticacion.put("contraseña", passwordCifradoTokens);
            autenticacion.put("token", SharedPreferencesDDDEDO.getToken(getApplicationContext()));
            // The value stored in imeiDis is what is sent under "tokenPush".
            autenticacion.put("tokenPush", imeiDis);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject cabecera = new JSONObject();
        try {
            // If the date helper returns an empty string, cabecera stays an empty object and is
            // still sent. The date is read by a second call, so the value checked and the value
            // stored can differ.
            if (!Utils.determinarFechaHora().equals("")) {
                cabecera.put("canal", "App");
                cabecera.put("credenciales", "CREDENCIALES_PLACEHOLDER");
                cabecera.put("fechaSolicitud", Utils.determinarFechaHora());
                cabecera.put("origen", origen);
                cabecera.put("autenticacion", autenticacion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject destino = new JSONObject();
        try {
            destino.put("linea", editNumeroNuevo.getText().toString());
            destino.put("valor", editValorRecargaNuevo.getText().toString());
            // The destination token is always sent as the string "0".
            destino.put("token", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject servicio = new JSONObject();
        try {
            // Only the accented e is replaced and case is kept, for example "Éxito" becomes
            // "Exito"; armarJsonV3 also lowercases the name.
            servicio.put("operador", single.getNombreCategoria().replace("é", "e").replace("É", "E"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject cuerpo = new JSONObject();
        try {
            cuerpo.put("destino", destino);
            cuerpo.put("servicio", servicio);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("cabecera", cabecera);
            json.put("cuerpo", cuerpo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String JsonString = json.toString();

        // Offline, nothing is sent and a toast is shown instead.
        if (Utils.haveInternet(getApplicationContext())) {
            new AsynkTaskNuevaRecarga(ActivityRecargaOperadorNuevo.this, JsonString).execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());

        }
    }


    @Override
    public void armarJsonV3(String passwordCifradoTokens) {
        // The V3 header has no origin or authentication block; the user is the phone number saved
        // at login.
        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setCredenciales("CREDENCIALES_V3_PLACEHOLDER");
        // ".999" is appended to the helper's timestamp text, so the date-time helper's result must
        // not already end in fractional seconds.
        cabecera.setFecha(Utils.determinarFechaHora()+".999");
        cabecera.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        Destino destino = new Destino();
        destino.setLinea(editNumeroNuevo.getText().toString());
        try{
            // The amount is parsed as typed without removing separators, so "10000" becomes 10000
            // but "10.000" or an empty string becomes 0.
            destino.setValor(Integer.parseInt(editValorRecargaNuevo.getText().toString()));
        }catch (NumberFormatException ne){
                destino.setValor(0);
        }

        //Cambia el caracter "é" por "e" en el nombre del operador
        destino.setOperador(single.getNombreCategoria().replace("é", "e").replace("É", "E").toLowerCase());

        Cuerpo cuerpo = new Cuerpo();
        cuerpo.setDestino(destino);

        VentaRecarga ventaRecarga = new VentaRecarga();
        ventaRecarga.setCabecera(cabecera);
        ventaRecarga.setCuerpo(cuerpo);

        //Definimos los campos que SI se quieren serializar de acuerdo a la anotacion @Expose
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Only @Expose fields of VentaRecarga, Cabecera, Cuerpo and Destino are serialised.
        String jsonString = gson.toJson(ventaRecarga);

        if (Utils.haveInternet(this)) {
            // The activity is passed both as the Context and as the InterfaceOperadorNuevo
            // callback for the task's results.
            new AsynkTaskNuevaRecargaNew(ActivityRecargaOperadorNuevo.this, jsonString, this).execute();
        } else {
            Utils.toastNoInternet(this);
        }

    }

    /**
     * Both buttons close the alert. Navigation to the main menu happens only when "yes" is pressed
     * and codigoEstado equals "0"; "no", or any other code, leaves the user on this screen.
     */
    public void volverMenu(String mensaje, final String codigoEstado) {

        new AlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(codigoEstado.equals("0")){
                            Utils.retornaMenuPrinc(ActivityRecargaOperadorNuevo.this);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }

    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> dataRespuesta) {
        // Interface callback that shows the response map in a dialog that back cannot cancel, with
        // a transparent window so only its layout shows.
        DialogRtaServicios dialog = new DialogRtaServicios(this, dataRespuesta);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Back and outside touches are disabled, so only dismissProgressDialog closes this dialog.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // Both checks make the call harmless when the dialog was never shown or is already closed,
        // as can happen in onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-visible progress dialog from outliving the activity's
        // window.
        super.onDestroy();
        dismissProgressDialog();
    }


}
