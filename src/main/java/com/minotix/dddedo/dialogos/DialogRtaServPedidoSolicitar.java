/*
 * Lists the per-item results of an order request in a vertical RecyclerView and lets the user go
 * on with the order. The constructor builds the adapter from the caller's list. onCreate inflates
 * the layout, hides the cancel view and attaches the adapter. OK asks the payment callback to
 * insert the order, then closes. The cancel branch empties the order-result list kept by the
 * shared Singleton before closing.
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
import com.minotix.dddedo.adapter.AdapterRtaSolPedido;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.ArrayList;

public class DialogRtaServPedidoSolicitar extends Dialog implements View.OnClickListener {

    private TextView textTitulo, textOK, textCancelar;
    private RecyclerView recyclerRta;
    private Activity activity;
    private PagoPedidoInterface pagoPedidoInterface;
    /**
     * This is the app-wide shared instance; only its order-result list is touched, and only in the
     * cancel branch.
     */
    private Singleton singleton = Singleton.getInstance();
    private AdapterRtaSolPedido adapterRtaSolPedido;

    public DialogRtaServPedidoSolicitar(Activity activity, ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitarArrayList,
                                        PagoPedidoInterface pagoPedidoInterface) {
        super(activity);
        this.activity = activity;
        this.pagoPedidoInterface = pagoPedidoInterface;
        // The adapter is created before onCreate, so it already exists when onCreate attaches it
        // to the RecyclerView. It holds the list passed in.
        adapterRtaSolPedido = new AdapterRtaSolPedido(activity, rtaPedidoSolicitarArrayList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rta_solpedido);

        textTitulo = findViewById(R.id.textTitulo);
        textOK = findViewById(R.id.textOK);
        textCancelar = findViewById(R.id.textCancelar);
        recyclerRta = findViewById(R.id.recyclerRta);
        // Cancel is hidden as soon as the layout is bound, although its click listener is still
        // set below.
        textCancelar.setVisibility(View.GONE);

        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(activity));
        textOK.setTypeface(Tipografia.HelveticaNeueLight(activity));
        textCancelar.setTypeface(Tipografia.HelveticaNeueLight(activity));

        textOK.setOnClickListener(this);
        textCancelar.setOnClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerRta.setLayoutManager(mLayoutManager);
        // This tells RecyclerView that content changes don't alter its own size, so it can skip a
        // full relayout when items change.
        recyclerRta.setHasFixedSize(true);
        recyclerRta.setAdapter(adapterRtaSolPedido);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textCancelar:
                // The shared list is emptied before dismiss, so later readers of the Singleton see
                // no order results.
                singleton.getArrayRtaPedidoSolicitar().clear();
                dismiss();
                break;
            case R.id.textOK:
                // The order insert is requested before dismiss, while the dialog is still showing.
                pagoPedidoInterface.insertPedido();
                dismiss();
                break;
        }
    }
}
