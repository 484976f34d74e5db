/*
 * Fills a grid of contact options, one cell per SubServiciosPrincipalesVO with an icon and a
 * label. getView reuses the recycled cell, chooses the label and the drawable name from the item's
 * derived-service id, resolves that name to a resource id in the app package, and loads it with
 * Picasso at the fixed size given to the constructor.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Esta clase toma la lista que viene los SubServiciosPrincipalesVO y lo muestra bien bonito.
 */
public class AdapterContactenos extends ArrayAdapter<SubServiciosPrincipalesVO> {

    //Constructor
    public AdapterContactenos(Context context, List<SubServiciosPrincipalesVO> listSolcitudes, int ancho, int alto) {
        // getView inflates item_grid_servicios on its own, so the layout given to super is used
        // only by ArrayAdapter's own view paths. The list passed here backs getItem and the item
        // count.
        super(context, R.layout.item_enviar_giros, listSolcitudes);
        inflate = LayoutInflater.from(context);
        this.listSolcitudes = listSolcitudes;
        contex = context;
        // heig receives ancho and with receives alto; they go to Picasso resize(width, height) in
        // that order, so ancho ends up as the image width.
        heig = ancho;
        with = alto;
    }

    private LayoutInflater inflate;
    private List<SubServiciosPrincipalesVO> listSolcitudes;

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Recycled cells are reused, so every field is set again on each call.
        if (convertView == null){
            convertView = inflate.inflate(R.layout.item_grid_servicios,parent,false);
        }
        ImageView imagen = convertView.findViewById(R.id.itemImgGridServicios);
        TextView texto = convertView.findViewById(R.id.txtItemGridServicios);
        // Id "25" gets a fixed label and icon name; "26" keeps its own label but a fixed icon; any
        // other id uses the item's service name and logo. A null id throws NullPointerException at
        // equals.
        if (getItem(position).getIdServicioDerivado().equals("25")){
            texto.setText("Escríbanos");
            // The drawable name first passes through Utils.getNumber, and getIdentifier returns 0
            // when no drawable has the resulting name.
            int resourceActual =  contex.getResources().getIdentifier(Utils.getNumber("con_preguntas_ok"),"drawable",contex.getPackageName());
            Picasso.with(contex).load(resourceActual).resize(heig,with).into(imagen);
        }else if (getItem(position).getIdServicioDerivado().equals("26")){
            texto.setText(getItem(position).getServicio());
            int resourceActual =  contex.getResources().getIdentifier(Utils.getNumber("con_linea_ok"),"drawable",contex.getPackageName());
            Picasso.with(contex).load(resourceActual).resize(heig,with).into(imagen);
        }else {
            texto.setText(getItem(position).getServicio());
            int resourceActual =  contex.getResources().getIdentifier(Utils.getNumber(getItem(position).getLogo()),"drawable",contex.getPackageName());
            Picasso.with(contex).load(resourceActual).resize(heig,with).into(imagen);
        }

        // The typeface is reapplied on every call, so recycled cells never keep a different font.
        Typeface myTypeface = Tipografia.HelveticaNeueLight(contex);
        texto.setTypeface(myTypeface);
        return convertView;
    }

    Context contex;
    int heig,with;
}
