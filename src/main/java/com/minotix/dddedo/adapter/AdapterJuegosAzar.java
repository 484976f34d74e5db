/*
 * RecyclerView adapter for a grid of chance-game tiles, each showing a drawable chosen by name
 * plus the getServicio() label. onBindViewHolder resolves getLogo() to a drawable resource, loads
 * it with Picasso at the size of the hm_recargas drawable, and wires the tile's click. A click
 * starts one of two activities, depending on the item's id string. The holder sets the label
 * typeface once when it is created.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityWPlay;
import com.minotix.dddedo.activities.Activity_MiJugada;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.JuegosAzarVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterJuegosAzar extends RecyclerView.Adapter<AdapterJuegosAzar.ViewHolder> {
    private int alto,ancho;
    private Activity activity;
    private ArrayList<JuegosAzarVO> juegosAzar;

    public AdapterJuegosAzar(Activity activity,ArrayList<JuegosAzarVO> juegosAzarVOS) {
        this.activity = activity;
        this.juegosAzar = juegosAzarVOS;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_servicios, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JuegosAzarVO juegosAzarVO = juegosAzar.get(position);
        // Every icon is resized to the intrinsic size of hm_recargas, so all tiles match that
        // icon's dimensions whatever their own source size; the size is re-read on each bind and
        // stored in the alto and ancho fields.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.hm_recargas);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        // getIdentifier looks up a drawable whose name is the logo string and returns 0 when no
        // such resource exists, which selects the else branch.
        int id = activity.getResources().getIdentifier(juegosAzarVO.getLogo(), "drawable", activity.getPackageName());
        if (id != 0) {
            Picasso.with(activity)
                    .load(id)
                    .resize(ancho, alto)
                    .into(holder.itemImgGridServicios);
        } else {
            // Cancelling any pending load and clearing the image keeps a recycled holder from
            // showing the previous row's icon, or from receiving a late load meant for that row.
            Picasso.with(activity).cancelRequest(holder.itemImgGridServicios);
            holder.itemImgGridServicios.setImageDrawable(null);
        }

        holder.txtItemGridServicios.setText(juegosAzarVO.getServicio());

          holder.itemGridServ.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Id "1" opens Activity_MiJugada and id "2" opens ActivityWPlay; any other id
                  // makes the click do nothing. Calling equals on getId() requires the id to be
                  // non-null.
                  if (juegosAzarVO.getId().equals("1")) {
                      activity.startActivity(new Intent(activity, Activity_MiJugada.class));
                  }
                  if (juegosAzarVO.getId().equals("2")) {
                      activity.startActivity(new Intent(activity, ActivityWPlay.class));
                  }
              }
          });

    }

    @Override
    public int getItemCount() {
        return juegosAzar.size();
    }

    /**
     * The holder is an inner class so it can reach the adapter's activity when it loads the
     * typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImgGridServicios;
        TextView txtItemGridServicios;
        LinearLayout itemGridServ;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImgGridServicios = (ImageView) itemView.findViewById(R.id.itemImgGridServicios);
            txtItemGridServicios = (TextView) itemView.findViewById(R.id.txtItemGridServicios);
            itemGridServ = (LinearLayout) itemView.findViewById(R.id.itemGridServ);

            txtItemGridServicios.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
