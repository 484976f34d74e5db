/*
 * Asks the user to confirm a redemption and, if they agree, closes the dialog and notifies a
 * PagoPedidoInterface supplied by the caller. The activity is used only for fonts and for the
 * descripcionCanje string resource placed in the description. onCreate inflates
 * dialog_conf_generico, binds the title, description, cancel and confirm views, and sets fonts and
 * listeners. Clicks are matched by view identity: cancel only dismisses, and confirm dismisses
 * before calling setObserver.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.util.Tipografia;

public class DialogConfirmarCanjear extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView textTitulo, textDescripcion, cancelar_recarga, confirmar_recarga;
    /**
     * Receives the confirmation callback, which makes the dialog usable with any implementation
     * instead of one activity type.
     */
    private PagoPedidoInterface pagoPedidoInterface;

    public DialogConfirmarCanjear(Activity activity, PagoPedidoInterface pagoPedidoInterface) {
        super(activity);
        this.activity = activity;
        this.pagoPedidoInterface = pagoPedidoInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_generico);
        textTitulo = (TextView) findViewById(R.id.textTitulo);
        textDescripcion = (TextView) findViewById(R.id.textDescripcion);
        cancelar_recarga = (TextView) findViewById(R.id.cancelar_recarga);
        confirmar_recarga = (TextView) findViewById(R.id.confirmar_recarga);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setOnClickListener(this);
        confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar_recarga.setOnClickListener(this);
        String mensaje = this.activity.getResources().getString(R.string.descripcionCanje);
        textDescripcion.setText(mensaje);
    }

    @Override
    public void onClick(View v) {
        // A confirm click dismisses first and then calls setObserver on the interface.
        if (v == confirmar_recarga) {
            dismiss();
            pagoPedidoInterface.setObserver();
        }
        if (v == cancelar_recarga) {
            dismiss();
        }
    }
}
