/*
 * RecyclerView adapter for the correspondent-banking service menu, laid out like the payment menu
 * but with ServiciosVO rows and an AdapterInterface callback. onCreateViewHolder divides the
 * parent's measured height by the item count and keeps the result in a field, and each bind
 * applies it as the row's minimum height. Binding also loads the logo drawable found by name and
 * sets the service label. A tap forwards the item to realizaIntent.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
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
import com.minotix.dddedo.interfaces.AdapterInterface;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.ServiciosVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterMenuCorresponsalia extends RecyclerView.Adapter<AdapterMenuCorresponsalia.ViewHolder> {
    private ArrayList<ServiciosVO> serviciosVO;
    private Activity activity;
    private AdapterInterface adapterInterface;
    /**
     * Written in onCreateViewHolder and read in every bind, so all rows share the most recently
     * computed height.
     */
    int height;
    private int alto,ancho;


    public AdapterMenuCorresponsalia(ArrayList<ServiciosVO>serviciosVOS, Activity activity,AdapterInterface adapterInterface){
        this.serviciosVO = serviciosVOS;
        this.activity = activity;
        this.adapterInterface = adapterInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enviar_giros, parent, false);
        // Each row gets an equal share of the parent: 800 px over 4 services gives a minimum of
        // 200 px. Holders are created only while the list is non-empty, so the divisor is at least
        // 1.
        height = parent.getMeasuredHeight() / serviciosVO.size();
        v.setMinimumHeight(height);
        // set the height.
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ServiciosVO servicios = serviciosVO.get(position);
        // The hm_recargas size is read into alto and ancho on each bind, but the Picasso call
        // below loads the logo without resize, so it appears at its own size.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.hm_recargas);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        holder.layoutMenu.setMinimumHeight(height);
        // set the height.
        int id = activity.getResources().getIdentifier(servicios.getLogo(), "drawable", activity.getPackageName());
        Picasso.with(activity)
                .load(id)
                .into(holder.imgMenuEnviarGiro);
        holder.txtMenuEnviarGiro.setText(servicios.getServicio());

        holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final item from this bind, and a later bind on the
                // same holder replaces it.
                adapterInterface.realizaIntent(servicios);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviciosVO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgMenuEnviarGiro;
        private TextView txtMenuEnviarGiro;
        private LinearLayout layoutMenu;

        public ViewHolder(View itemView) {
            super(itemView);

            layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
            imgMenuEnviarGiro = (ImageView) itemView.findViewById(R.id.imgMenuEnviarGiro);
            txtMenuEnviarGiro = (TextView) itemView.findViewById(R.id.txtMenuEnviarGiro);

            txtMenuEnviarGiro.setTypeface(Tipografia.HelveticaNeueLight(activity));
        }
    }
}
