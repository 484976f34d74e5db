/*
 * Collects a free-text observation for an order. On OK it sends the text as a notification update
 * for each list entry whose external reference equals the order id, then closes and recreates the
 * host activity. For each match, enviaValidarPublicidad builds JSON into the shared
 * jsonUpdateNotification field and actualizaNotificacion hands that field to an async task. The
 * two calls must therefore stay in that order.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskActualizarNotificaciones;
import com.minotix.dddedo.vo.UpdateNotificacionVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;

public class DialogObservacion extends Dialog {

    TextView txtDialogOk;
    EditText editObservaciones;
    Activity activity;
    String idPedido;
    ArrayList<notificacionesVO> listNotificaciones;
    /**
     * Text placed after "A: " and directly before the typed observation.
     */
    String button;
    /**
     * Holds the most recently built JSON; enviaValidarPublicidad writes it and
     * actualizaNotificacion reads it.
     */
    String jsonUpdateNotification;

    public DialogObservacion(Activity a, ArrayList<notificacionesVO> listNotificaciones, String idPedido, String button) {
        super(a);
        this.activity = a;
        this.idPedido = idPedido;
        this.listNotificaciones = listNotificaciones;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_observacion);

        editObservaciones = (EditText)findViewById(R.id.editObservaciones);
        txtDialogOk = (TextView)findViewById(R.id.txtDialogOk);

        txtDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recorrerArray();
                dismissProgressDialog();
                // Rebuilds the host activity once the dialog has been dismissed.
                activity.recreate();

            }
        });
    }

    public void recorrerArray(){
        // Every matching entry is processed, so duplicate references send one update each, and no
        // match sends nothing.
        for (int i = 0; i < listNotificaciones.size(); i++) {
            notificacionesVO objNotificaciones = listNotificaciones.get(i);
            if(objNotificaciones.getExternalReference().equals(idPedido)){
                enviaValidarPublicidad(objNotificaciones.getNotification());
                // Must follow enviaValidarPublicidad, since it sends whatever
                // jsonUpdateNotification holds at that moment.
                actualizaNotificacion();
            }
        }
    }

    public void actualizaNotificacion() {
        AsyncTaskActualizarNotificaciones mTasks = new AsyncTaskActualizarNotificaciones(activity, jsonUpdateNotification);
        mTasks.execute();
    }

    public void enviaValidarPublicidad(String notification) {
        // Only fields marked @Expose on UpdateNotificacionVO are serialized.
        Gson gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        // No separator is added, so button "Ok" and text "late" give "A: Oklate".
        String message = "A: " + button + editObservaciones.getText();
        UpdateNotificacionVO objUpdateNotificacion = new UpdateNotificacionVO();
        objUpdateNotificacion.setNotification(notification);
        objUpdateNotificacion.setMessage(message);
        jsonUpdateNotification = gsonBuilder.toJson(objUpdateNotificacion);
    }

    /**
     * The isShowing guard makes this a no-op if the dialog is already closed.
     */
    public void dismissProgressDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
