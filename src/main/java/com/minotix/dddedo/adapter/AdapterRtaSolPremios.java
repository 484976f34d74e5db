/*
 * Shows prize-request responses in item_rtasolpremios cards. onCreateViewHolder inflates a card,
 * and ViewHolder finds its text views. onBindViewHolder takes the response at the position and, by
 * its response code, shows either a fixed congratulation message or the code with the service
 * text. The adapter reads the list by reference both for binding and for getItemCount.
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

public class AdapterRtaSolPremios extends RecyclerView.Adapter<AdapterRtaSolPremios.ViewHolder> {

    private ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar;
    private Activity activity;

    public AdapterRtaSolPremios(Activity activity, ArrayList<RtaPedidoSolicitar> rtaPedidoSolicitar){
        this.rtaPedidoSolicitar = rtaPedidoSolicitar;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterRtaSolPremios.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtasolpremios, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRtaSolPremios.ViewHolder holder, int position) {

        // The item is read from the shared list, and a position at or beyond its size throws
        // IndexOutOfBoundsException from ArrayList.get.
        final RtaPedidoSolicitar rtaPedidoSolicitar_ = rtaPedidoSolicitar.get(position);

        // Code "0" shows the fixed congratulation text in textProveedor and clears textIdPedido
        // and textDescripcion. Any other code shows the code and the service text
        // instead. A null code throws NullPointerException here.
        if( rtaPedidoSolicitar_.getCodigoRta().equals("0") ){
            holder.textProveedor.setText("Felicitaciones en las proximas 48 horas uno de nuestros asesores se pondra " +
                    "en contacto con usted y le indicara los pasos para reclamar su fabuloso premio");
            holder.textIdPedido.setText("");
            holder.textDescripcion.setText("");
        }else{
            // Both branches write all three text views, so a holder recycled from a row of the
            // other kind carries no leftover text.
            holder.textProveedor.setText("");
            holder.textIdPedido.setText(rtaPedidoSolicitar_.getCodigoRta());
            holder.textDescripcion.setText(rtaPedidoSolicitar_.getRtaServicio());
        }

    }

    @Override
    public int getItemCount() {
        return rtaPedidoSolicitar.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardSolPedido;
        private TextView textIdPedido, textProveedor, textDescripcion;

        /**
         * The lookup runs once per holder. cardSolPedido is found, but binding writes only the
         * three text views.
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
