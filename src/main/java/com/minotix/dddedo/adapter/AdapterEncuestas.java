/*
 * RecyclerView adapter that renders each encuestasVO as a single tappable image and hands the
 * tapped item back to its owner. onCreateViewHolder inflates item_encuestas, and onBindViewHolder
 * loads getImage() into the holder's ImageView with Picasso. It then attaches a listener that
 * passes the same item to InterfaceEncuesta.intentEncuestas, so the screen supplying that
 * interface decides what happens on a tap.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceEncuesta;
import com.minotix.dddedo.vo.encuestasVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterEncuestas extends RecyclerView.Adapter<AdapterEncuestas.ViewHolder> {

    private ArrayList<encuestasVO> encuestasVOS;
    private Activity activity;
    private int width,heigth;
    InterfaceEncuesta interfaceEncuesta;

    public AdapterEncuestas(ArrayList<encuestasVO>  encuestasVOS, Activity activity,int width,int heigth,InterfaceEncuesta interfaceEncuesta) {
        this.encuestasVOS = encuestasVOS;
        this.activity = activity;
        this.width= width;
        this.heigth = heigth;
        this.interfaceEncuesta = interfaceEncuesta;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_encuestas, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The item is final so the anonymous listener below can capture it; each bind installs a
        // new listener, which replaces the one left on a recycled holder by its previous item.
        final encuestasVO encuestas = encuestasVOS.get(position);
        String id = encuestas.getProvider(); //id de la encuesta.
        final String cod_campana = encuestas.getItem(); // id de la campaña.
        final String title_enc =  encuestas.getType();
        String image =  encuestas.getImage(); //imagen para mostrar.
        final String des_enc =  encuestas.getUser();

        // The image URL comes from getImage(), and the text fields read just above are not placed
        // in the row layout.
        Picasso.with(activity).load(image)
                .into(holder.img_promo);
        //PICASO FORZAR RECARGA DE IMAGEN
        Picasso.with(activity).invalidate(image);


        holder.img_promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interfaceEncuesta.intentEncuestas(encuestas);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count reads the constructor's list directly, so changes to that list appear only
        // after the owner notifies the adapter.
        return encuestasVOS.size();
    }

    /**
     * The holder looks up the ImageView once when it is created, so each bind only sets the image
     * and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_promo;

        public ViewHolder(View itemView) {
            super(itemView);

            img_promo = itemView.findViewById(R.id.img_promo);
        }
    }
}
