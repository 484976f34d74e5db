/*
 * Shows one card per coupon campaign with coupon totals summed from its detail entries, and slides
 * a detail card open or shut when the arrow is tapped. onBindViewHolder totals five counters over
 * the campaign's detalleCampania list. It shows all of them for the campaign named "welcome" and
 * only the redeemed total for any other. ExpandAndCollapseViewUtil measures the card, then
 * animates its layout height between zero and that measured height, hiding the card once a
 * collapse ends.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.vo.consultaCupones;
import com.minotix.dddedo.vo.detalleCampania;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class AdapterConsultasFirestore extends RecyclerView.Adapter<AdapterConsultasFirestore.ViewHolder> {

    ArrayList<consultaCupones> campaniasCupones;
    private Activity activity;
    /**
     * Animation length in milliseconds handed to setDuration, so at 1 the slide ends almost at
     * once.
     */
    private static final int DURATION = 1;


    public AdapterConsultasFirestore(Activity activity, ArrayList<consultaCupones> campaniasCupones) {
        this.activity = activity;
        this.campaniasCupones = campaniasCupones;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consultas_firestore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final consultaCupones campania = campaniasCupones.get(position);
        holder.textCampania.setText("Campaña: ".concat(campania.getCampania()));

        // Totals start from zero on each bind; for example details with 3 and 5 available coupons
        // give totalDisponible 8.
        int totalDisponible = 0;
        int totalRedimidos = 0;
        int totalUsados = 0;
        int totalRegalo = 0;
        int total = 0;

        for (int j=0; j< campania.getDetalleCampania().size(); j++) {
            detalleCampania detalle = campania.getDetalleCampania().get(j);
            totalDisponible = totalDisponible + detalle.getCuponesDisponibles();
            totalRedimidos = totalRedimidos + detalle.getCuponesRedimidos();
            totalUsados = totalUsados + detalle.getCuponesUsados();
            totalRegalo = totalRegalo + detalle.getCuponesRegalo();
            total = total + detalle.getTotalCupones();
        }

        // Only the exact name "welcome" gets the five-line breakdown; any other campaign shows
        // just the redeemed total, written into the textCuponesDisponibles view.
        if(campania.getCampania().equals("welcome")){
            holder.textCuponesDisponibles.setText("Total cupones disponibles: ".concat(String.valueOf(totalDisponible)));
            holder.textCuponesRedimidos.setText("Total cupones redimidos: ".concat(String.valueOf(totalRedimidos)));
            holder.textCuponesEntregados.setText("Total cupones entregados: ".concat(String.valueOf(totalUsados)));
            holder.textCuponesRegalo.setText("Total productos obsequio para el tendero: ".concat(String.valueOf(totalRegalo)));
            holder.textCuponesTotal.setText("Total productos campaña: ".concat(String.valueOf(total)));

            // Visibility is set explicitly in both branches because a holder recycled from a
            // non-welcome campaign would otherwise keep these lines hidden.
            holder.textCuponesRedimidos.setVisibility(View.VISIBLE);
            holder.textCuponesEntregados.setVisibility(View.VISIBLE);
            holder.textCuponesRegalo.setVisibility(View.VISIBLE);
            holder.textCuponesTotal.setVisibility(View.VISIBLE);
        }else{
            holder.textCuponesDisponibles.setText("Total cupones redimidos: ".concat(String.valueOf(totalRedimidos)));

            holder.textCuponesRedimidos.setVisibility(View.GONE);
            holder.textCuponesEntregados.setVisibility(View.GONE);
            holder.textCuponesRegalo.setVisibility(View.GONE);
            holder.textCuponesTotal.setVisibility(View.GONE);
        }

        // Open or closed state lives only in cardDetalle's visibility and is not reset here, so a
        // recycled holder shows the card the way the previous row left it.
        holder.bt_campania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The card counts as closed only once it is GONE, which collapse sets on its last
                // frame.
                if (holder.cardDetalle.getVisibility() == View.GONE) {
                    ExpandAndCollapseViewUtil.expand(holder.cardDetalle, DURATION);
                    holder.bt_campania.setImageDrawable(holder.flecha_guardar);
                } else {
                    ExpandAndCollapseViewUtil.collapse(holder.cardDetalle, DURATION);
                    holder.bt_campania.setImageDrawable(holder.flecha_desplegar);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return campaniasCupones.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textCampania;
        private TextView textCuponesDisponibles;
        private TextView textCuponesRedimidos;
        private TextView textCuponesEntregados;
        private TextView textCuponesRegalo;
        private TextView textCuponesTotal;
        CardView cardCampania;
        CardView cardDetalle;
        ImageView bt_campania;
        Drawable flecha_guardar, flecha_desplegar;

        public ViewHolder(View itemView) {
            super(itemView);
            textCampania = (TextView) itemView.findViewById(R.id.textCampania);
            textCuponesDisponibles = (TextView) itemView.findViewById(R.id.textCuponesDisponibles);
            textCuponesRedimidos = (TextView) itemView.findViewById(R.id.textCuponesRedimidos);
            textCuponesTotal = (TextView) itemView.findViewById(R.id.textCuponesTotal);
            textCuponesRegalo = (TextView) itemView.findViewById(R.id.textCuponesRegalo);
            textCuponesEntregados = (TextView) itemView.findViewById(R.id.textCuponesEntregados);
            cardCampania = (CardView) itemView.findViewById(R.id.cardCampania);
            cardDetalle = (CardView) itemView.findViewById(R.id.cardDetalle);
            bt_campania = (ImageView) itemView.findViewById(R.id.bt_campania);

            // The two arrow drawables are loaded once per holder and swapped on each tap to show
            // whether the card is open.
            flecha_guardar = activity.getResources().getDrawable(R.drawable.flecha_guardar);
            flecha_desplegar = activity.getResources().getDrawable(R.drawable.flecha_desplegar);

        }
    }

    public static class ExpandAndCollapseViewUtil {
        public static void expand(final ViewGroup v, int duration) {
            slide(v, duration, true);
        }

        public static void collapse(final ViewGroup v, int duration) {
            slide(v, duration, false);
        }

        private static void slide(final ViewGroup v, int duration, boolean expand) {
            // Measure the view's full height through its onMeasure before animating
            try {
                // getDeclaredMethod searches only the runtime class of v, not its superclasses; if
                // that class does not declare onMeasure, the exception is logged below and the
                // height from the last measure pass is used.
                Method m = v.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
                m.setAccessible(true);
                // Width may grow to the parent's measured width and height is UNSPECIFIED, so the
                // view reports the full height its content needs.
                m.invoke(
                        v,
                        View.MeasureSpec.makeMeasureSpec(
                                ((View) v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
            } catch (Exception e) {
                Log.e("slideAnimation", e.getMessage(), e);
            }

            final int initialHeight = v.getMeasuredHeight();

            if (expand) {
                // Expanding starts from height 0 before the view turns visible so it does not
                // flash at full size; collapsing starts from the measured height.
                v.getLayoutParams().height = 0;
            } else {
                v.getLayoutParams().height = initialHeight;
            }
            v.setVisibility(View.VISIBLE);

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    int newHeight;
                    if (expand) {
                        // For initialHeight 200 at interpolatedTime 0.25, expanding gives 50 and
                        // collapsing gives 150; the int cast drops any fraction.
                        newHeight = (int) (initialHeight * interpolatedTime);
                    } else {
                        newHeight = (int) (initialHeight * (1 - interpolatedTime));
                    }
                    v.getLayoutParams().height = newHeight;
                    v.requestLayout();
                    // The view is hidden only on the last collapse frame; after an expand its
                    // layout height stays at the measured pixel value.
                    if (interpolatedTime == 1 && !expand) {
                        v.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(duration);
            v.startAnimation(a);
        }
    }
}
