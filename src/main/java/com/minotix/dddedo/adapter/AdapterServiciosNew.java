/*
 * RecyclerView grid of service icons that forwards each tap to an InterfaceHome callback with the
 * tapped ServiciosVO. setData replaces the displayed list. When Utils.validaCiudad rejects the
 * habilitaFunciones string captured at construction, only services whose id is "1" are kept;
 * otherwise the list is shown whole. Either way the whole grid is redrawn. Icons are looked up by
 * the logo's drawable name and resized to the fixed width and height passed in.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterServiciosNew extends RecyclerView.Adapter<AdapterServiciosNew.ViewHolder> {
    private List<ServiciosVO> listSolcitudes;
    Context context;
    int alto,ancho;
    private InterfaceHome interfaceHome;
    /**
     * Fixed at construction and checked on every setData call, so using a different value requires
     * a new adapter.
     */
    private String habilitaFunciones;

    public AdapterServiciosNew(Context context, List<ServiciosVO> listSolcitudes, int ancho, int alto, String habilitaFunciones,InterfaceHome interfaceHome){
        this.listSolcitudes = listSolcitudes;
        this.context=context;
        this.alto=alto;
        this.ancho=ancho;
        this.habilitaFunciones=habilitaFunciones;
        this.interfaceHome=interfaceHome;
    }


    @NonNull
    @Override
    public AdapterServiciosNew.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_grid_servicios,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterServiciosNew.ViewHolder holder, int position) {

        // Final so the click listener can hand this exact item to the callback.
        final ServiciosVO servicioVO = listSolcitudes.get(position);


        int imageResource = context.getResources().getIdentifier(servicioVO.getLogo(), "drawable", context.getPackageName());


        // Every icon is resized to the same ancho by alto box regardless of its own dimensions.
        Picasso.with(context).load(imageResource).resize(ancho, alto).into(holder.itemImgGridServicios);



        holder.itemGridServ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             interfaceHome.onClickListener(servicioVO);


            }
        });
    }

    @Override
    public int getItemCount() {

        return listSolcitudes.size();
    }

    public void setData(List<ServiciosVO> datosServicios){

        // Example: given services with ids "1", "2" and "1", a rejected value keeps the two "1"
        // items in their original order, while an accepted one keeps all three.
        if(!Utils.validaCiudad(habilitaFunciones)) {

            List<ServiciosVO> filtrarServicios = new ArrayList<>();

            for(ServiciosVO servicios : datosServicios){
                // equals is called on the item's id, so each item must have a non-null id.
                if(servicios.getId().equals("1")){
                    filtrarServicios.add(servicios);
                }
            }

            this.listSolcitudes = filtrarServicios;

        }else{
            // The caller's list is kept by reference, so later changes to it appear at the next
            // bind.
            this.listSolcitudes = datosServicios;
        }
        // A full refresh is used because the list object itself is replaced and no per-item
        // difference is computed.
        notifyDataSetChanged();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemGridServ;
        ImageView itemImgGridServicios;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemGridServ = (LinearLayout)itemView.findViewById(R.id.itemGridServ);
            itemImgGridServicios = (ImageView) itemView.findViewById(R.id.itemImgGridServicios);



        }
    }

}
