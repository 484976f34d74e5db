/*
 * Shows one "delivered" confirmation row for each entry of the order list passed as the third
 * constructor argument, and lets the user say whether it arrived. Binding builds the message from
 * that order's reference, formatted total and date. Each of the two answer buttons opens a
 * DialogObservacion carrying the chosen answer text, the order's reference and the whole
 * notification list. The row count comes from the order list alone, and the notification list is
 * only passed along, never indexed.
 */
package com.minotix.dddedo.adapter.AdapterEcommerce;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.DialogObservacion;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.notificacionTotalVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;

public class AdapterNotificaciones extends RecyclerView.Adapter<AdapterNotificaciones.ViewHolder> {

    private Activity activity;
    ArrayList<notificacionesVO> listNotificaciones;
    ArrayList<notificacionTotalVO> pedidoArray;

    /**
     * Both lists are stored by reference, so later changes made by the caller are shown only after
     * the adapter is notified; the activity is kept to build dialogs.
     */
    public AdapterNotificaciones(Activity activity, ArrayList<notificacionesVO> listNotificaciones, ArrayList<notificacionTotalVO> pedidoArray) {
        this.activity = activity;
        this.listNotificaciones = listNotificaciones;
        this.pedidoArray = pedidoArray;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notificaciones_push, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the order list, which matches getItemCount, so each row is one
        // order.
        notificacionTotalVO notificacionTotalVO = pedidoArray.get(position);

        // Example: reference A1 with a total of 25000 gives "Veci, su pedido A1 por un valor de ",
        // then 25000 as formatted by Utils.nf(), then " del dia " and the order's date.
        String txtNotificacion = "Veci, su pedido "+notificacionTotalVO.getExternalReference()+" por un valor de "+Utils.nf().format(notificacionTotalVO.getAmountTotal())+
                " del dia "+notificacionTotalVO.getDate()+" ha sido entregado.";

        holder.buttonCancelar.setText("No lo recibi. ");
        holder.buttonAceptar.setText("Si lo recibi. ");
        holder.txtNotificacionPush.setText(txtNotificacion);


        // Each listener captures this row's order, so the answer stays tied to that reference; a
        // reused holder gets new listeners on its next bind.
        holder.buttonAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog("Si lo recibi. ", listNotificaciones, notificacionTotalVO.getExternalReference());
            }
        });

        holder.buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog("No lo recibi. ", listNotificaciones, notificacionTotalVO.getExternalReference());
            }
        });
    }

    /**
     * recibi carries the exact label of the button pressed, "Si lo recibi. " or "No lo recibi. ",
     * trailing space included. The transparent window background replaces the dialog's default
     * frame before it is shown.
     */
    public void openDialog(String recibi, ArrayList<notificacionesVO> listNotificaciones, String externalReference) {

        DialogObservacion dialog= new DialogObservacion(activity, listNotificaciones, externalReference, recibi);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.show();
    }


    @Override
    public int getItemCount() {
        return pedidoArray.size();
    }

    /**
     * Looks up the three text views once per inflated row; the two answer buttons are plain
     * TextViews used as tap targets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView buttonAceptar, buttonCancelar, txtNotificacionPush;

        public ViewHolder(View view) {
            super(view);

            txtNotificacionPush = (TextView) view.findViewById(R.id.txtNotificacionPush);


            buttonCancelar= view.findViewById(R.id.buttonCancelar);
            buttonAceptar= view.findViewById(R.id.buttonAceptar);
        }
    }


}
