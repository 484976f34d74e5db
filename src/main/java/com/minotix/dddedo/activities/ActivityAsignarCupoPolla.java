/*
 * Checks that both fields are filled and then shows a non-cancelable
 * DialogConfirmarAsignarCupoPolla. The public methods peticionAsignarCupoPolla,
 * showProgressDialog, dismissProgressDialog and openDialogRespuestaServicio are not called inside
 * this class. Between them they build and send the request through AsynkTaskAsignarCupoPolla, show
 * and hide one shared progress dialog, and show the service reply in DialogRtaServicios.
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

import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskAsignarCupoPolla;
import com.minotix.dddedo.dialogos.DialogConfirmarAsignarCupoPolla;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.pojo.MiJugada.AsignarCupo.AsignarCupoMJ;
import com.minotix.dddedo.pojo.MiJugada.AsignarCupo.CuerpoCupoMJ;
import com.minotix.dddedo.pojo.MiJugada.Cabecera;
import com.minotix.dddedo.pojo.Origen;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Asigna el cupo de la polla a una cuenta MiJugada: pide la cuenta y el celular de quien consigna,
 * confirma y envia la solicitud.
 */
public class ActivityAsignarCupoPolla extends AppCompatActivity implements View.OnClickListener {

    private EditText edtNumUsuario, edtNumCelular;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asignar_cupo_polla);
        Utils.buttonBack(this, true);
        ((TextView) findViewById(R.id.textTitulo)).setTypeface(Tipografia.HelveticaNeueBd(this));
        edtNumUsuario = findViewById(R.id.edtNumUsuario);
        edtNumCelular = findViewById(R.id.edtNumCelular);
        Button btnContinuar = findViewById(R.id.btnContinuar);
        btnContinuar.setOnClickListener(this);
        // One dialog instance is created here and reused by every show and dismiss call, so
        // dismissProgressDialog always acts on the dialog that was shown.
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked: a value made of spaces passes and is later sent as typed, and
        // neither the account nor the phone number is checked for format or length here.
        if (edtNumUsuario.getText().toString().isEmpty() || edtNumCelular.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.completar_campos_continuar), Toast.LENGTH_SHORT).show();
            return;
        }
        DialogConfirmarAsignarCupoPolla dialog = new DialogConfirmarAsignarCupoPolla(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the dialog can only be closed through its own buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the AsignarCupoMJ envelope: a Cabecera with channel "App", the stored session token,
     * the request date-time and an Origen with the device and intermediary IPv4 addresses, and a
     * CuerpoCupoMJ with the store's logged-in line plus the two typed values, read again from the
     * fields at this moment.
     */
    public void peticionAsignarCupoPolla() {
        Origen origen = new Origen();
        origen.setDireccionOrigen(Utils.determinarDireccionIpv4Dispositivo());
        origen.setDireccionIntermediario(Utils.determinarDireccionIpv4Intermediario());
        Cabecera cabecera = new Cabecera();
        cabecera.setCanal("App");
        cabecera.setToken(SharedPreferencesDDDEDO.getToken(this));
        cabecera.setFechaSolicitud(Utils.determinarFechaHora());
        cabecera.setOrigen(origen);
        CuerpoCupoMJ cuerpo = new CuerpoCupoMJ();
        cuerpo.setLineaAliadoVTU(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        cuerpo.setCuentaMiJugada(edtNumUsuario.getText().toString());
        cuerpo.setLineaQuienConsigna(edtNumCelular.getText().toString());
        AsignarCupoMJ asignarCupo = new AsignarCupoMJ();
        asignarCupo.setCabecera(cabecera);
        asignarCupo.setCuerpo(cuerpo);
        // Only fields annotated with @Expose are serialized, so a pojo field without that
        // annotation is left out of the JSON sent.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(asignarCupo);
        // Connectivity is checked only after the JSON is built; without internet nothing is sent,
        // only a toast appears, and the form keeps its values for another try.
        if (Utils.haveInternet(this)) {
            new AsynkTaskAsignarCupoPolla(this, json).execute();
        } else {
            Toast.makeText(this, getString(R.string.sin_cnx), Toast.LENGTH_SHORT).show();
        }
    }

    public void openDialogRespuestaServicio(HashMap<String, String> respuesta) {
        DialogRtaServicios dialog = new DialogRtaServicios(this, respuesta);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showProgressDialog() {
        progressDialog.setMessage(getString(R.string.msgProgressDialog));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // The isShowing check makes a call with no dialog on screen do nothing.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
}
