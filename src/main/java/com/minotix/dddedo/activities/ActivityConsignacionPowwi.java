/*
 * Collects an amount, an identification and a phone number for a Powwi consignment, asks for
 * confirmation and sends the request. onClick checks that all three fields are filled, stores the
 * amount in the Singleton and opens DialogConfirmarRecargaNequi with this activity as its
 * RecNequi. confirmacionRecarga then builds the origin, cabecera and cuerpo objects, serializes
 * them with Gson and runs AsynkTaskPowwiConsignacion. The task works with this activity through
 * the RecNequi methods for the progress dialog and for openDialogRespuestaServicio, which shows
 * the reply. Going back resets the stored amount to "0".
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskPowwiConsignacion;
import com.minotix.dddedo.dialogos.DialogConfirmarRecargaNequi;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.RecNequi;
import com.minotix.dddedo.pojo.PowwiConsignacion.CabeceraC;
import com.minotix.dddedo.pojo.PowwiConsignacion.CuerpoC;
import com.minotix.dddedo.pojo.PowwiConsignacion.OrigenC;
import com.minotix.dddedo.pojo.PowwiConsignacion.consignacionPowwi;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ActivityConsignacionPowwi extends Activity implements View.OnClickListener, RecNequi {

    TextView txtTitulo;
    EditText editValorConsignaPowwi;
    EditText editIdentificacionPowwi;
    EditText editCelularConsignaPowwi;
    Button btnContinuarConsignaPowwi;
    ProgressDialog progressDialog;
    TextView txtValorConsignaPowwi,txtidentificacionPowwi,txtCelularConsignaPowwi;
    private Singleton single = Singleton.getInstance();
    String imeiDis = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignacion_powwi);

        // Hides the soft keyboard only if some view already has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        progressDialog   = new ProgressDialog(this);
        imeiDis = Utils.retornaImei(ActivityConsignacionPowwi.this);
    }

    @Override
    public void onClick(View v) {
        if(v==btnContinuarConsignaPowwi) {

            // All three fields must be non-empty. Whitespace counts as content, so a field holding
            // only spaces passes this check.
            if(!"".equals(editValorConsignaPowwi.getText().toString())&&!"".equals(editIdentificacionPowwi.getText().toString())
                    &&!"".equals(editCelularConsignaPowwi.getText().toString())) {

                // The amount is stored as typed, including any separators, and is reset to "0" in
                // onBackPressed.
                single.setValorRecarga(editValorConsignaPowwi.getText().toString());

                String numerosubir = editCelularConsignaPowwi.getText().toString();

                // The dialog receives the phone number and this activity as its RecNequi; nothing
                // is sent until confirmacionRecarga runs.
                DialogConfirmarRecargaNequi dialogConfirmar = new DialogConfirmarRecargaNequi(this,numerosubir,this);
                dialogConfirmar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogConfirmar.show();
                dialogConfirmar.setCancelable(false);

            }else{
                Utils.toastGenerico(getApplicationContext(), getString(R.string.completar_campos_continuar));
            }
        }
    }

    @Override
    public void confirmacionRecarga() {
        //Creo el Json
        //Convierto en entero el String de valor de recarga y no se envia el punto al microservicio
        int monto = Integer.parseInt(editValorConsignaPowwi.getText().toString().trim().replace(".", ""));
        // The same phone field fills both celularDestinoPGDE and celularQuienConsigna, while the
        // identification field fills identificacionDestinoPGDE.
        String com = editCelularConsignaPowwi.getText().toString();
        String com2 = editCelularConsignaPowwi.getText().toString();
        String com3 = editIdentificacionPowwi.getText().toString();

        OrigenC origenC = new OrigenC();
        origenC.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origenC.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());

        CabeceraC cabeceraC = new CabeceraC();
        cabeceraC.setCanal("App");
        cabeceraC.setToken(SharedPreferencesDDDEDO.getToken(ActivityConsignacionPowwi.this));
        // ".999" is appended to the timestamp string returned by determinarFechaHora.
        cabeceraC.setFechaSolicitud(Utils.determinarFechaHora()+".999");
        cabeceraC.setOrigenC(origenC);

        CuerpoC cuerpoC = new CuerpoC();
        cuerpoC.setCelularDestinoPGDE(com);
        // The sender line is the number saved at login, not a field on this screen.
        cuerpoC.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        cuerpoC.setMonto(monto);
        cuerpoC.setIdentificacionDestinoPGDE(com3);
        cuerpoC.setCelularQuienConsigna(com2);

        consignacionPowwi consignacionPowwiJson = new consignacionPowwi();
        consignacionPowwiJson.setCabeceraC(cabeceraC);
        consignacionPowwiJson.setCuerpoC(cuerpoC);

        // Only fields marked with @Expose in the pojo classes are written; any unannotated field
        // is left out of the JSON.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String jsonGeneral = gson.toJson(consignacionPowwiJson);

        // llamar AsynkTask
        if(Utils.haveInternet(this)){
            AsynkTaskPowwiConsignacion task    = new AsynkTaskPowwiConsignacion(this,jsonGeneral,this);
            task.execute();
        }else {
            Utils.toastNoInternet(this);
        }
    }

    private void asociarComponentesGraficos(){
        txtTitulo                       = (TextView) findViewById(R.id.txtTitulo);

        txtValorConsignaPowwi            = (TextView) findViewById(R.id.txtValorConsignaPowwi);
        txtidentificacionPowwi           = (TextView) findViewById(R.id.txtidentificacionPowwi);
        txtCelularConsignaPowwi          = (TextView) findViewById(R.id.txtCelularConsignaPowwi);

        editValorConsignaPowwi             = (EditText) findViewById(R.id.editValorConsignaPowwi);
        editIdentificacionPowwi              = (EditText) findViewById(R.id.editIdentificacionPowwi);
        editCelularConsignaPowwi             = (EditText) findViewById(R.id.editCelularConsignaPowwi);
        btnContinuarConsignaPowwi           = (Button) findViewById(R.id.btnContinuarConsignaPowwi);

        txtTitulo.setText(R.string.consignacion_powwi);
    }

    private void fijarEscuchadoresComponentesGraficos(){
        btnContinuarConsignaPowwi.setOnClickListener(this);
        // The amount field gets ObservadorFormatoNumeros as its text watcher; confirmacionRecarga
        // reads this field with dots removed.
        editValorConsignaPowwi.addTextChangedListener(new ObservadorFormatoNumeros(editValorConsignaPowwi));
    }

    private void fijarTipografiaEnComponentesGraficos(){
        Typeface typeface = Tipografia.HelveticaNeueLight(getApplicationContext());

        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        txtValorConsignaPowwi.setTypeface(typeface);
        txtidentificacionPowwi.setTypeface(typeface);
        txtCelularConsignaPowwi.setTypeface(typeface);

        editValorConsignaPowwi.setTypeface(typeface);
        editIdentificacionPowwi.setTypeface(typeface);
        editCelularConsignaPowwi.setTypeface(typeface);

        btnContinuarConsignaPowwi.setTypeface(typeface);
    }

    @Override
    public void showProgressDialog() {
        // Touch-outside and back dismissal are blocked, so the dialog stays until
        // dismissProgressDialog is called.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void openDialogRespuestaServicio(HashMap<String, String> rta) {
        // rta is the response map handed in by the caller; the dialog is non-cancelable and has a
        // transparent background.
        DialogRtaServicios dialogSolicitudExitosa = new DialogRtaServicios(this,rta);
        dialogSolicitudExitosa.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSolicitudExitosa.setCancelable(false);
        dialogSolicitudExitosa.show();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the amount in the Singleton is then reset so the value
        // entered on this form does not remain stored.
        super.onBackPressed();
        single.setValorRecarga("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open when the activity is destroyed during a request.
        dismissProgressDialog();
    }
}
