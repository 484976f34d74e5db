/*
 * Shows order-request responses in item_rtasolpedido cards and binds the same fields as
 * AdapterRtaSolPedido. Each ViewHolder hides its provider line when it is built, so every card
 * shows only the order label and the response text. onBindViewHolder reads the item at the
 * position from the list held by reference, and getItemCount reports that list's size.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;

import java.util.ArrayList;

public class AdapterRtaSolPedido2 extends RecyclerView.Adapter<AdapterRtaSolPedido2.ViewHolder> {

    private ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar;
    private Activity activity;

    public AdapterRtaSolPedido2(Activity activity, ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar){
        this.rtaPedidoSolicitar = rtaPedidoSolicitar;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterRtaSolPedido2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtasolpedido, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRtaSolPedido2.ViewHolder holder, int position) {

        final RtaPedidoSolicitar rtaPedidoSolicitar_ = rtaPedidoSolicitar.get(position);

        // The label is the pedido string resource, then ": ", then the reference. If getReferencia
        // returns null, concat throws NullPointerException.
        String idPedido = activity.getString(R.string.pedido).concat(": ").concat(rtaPedidoSolicitar_.getReferencia());
        holder.textIdPedido.setText(idPedido);
        holder.textDescripcion.setText(rtaPedidoSolicitar_.getRtaServicio());

    }

    @Override
    public int getItemCount() {
        return rtaPedidoSolicitar.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardSolPedido;
        private TextView textIdPedido, textProveedor, textDescripcion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardSolPedido = itemView.findViewById(R.id.cardSolPedido);
            textIdPedido = itemView.findViewById(R.id.textIdPedido);
            textProveedor = itemView.findViewById(R.id.textProveedor);
            // Hiding textProveedor once per holder is enough, because onBindViewHolder never
            // changes its visibility and recycled holders therefore stay hidden too.
            textProveedor.setVisibility(View.GONE);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
        }
    }
}
