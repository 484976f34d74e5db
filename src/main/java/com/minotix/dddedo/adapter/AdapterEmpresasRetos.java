/*
 * ListView adapter that shows each MiCompadreDesafiaNuevo as a row holding its logo, loaded by
 * Picasso from getLogo(), and its getNombre() text in HelveticaNeueLight. Rows come from
 * item_empresas_desafio and are inflated only when no recycled row is passed in.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.MiCompadreDesafiaNuevo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterEmpresasRetos extends ArrayAdapter<MiCompadreDesafiaNuevo> {
    private LayoutInflater inflate;
    Context context;
    private List<MiCompadreDesafiaNuevo> listSolcitudes;

    public AdapterEmpresasRetos(Context context, List<MiCompadreDesafiaNuevo> allMoviesList) {
        super(context, R.layout.item_empresas_desafio,allMoviesList);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = allMoviesList;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter passes a previously shown row as convertView when one is free, so inflating
        // only on null keeps scrolling from building a new view for every item.
        if (convertView ==null){
            convertView = inflate.inflate(R.layout.item_empresas_desafio,parent,false);

        }
        ImageView imgEmpresa = (ImageView) convertView.findViewById(R.id.imgEmpresa);
        TextView txtNombreEmpre = (TextView) convertView.findViewById(R.id.txtNombreEmpresa);

        // getItem reads from the list handed to super in the constructor, so rows follow that list
        // and any add or remove made through the adapter.
        Picasso.with(context)
                .load(getItem(position).getLogo())
                .into(imgEmpresa);
        //PICASO FORZAR RECARGA DE IMAGEN
                Picasso.with(context).invalidate( getItem(position).getLogo());

        txtNombreEmpre.setText(getItem(position).getNombre());

        // The typeface is set on every bind because a recycled row keeps whatever typeface it
        // already had.
        txtNombreEmpre.setTypeface(Tipografia.HelveticaNeueLight(this.context));

        return convertView;


    }
}
