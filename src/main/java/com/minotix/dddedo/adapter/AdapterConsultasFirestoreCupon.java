/*
 * Shows one expandable card per reward group in a RecyclerView. For each TipoRecompensaCupon,
 * onBindViewHolder picks the labels from the group's tipo string, walks every ContenidoCupon and
 * each of its RecompensaCupon entries to sum a total, shows that total and hides three text views
 * the row does not use. A tap on the header image toggles the detail card through
 * AdapterConsultasFirestore's expand and collapse helper and swaps the arrow drawable to match.
 * The adapter holds the caller's list by reference, so getItemCount always reflects its current
 * size.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ContenidoCupon;
import com.minotix.dddedo.vo.RecompensaCupon;
import com.minotix.dddedo.vo.TipoRecompensaCupon;

import java.util.ArrayList;

public class AdapterConsultasFirestoreCupon extends RecyclerView.Adapter<AdapterConsultasFirestoreCupon.ViewHolder> {

    /**
     * Passed unchanged as the duration argument on every expand and collapse call made by the
     * toggle listener.
     */
    private static final int DURATION = 1;
    private Activity activity;
    /**
     * The caller's list, kept by reference and indexed by adapter position, so any change the
     * caller makes to it is seen here.
     */
    ArrayList<TipoRecompensaCupon> recompensaCupon;
    int cantidadReferidos;

    public AdapterConsultasFirestoreCupon(Activity activity, ArrayList<TipoRecompensaCupon> recompensaCupon, int cantidadReferidos) {
        this.activity = activity;
        this.recompensaCupon = recompensaCupon;
        this.cantidadReferidos = cantidadReferidos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself; passing parent
        // still lets the layout params from the XML apply.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultas_firestore, parent, false);
        ViewHolder viewHolder = new ViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TipoRecompensaCupon tipoRecompensas = recompensaCupon.get(position);
        // Number of ContenidoCupon entries in the group, which is shown as the count in the total
        // line of every branch.
        int cupones = tipoRecompensas.getCupon().size();
        // Reset to zero on each bind and summed only by the branch whose tipo matches. If tipo
        // matches none of the five strings, no text or visibility is set at all, so a recycled
        // holder keeps whatever it showed before.
        int acumulado = 0;


        // getTipo() is called as the receiver of equals, so a null tipo throws
        // NullPointerException here before any view is touched.
        if (tipoRecompensas.getTipo().equals("onReferUser")){
            holder.textCampania.setText("Recompensa por referidos");
            holder.textCuponesTotal.setText("Usuarios referidos: ".concat(String.valueOf(cupones)));
            // Nested walk over every coupon and every reward inside it; only rewards whose own
            // tipo is addAccountBalance add to the total.
            for (int ic = 0; ic < tipoRecompensas.getCupon().size(); ic++) {
                ContenidoCupon contenidoCupon = tipoRecompensas.getCupon().get(ic);
                for (int irc = 0; irc < contenidoCupon.getRecompensaCupon().size(); irc++) {
                    RecompensaCupon recompensaCupon = contenidoCupon.getRecompensaCupon().get(irc);
                    if (recompensaCupon.getTipo().equals("addAccountBalance")){
                        // The reward amount is a string parsed as an int, so a non-numeric value
                        // throws NumberFormatException and aborts the bind. For example, rewards
                        // "500" and "1500" give acumulado 2000, which is then formatted by
                        // Utils.nf().
                        acumulado += Integer.parseInt(recompensaCupon.getRecompensa());
                    }

                }
            }
            holder.textCuponesRedimidos.setText("Ganancia por referir: ".concat(Utils.nf().format(acumulado)));
            // GONE removes these three views from layout entirely rather than just hiding them, so
            // the card shrinks to the lines that were set.
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesDisponibles.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
        }

        // Produces the same title, count text and summed total as the onReferUser branch.
        if (tipoRecompensas.getTipo().equals("onLink")){
            holder.textCampania.setText("Recompensa por referidos");
            holder.textCuponesTotal.setText("Usuarios referidos: ".concat(String.valueOf(cupones)));
            for (int ic = 0; ic < tipoRecompensas.getCupon().size(); ic++) {
                ContenidoCupon contenidoCupon = tipoRecompensas.getCupon().get(ic);
                for (int irc = 0; irc < contenidoCupon.getRecompensaCupon().size(); irc++) {
                    RecompensaCupon recompensaCupon = contenidoCupon.getRecompensaCupon().get(irc);
                    if (recompensaCupon.getTipo().equals("addAccountBalance")){
                        acumulado += Integer.parseInt(recompensaCupon.getRecompensa());
                    }

                }
            }
            holder.textCuponesRedimidos.setText("Ganancia por referir: ".concat(Utils.nf().format(acumulado)));
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesDisponibles.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
        }

        // Has its own title but reuses the referral count text and the addAccountBalance sum of
        // the branches above.
        if (tipoRecompensas.getTipo().equals("onRedeemCoupon")){
            holder.textCampania.setText("Recompensa por redención");
            holder.textCuponesTotal.setText("Usuarios referidos: ".concat(String.valueOf(cupones)));
            for (int ic = 0; ic < tipoRecompensas.getCupon().size(); ic++) {
                ContenidoCupon contenidoCupon = tipoRecompensas.getCupon().get(ic);
                for (int irc = 0; irc < contenidoCupon.getRecompensaCupon().size(); irc++) {
                    RecompensaCupon recompensaCupon = contenidoCupon.getRecompensaCupon().get(irc);
                    if (recompensaCupon.getTipo().equals("addAccountBalance")){
                        acumulado += Integer.parseInt(recompensaCupon.getRecompensa());
                    }
                }
            }
            holder.textCuponesRedimidos.setText("Ganancia por referir: ".concat(Utils.nf().format(acumulado)));
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesDisponibles.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
        }

        // Sums the same addAccountBalance amounts, but the result goes through String.valueOf
        // without Utils.nf() formatting, so a total of 2000 appears as plain "2000".
        if (tipoRecompensas.getTipo().equals("onStockOff")){
            holder.textCampania.setText("Recompensa por cumplimiento");
            holder.textCuponesTotal.setText("Cantidad de recompensas: ".concat(String.valueOf(cupones)));
            for (int ic = 0; ic < tipoRecompensas.getCupon().size(); ic++) {
                ContenidoCupon contenidoCupon = tipoRecompensas.getCupon().get(ic);
                for (int irc = 0; irc < contenidoCupon.getRecompensaCupon().size(); irc++) {
                    RecompensaCupon recompensaCupon = contenidoCupon.getRecompensaCupon().get(irc);
                    if (recompensaCupon.getTipo().equals("addAccountBalance")){
                        acumulado += Integer.parseInt(recompensaCupon.getRecompensa());
                    }
                }
            }
            holder.textCuponesRedimidos.setText("Recompensa por cumplimiento de referidos: ".concat(String.valueOf(acumulado)));
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesDisponibles.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
        }

        // The only branch that counts products instead of balance: it adds getCantidad() of
        // rewards whose tipo is coupon, with no parsing. For example, quantities 3 and 2 show
        // "Productos obsequiados: 5".
        if (tipoRecompensas.getTipo().equals("onStockOn")){
            holder.textCampania.setText("Recompensa de cupones");
            holder.textCuponesTotal.setText("Cupones obsequio para el tendero: ".concat(String.valueOf(cupones)));
            for (int ic = 0; ic < tipoRecompensas.getCupon().size(); ic++) {
                ContenidoCupon contenidoCupon = tipoRecompensas.getCupon().get(ic);
                for (int irc = 0; irc < contenidoCupon.getRecompensaCupon().size(); irc++) {
                    RecompensaCupon recompensaCupon = contenidoCupon.getRecompensaCupon().get(irc);
                    if (recompensaCupon.getTipo().equals("coupon")){
                        acumulado += recompensaCupon.getCantidad();
                    }
                }
            }
            holder.textCuponesRedimidos.setText("Productos obsequiados: ".concat(String.valueOf(acumulado)));
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesDisponibles.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
        }


        // A new listener replaces the previous one on every bind and captures this holder, so the
        // toggle always acts on the card of the row currently bound.
        holder.bt_campania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's current visibility decides the direction: GONE expands it and shows
                // flecha_guardar; any other state collapses it and shows flecha_desplegar. The
                // starting visibility comes from the row layout.
                if (holder.cardDetalle.getVisibility() == View.GONE){
                    AdapterConsultasFirestore.ExpandAndCollapseViewUtil.expand(holder.cardDetalle, DURATION);
                    holder.bt_campania.setImageDrawable(holder.flecha_guardar);
                }else{
                    AdapterConsultasFirestore.ExpandAndCollapseViewUtil.collapse(holder.cardDetalle, DURATION);
                    holder.bt_campania.setImageDrawable(holder.flecha_desplegar);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recompensaCupon.size();
    }

    /**
     * Inner, non-static class, because the constructor reads the outer activity to load the arrow
     * drawables.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textCampania, textCuponesDisponibles, textCuponesRedimidos, textCuponesTotal, textCuponesRegalo, textCuponesEntregados;
        CardView cardCampania, cardDetalle;
        ImageView bt_campania;
        Drawable flecha_guardar, flecha_desplegar;

        public ViewHolder(View view) {
            super(view);
            textCampania            = view.findViewById(R.id.textCampania);
            textCuponesDisponibles  = view.findViewById(R.id.textCuponesDisponibles);
            textCuponesRedimidos    = view.findViewById(R.id.textCuponesRedimidos);
            textCuponesTotal        = view.findViewById(R.id.textCuponesTotal);
            textCuponesRegalo       = view.findViewById(R.id.textCuponesRegalo);
            textCuponesEntregados   = view.findViewById(R.id.textCuponesEntregados);
            cardCampania            = view.findViewById(R.id.cardCampania);
            cardDetalle             = view.findViewById(R.id.cardDetalle);
            bt_campania             = view.findViewById(R.id.bt_campania);
            // Both arrow drawables are loaded once per holder, so a toggle only swaps references
            // and never reloads resources.
            flecha_guardar          = activity.getResources().getDrawable(R.drawable.flecha_guardar);
            flecha_desplegar        = activity.getResources().getDrawable(R.drawable.flecha_desplegar);
        }
    }
}
