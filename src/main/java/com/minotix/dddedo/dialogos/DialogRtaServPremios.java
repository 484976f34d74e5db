/*
 * Shows the per-item results of a prize request in a vertical list and lets the user acknowledge
 * them. The adapter is built in the constructor from the caller's list and attached in onCreate.
 * onCreate hides both OK and cancel, leaving the "entendido" view as the visible action. Tapping
 * it asks the payment callback to insert the order and closes the dialog. The cancel branch clears
 * the Singleton's order-result list before closing.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterRtaSolPremios;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.ArrayList;

public class DialogRtaServPremios extends Dialog implements View.OnClickListener {

    /**
     * This keeps a reference to the same list the adapter was built from.
     */
    ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar;
    private TextView textTitulo, textOK, textCancelar, textEntendido;
    private RecyclerView recyclerRta;
    private Singleton singleton = Singleton.getInstance();
    private Activity activity;
    private PagoPedidoInterface pagoPedidoInterface;
    /**
     * The adapter is of the prizes type even though the field name says pedido; it renders the
     * list given to the constructor.
     */
    private AdapterRtaSolPremios adapterRtaSolPedido;

    public DialogRtaServPremios(Activity activity, ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitarArrayList,
                                PagoPedidoInterface pagoPedidoInterface) {
        super(activity);
        this.activity = activity;
        this.pagoPedidoInterface = pagoPedidoInterface;
        this.rtaPedidoSolicitar = rtaPedidoSolicitarArrayList;
        adapterRtaSolPedido = new AdapterRtaSolPremios(activity, rtaPedidoSolicitarArrayList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_solpremios);

        textTitulo = findViewById(R.id.textTitulo);
        textOK = findViewById(R.id.textOK);
        textCancelar = findViewById(R.id.textCancelar);
        textEntendido = findViewById(R.id.textEntendido);
        recyclerRta = findViewById(R.id.recyclerRta);
        // OK and cancel are hidden right after binding, so textEntendido is the action left on
        // screen.
        textCancelar.setVisibility(View.GONE);
        textOK.setVisibility(View.GONE);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textCancelar.setTypeface(Tipografia.HelveticaNeueLight(activity));

        textOK.setOnClickListener(this);
        textCancelar.setOnClickListener(this);
        // Three views get this listener, but onClick only handles cancel and textEntendido; a tap
        // on textOK falls through the switch and does nothing.
        textEntendido.setOnClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerRta.setLayoutManager(mLayoutManager);
        recyclerRta.setHasFixedSize(true);
        // The adapter is attached last, after the layout manager, so the list lays out vertically
        // from the first pass.
        recyclerRta.setAdapter(adapterRtaSolPedido);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCancelar:
                // The order results held in the shared Singleton are cleared before the dialog
                // goes away.
                singleton.getArrayRtaPedidoSolicitar().clear();
                dismiss();
                break;
            case R.id.textEntendido:
                // Acknowledging the prizes triggers the same insertPedido call that the order
                // dialog uses for OK, and it runs before dismiss.
                pagoPedidoInterface.insertPedido();
                dismiss();
                break;
        }
    }
}
