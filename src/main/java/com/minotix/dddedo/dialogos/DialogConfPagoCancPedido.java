/*
 * Uses the shared confirm/cancel layout for two questions about one order, chosen by realizaPago:
 * paying it or cancelling it. The flag picks both the text shown and the PedidosInterface method
 * that confirm calls, so the two always agree. Cancel only dismisses.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.PedidosVO;

public class DialogConfPagoCancPedido extends Dialog implements View.OnClickListener{
    private Activity activity;
    /**
     * Fixed at construction; true means pay, false means cancel the order.
     */
    private boolean realizaPago;
    private PedidosInterface pedidosInterface;
    private TextView textDescripcion;
    private TextView textTitulo;
    private TextView cancelar_recarga;
    private TextView confirmar_recarga;
    /**
     * Must be non-null when confirm is tapped, because its reference, and for payments its value,
     * are read then.
     */
    PedidosVO pedido;

    public DialogConfPagoCancPedido(Activity activity, PedidosInterface pedidosInterface, boolean realizaPago, PedidosVO pedido) {
        super(activity);
        this.activity = activity;
        this.pedidosInterface = pedidosInterface;
        this.realizaPago = realizaPago;
        this.pedido = pedido;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_generico);

        textTitulo = (TextView)findViewById(R.id.textTitulo);
        textDescripcion = (TextView)findViewById(R.id.textDescripcion);

        cancelar_recarga = (TextView)findViewById(R.id.cancelar_recarga);
        confirmar_recarga = (TextView)findViewById(R.id.confirmar_recarga);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textDescripcion.setTypeface(Tipografia.HelveticaNeueLight(activity));

        cancelar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_recarga.setOnClickListener(this);

        confirmar_recarga.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar_recarga.setOnClickListener(this);

        // For example, realizaPago true shows descripcionRecargaWplay, and confirm then calls
        // pagarPedido with the order's reference and value. False shows descr_eliminar_ped, and
        // confirm calls cancelarPedido with the reference only.
        String descripcion = realizaPago ? activity.getResources().getString(R.string.descripcionRecargaWplay)
                : activity.getResources().getString(R.string.descr_eliminar_ped);

        textDescripcion.setText(descripcion);
    }

    @Override
    public void onClick(View v) {

        if(v == confirmar_recarga) {
            // Dismisses before calling out, so the dialog is gone even if the payment or
            // cancellation call throws.
            dismiss();
            if(realizaPago) pedidosInterface.pagarPedido(pedido.getReferencia(), pedido.getValor());
            else pedidosInterface.cancelarPedido(pedido.getReferencia());
        }

        if(v == cancelar_recarga) {
            dismiss();
        }
    }
}
