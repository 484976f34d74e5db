/*
 * Confirmation dialog for an order payment, built on the generic confirmation layout with the
 * descripcionRecargaWplay text. It does not depend on any particular activity class. Confirming
 * closes the dialog and then notifies the PagoPedidoInterface given to the constructor through
 * setObserver, while cancelling only closes it.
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

public class DialogConfirmarSolPedido extends Dialog implements
        View.OnClickListener {

    /**
     * Used only for typefaces and resources; unlike the other confirmation dialogs, nothing here
     * casts it.
     */
    private Activity activity;
    private TextView textTitulo;
    private TextView textDescripcion;
    private TextView confirmar_recarga;
    private TextView cancelar_recarga;
    /**
     * Caller-supplied callback and the only thing the confirm action reaches outside this dialog.
     */
    private PagoPedidoInterface pagoPedidoInterface;

    public DialogConfirmarSolPedido(Activity activity,
                                    PagoPedidoInterface pagoPedidoInterface) {
        super(activity);
        this.activity = activity;
        this.pagoPedidoInterface = pagoPedidoInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Uses the same resource as the payment dialog that calls enviaPago, so both dialogs show
        // the same description.
        String mensaje = activity.getResources().getString(
                R.string.descripcionRecargaWplay);
        textDescripcion.setText(mensaje);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmar_recarga) {
            // Here dismiss is called before the callback, the reverse of the other confirmation
            // dialogs, so setObserver runs after the dialog has been asked to close.
            dismiss();
            pagoPedidoInterface.setObserver();
        }

        // Cancelling only closes the dialog, and the callback is never notified.
        if (v == cancelar_recarga) {
            dismiss();
        }

    }
}
