/*
 * Lists balance details in card_saldo cards. Each ViewHolder finds its views and applies the
 * Tipografia.HelveticaNeueLight typeface once, when it is created. onBindViewHolder then writes
 * the capitalized type as the title, a label picked from the type text, the state, and the two
 * amounts formatted through Utils.nf(). The list is held by reference, and its size drives
 * getItemCount.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SaldoDetalleVO;

import java.util.ArrayList;

public class AdapterSaldoDetalle extends RecyclerView.Adapter<AdapterSaldoDetalle.ViewHolder> {

    private ArrayList<SaldoDetalleVO> detalleArrayList;
    private Activity activity;

    public AdapterSaldoDetalle(ArrayList<SaldoDetalleVO> detalleArrayList, Activity activity){
        this.detalleArrayList = detalleArrayList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_saldo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SaldoDetalleVO detalleVO = detalleArrayList.get(position);

        // Upper-cases only the first character, so "venta" becomes "Venta". An empty type makes
        // substring(0, 1) throw StringIndexOutOfBoundsException, and a null type throws
        // NullPointerException.
        String tituloTexto = detalleVO.getTipo().substring(0, 1).toUpperCase() + detalleVO.getTipo().substring(1);

        // The check is case-sensitive and runs on the raw type. "venta" or "transferencia"
        // anywhere in it picks saldo_disp, so "Venta" falls through to saldo_cong.
        if(detalleVO.getTipo().contains("venta") || detalleVO.getTipo().contains("transferencia") ){
            holder.textSaldo.setText(activity.getResources().getString(R.string.saldo_disp));
        }else{
            holder.textSaldo.setText(activity.getResources().getString(R.string.saldo_cong));
        }

        holder.titulo.setText(tituloTexto);
        holder.estado.setText(detalleVO.getEstado());
        // Both amounts are cast to double before being formatted with the object returned by
        // Utils.nf().
        holder.saldo.setText(Utils.nf().format((double) detalleVO.getSaldo()));
        holder.saldoSusp.setText(Utils.nf().format((double) detalleVO.getSaldoSuspendido()));
    }

    @Override
    public int getItemCount() {
        return detalleArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView titulo, estado, saldo, textSaldo, saldoSusp;

        /**
         * ViewHolder is an inner class because it reads the adapter's activity for each typeface
         * call. The fixed label views are styled here, and a view is kept as a field only when
         * binding writes it later.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            // Field names and ids differ here: textSaldo comes from R.id.textSaldoTotal, estado
            // from R.id.cupo, and the local textSaldoTotal from R.id.textEstado.
            TextView textSaldoTotal = itemView.findViewById(R.id.textEstado);
            textSaldo = itemView.findViewById(R.id.textSaldoTotal);
            TextView textSaldoSuspTotal = itemView.findViewById(R.id.textSaldoSuspTotal);

            textSaldoTotal.setTypeface(Tipografia.HelveticaNeueLight(activity));
            textSaldo.setTypeface(Tipografia.HelveticaNeueLight(activity));
            textSaldoSuspTotal.setTypeface(Tipografia.HelveticaNeueLight(activity));

            titulo = itemView.findViewById(R.id.titulo);
            estado = itemView.findViewById(R.id.cupo);
            saldo = itemView.findViewById(R.id.saldoTotal);
            saldoSusp =itemView.findViewById(R.id.saldoSuspTotal);

            titulo.setTypeface(Tipografia.HelveticaNeueLight(activity));
            estado.setTypeface(Tipografia.HelveticaNeueLight(activity));
            saldo.setTypeface(Tipografia.HelveticaNeueLight(activity));
            saldoSusp.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
