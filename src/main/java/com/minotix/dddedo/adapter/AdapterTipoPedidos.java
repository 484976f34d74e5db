/*
 * Lists order categories as cards in a RecyclerView and opens a screen for the card that is
 * tapped. Each TipoPedido gives a description for the card text and a type key that picks where to
 * go. The key "notificaciones" opens NotificacionesActivity, and any other key opens
 * HistoricoPedidosActivity with the key and the description as extras. The activity passed to the
 * constructor both starts these screens and supplies the typeface that each ViewHolder sets when
 * it is built.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.HistoricoPedidosActivity;
import com.minotix.dddedo.activities.ecommerce.NotificacionesActivity;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.TipoPedido;

import java.util.List;

public class AdapterTipoPedidos extends RecyclerView.Adapter<AdapterTipoPedidos.ViewHolder> {

    private List<TipoPedido> tipoPedidoList;
    private Activity activity;

    public AdapterTipoPedidos( List<TipoPedido> tipoPedidoList, Activity activity){
        this.tipoPedidoList = tipoPedidoList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AdapterTipoPedidos.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_micuenta,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTipoPedidos.ViewHolder holder, int position) {
        // Final so the listener created below captures this position's item; when a holder is
        // bound again, setOnClickListener replaces the earlier listener.
        final TipoPedido tipoPedido = tipoPedidoList.get(position);
        holder.txtMenuEnviarGiro.setText(tipoPedido.getDescTipoPedido());

        holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTipoPedido must not return null here, since equals is called on it.
                if(tipoPedido.getTipoPedido().equals("notificaciones")){
                    Intent intent = new Intent(activity, NotificacionesActivity.class);
                    activity.startActivity(intent);
                }else{
                    Intent intent = new Intent(activity, HistoricoPedidosActivity.class);
                    // These extra keys must match the names HistoricoPedidosActivity reads them
                    // by.
                    intent.putExtra("param_tipo",tipoPedido.getTipoPedido());
                    intent.putExtra("param_descTipo", tipoPedido.getDescTipoPedido());
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tipoPedidoList.size();
    }

    /**
     * An inner, non-static class so that its constructor can reach the adapter's activity; the
     * typeface is set once per holder, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView layoutMenu;
        private TextView txtMenuEnviarGiro;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
            txtMenuEnviarGiro = itemView.findViewById(R.id.txtMenuEnviarGiro);
            txtMenuEnviarGiro.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
