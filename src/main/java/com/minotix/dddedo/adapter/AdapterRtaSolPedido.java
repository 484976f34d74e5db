/*
 * Binds a list of order-request responses to RecyclerView cards built from item_rtasolpedido.
 * onCreateViewHolder inflates a card and ViewHolder looks up its views once. onBindViewHolder then
 * fills the order label and the response text for the item at the given position. The list is kept
 * by reference, so getItemCount follows its current size.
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

public class AdapterRtaSolPedido extends RecyclerView.Adapter<AdapterRtaSolPedido.ViewHolder> {

    private ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar;
    private Activity activity;

    public AdapterRtaSolPedido(Activity activity, ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar){
        this.rtaPedidoSolicitar = rtaPedidoSolicitar;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterRtaSolPedido.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtasolpedido, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRtaSolPedido.ViewHolder holder, int position) {

        final RtaPedidoSolicitar rtaPedidoSolicitar_ = rtaPedidoSolicitar.get(position);

        // Builds "<pedido string>: <referencia>"; for example, reference 45 yields the localized
        // pedido label, a colon, a space and 45. A null reference makes concat throw
        // NullPointerException.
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

        /**
         * ViewHolder is an inner class that resolves the card and its three text views once per
         * holder. onBindViewHolder writes only textIdPedido and textDescripcion.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardSolPedido = itemView.findViewById(R.id.cardSolPedido);
            textIdPedido = itemView.findViewById(R.id.textIdPedido);
            textProveedor = itemView.findViewById(R.id.textProveedor);
            textDescripcion = itemView.findViewById(R.id.textDescripcion);
        }
    }
}
