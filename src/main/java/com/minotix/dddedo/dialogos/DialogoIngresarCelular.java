/*
 * Collects a customer's phone number and sends it, with the stored user name, as a JSON
 * text-message request through AsyncTaskMensajeTxt. It reuses the coupon-entry layout and replaces
 * its texts. The dialog passes itself to the task as the envioMensajeInterface callback. Those
 * interface methods show and hide a non-cancelable progress dialog and open a non-cancelable
 * DialogoRespuestaCupones with the reply. The progress dialog is created in onCreate, so the
 * callbacks need onCreate to have run first.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskMensajeTxt;
import com.minotix.dddedo.interfaces.Ecommerce.envioMensajeInterface;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.vo.MensajeTxt;
import com.minotix.dddedo.vo.detalleCupon;

import java.util.ArrayList;

public class DialogoIngresarCelular extends Dialog implements View.OnClickListener, envioMensajeInterface {

    private Activity activity;
    private TextView txtAceptar, txtDescripcion;
    EditText editCodigo;
    ArrayList<detalleCupon> cupones;
    private ProgressDialog progressDialog;

    public DialogoIngresarCelular(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogo_ingresar_cupon);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        // The layout is the shared dialogo_ingresar_cupon, so the description, hint and button
        // text are overwritten here. This must follow asociarComponentesGraficos, or
        // txtDescripcion would still be null.
        txtDescripcion.setText("Ingrese el número de celular de su cliente");
        editCodigo.setHint("Celular");
        txtAceptar.setText("Enviar mensaje");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtAceptar:
                // An empty field sends nothing and leaves the dialog open. The text is not
                // trimmed, so a lone space still counts as input and is sent.
                if (!TextUtils.isEmpty(editCodigo.getText().toString())) {
                    envioMensajeTxt(editCodigo.getText().toString());
                }
                break;
        }
    }

    private void asociarComponentesGraficos() {

        editCodigo = (EditText) findViewById(R.id.editCodigo);
        txtAceptar = (TextView) findViewById(R.id.txtAceptar);
        txtDescripcion = (TextView) findViewById(R.id.txtDescripcion);
        cupones = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtAceptar.setOnClickListener(this);
    }

    public void enviarMensaje(String nombre) {

        String usuario = (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("usuario");
        String referralLink = "https://invitaciones.example/?" + "invitedBy=" + usuario + "&source=referredBySharedLink";

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(referralLink))
                .setDynamicLinkDomain("invitaciones.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.vtu.comunidad")
                                .build())
                 .buildDynamicLink()
                .getUri();
    }

    public void envioMensajeTxt(String celularCliente) {

        // Only fields of MensajeTxt marked with @Expose go into the JSON, so a field added without
        // that annotation is left out of the request.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String usuario = (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("usuario");

        MensajeTxt mensajeTxt = new MensajeTxt();
        // The typed number becomes the line and the stored user name becomes the message body.
        mensajeTxt.setLinea(celularCliente);
        mensajeTxt.setMensaje(usuario);

        String datosEntrada = gson.toJson(mensajeTxt);

        AsyncTaskMensajeTxt asyncTaskMensajeTxt
                = new AsyncTaskMensajeTxt(activity, datosEntrada, (envioMensajeInterface) this);
        asyncTaskMensajeTxt.execute();

    }

    public void respuestaMensaje(String descripcion, String urlImagen, String header) {

        // Each call builds a fresh response dialog over a transparent window background.
        // setCancelable(false) means the back key cannot close it.
        final Dialog dialog = new DialogoRespuestaCupones(activity, descripcion, urlImagen, header);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void validarData(String celularCliente) {
        // Whatever string the interface delivers is shown as the description, under the fixed
        // header "Gracias!", with no image.
        respuestaMensaje(celularCliente, null, "Gracias!");
    }

    @Override
    public void showProgressDialog() {
        // The input dialog is dismissed before the progress dialog appears, so after a send it
        // does not come back; entering another number needs a new instance.
        dismiss();
        // The progress dialog is made non-cancelable by touch outside and by back, so only
        // dismissProgressDialog can close it.
        progressDialog.setMessage(getContext().getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check makes a second call, or a call before any show, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
