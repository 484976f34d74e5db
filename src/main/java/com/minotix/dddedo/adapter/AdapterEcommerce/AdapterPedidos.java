/*
 * Lists orders as cards showing reference, formatted value and date, and hands each card's actions
 * to the caller. The pay and delete icons call PedidosInterface.dialogConfPagoOrDelete with true
 * for pay and false for delete, which leaves confirmation and the actual work to that interface.
 * Tapping a card opens PedidoDetalleActivity with the reference under "param_ref". The tipo string
 * given at construction decides whether the pay and delete icons are hidden. setData swaps in a
 * new list and redraws every row.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.PedidoDetalleActivity;
import com.minotix.dddedo.interfaces.Ecommerce.PedidosInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PedidosVO;

import java.util.List;

public class AdapterPedidos extends RecyclerView.Adapter<AdapterPedidos.ViewHolder> {

    private List<PedidosVO> pedidosList;
    private Activity activity;
    private PedidosInterface pedidosInterface;
    private String param_tipo;


    /**
     * tipo must not be null, because every bind calls equals on it.
     */
    public AdapterPedidos(Activity activity, List<PedidosVO> pedidosList, String tipo, PedidosInterface pedidosInterface){
        this.pedidosList = pedidosList;
        this.activity = activity;
        this.param_tipo = tipo;
        this.pedidosInterface = pedidosInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pedido, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PedidosVO pedido = pedidosList.get(position);

        // Each label is a string resource, then ": ", then the value. For example, reference R5
        // gives the pedido label followed by ": R5". The value line is formatted with Utils.nf().
        String ref = activity.getString(R.string.pedido).concat(": ").concat(pedido.getReferencia());
        String prove = activity.getString(R.string.proveedor).concat(": ").concat(pedido.getProveedor());
        String valor = activity.getString(R.string.valor).concat(": ").concat(Utils.nf().format(pedido.getValor()));
        String fecha = activity.getString(R.string.fechaTitle).concat(": ").concat(pedido.getFecha());

        holder.textIdPedido.setText(ref);
        // The provider line is hidden on every row, so the prove text is never displayed.
        holder.textProveedor.setVisibility(View.GONE);
        holder.textValor.setText(valor);
        holder.textFecha.setText(fecha);

        // The comparison is exact and case-sensitive; any other tipo leaves the icons as this
        // method finds them.
        if(param_tipo.equals("pago") || param_tipo.equals("cancelacion")){//no puede pagar el mismo pedido ni eliminarlo.
            holder.imgPagar.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);
        }

        // Passing the bound pedido lets the interface act on this exact order; false selects
        // delete, and the pay icon below passes true.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pedidosInterface.dialogConfPagoOrDelete(false, pedido);
            }
        });

        holder.imgPagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pedidosInterface.dialogConfPagoOrDelete(true, pedido);
            }
        });

        // Only the reference reaches the detail screen, which must find the order by it.
        holder.cardPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PedidoDetalleActivity.class);
                intent.putExtra("param_ref", pedido.getReferencia());
                activity.startActivity(intent);
            }
        });

    }



    /**
     * Replaces the list reference rather than copying it, so later changes to that list show only
     * after another notify. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<PedidosVO> hoy) {
        this.pedidosList = hoy;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pedidosList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardPedido;
        private TextView textIdPedido;
        private TextView textProveedor;
        private TextView textValor;
        private TextView textFecha;
        private ImageView imgDelete;
        private ImageView imgPagar;
        private ImageView imgSearch;

        public ViewHolder(View view) {
            super(view);
            cardPedido = view.findViewById(R.id.cardPedido);
            textIdPedido = view.findViewById(R.id.textIdPedido);
            textProveedor = view.findViewById(R.id.textProveedor);
            textValor = view.findViewById(R.id.textValor);
            textFecha = view.findViewById(R.id.textFecha);
            imgDelete = view.findViewById(R.id.imgDelete);
            imgPagar = view.findViewById(R.id.imgPagar);
            imgSearch = view.findViewById(R.id.imgSearch);
        }
    }
}
