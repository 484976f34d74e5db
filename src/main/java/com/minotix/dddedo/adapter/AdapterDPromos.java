/*
 * Shows promo service tiles in a RecyclerView, each sized to an equal share of the parent's
 * height, with a logo and a name. Each tap is handled according to the service id: "1" and "2"
 * open ActivityDdePromos, and "3" calls DdeDescuento.llamarPrimerDialog when internet is available
 * or shows a no-internet toast otherwise.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDdePromos;
import com.minotix.dddedo.interfaces.DdeDescuento;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterDPromos extends RecyclerView.Adapter<AdapterDPromos.ViewHolder>{

    private Activity activity;
    private ArrayList<ServiciosVO> serviciosVO;
    private DdeDescuento ddeDescuento;
    /**
     * height is computed when a holder is created and is shared by all rows; alto and ancho are
     * rewritten on every bind from the reference drawable's size.
     */
    private int alto, ancho, height;
    Singleton single = Singleton.getInstance();

    public AdapterDPromos(ArrayList<ServiciosVO> serviciosVO, Activity activity, DdeDescuento ddeDescuento) {
        this.serviciosVO = serviciosVO;
        this.activity = activity;
        this.ddeDescuento = ddeDescuento;
    }

    @Override
    public AdapterDPromos.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_servicios, parent, false);
        // Integer division of the parent's measured height: a 900 px parent with 3 services gives
        // 300 px per row. With an empty list no holder is ever created, so this division never
        // runs with zero items. If the parent has not been measured yet, its height is 0 and so is
        // height.
        height = parent.getMeasuredHeight() / serviciosVO.size();
        rowView.setMinimumHeight(height);
        AdapterDPromos.ViewHolder viewHolder = new AdapterDPromos.ViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterDPromos.ViewHolder holder, int position) {
        final ServiciosVO servicio = serviciosVO.get(position);

        // hm_recargas is read only for its intrinsic size, so every logo is resized to that same
        // width and height.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.hm_recargas);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();
        // Set again on each bind, using the height from the last holder created.
        holder.itemGridServ.setMinimumHeight(height);
        // The logo string is looked up as a drawable name in the app package; getIdentifier
        // returns 0 when no drawable has that name.
        int res = activity.getResources().getIdentifier(servicio.getLogo(),"drawable",activity.getPackageName());
        Picasso.with(activity).load(res).resize(ancho,alto).into(holder.itemImgGridServicios);
        holder.txtItemGridServicios.setText(servicio.getServicio());

        holder.itemGridServ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids other than "1", "2" and "3" make the tap do nothing.
                if (servicio.getId().equals("1")){
                    activity.startActivity(new Intent(activity, ActivityDdePromos.class));

                }else if (servicio.getId().equals("2")){
                    activity.startActivity(new Intent(activity, ActivityDdePromos.class));
                }else if (servicio.getId().equals("3")){
                    // Connectivity is checked at tap time, not at bind time, so the result
                    // reflects the current network state.
                    if (Utils.haveInternet(activity)){
                        ddeDescuento.llamarPrimerDialog();
                    }else {
                        Utils.toastNoInternet(activity);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviciosVO.size();
    }

    /**
     * Inner class so it can use the outer activity to load the typeface, which is applied once per
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImgGridServicios;
        TextView txtItemGridServicios;
        LinearLayout itemGridServ;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImgGridServicios = itemView.findViewById(R.id.itemImgGridServicios);
            txtItemGridServicios = itemView.findViewById(R.id.txtItemGridServicios);
            itemGridServ         = itemView.findViewById(R.id.itemGridServ);
            txtItemGridServicios.setTypeface(Tipografia.HelveticaNeueLight(activity));

        }
    }
}
