/*
 * Supplies grid cells for a list of services using the ArrayAdapter convertView pattern. Each cell
 * shows the service name in Helvetica Neue Light and a drawable whose resource name is the item's
 * logo string, resized by Picasso to the size given at construction. Items are read through
 * getItem, so the list handed to the superclass is the data source.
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
import com.minotix.dddedo.vo.ServiciosVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterServicios extends ArrayAdapter<ServiciosVO> {
    private LayoutInflater inflate;
    private List<ServiciosVO> listSolcitudes;
    Context context;
    /**
     * Target icon size in pixels; the constructor takes the width before the height.
     */
    int alto,ancho;

    public AdapterServicios(Context context, List<ServiciosVO> listSolcitudes
    ,int ancho,int alto ) {
        super(context, R.layout.item_grid_servicios, listSolcitudes);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = listSolcitudes;
        this.context=context;
        this.alto=alto;
        this.ancho=ancho;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled cell to reuse; otherwise the old cell is rebound
        // in place.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_grid_servicios, parent, false);
        }




        ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImgGridServicios);
        TextView textView = (TextView) convertView.findViewById(R.id.txtItemGridServicios);


        // The logo string is used verbatim as the drawable name; getIdentifier yields 0 when no
        // such drawable exists.
        int imageResource = context.getResources().getIdentifier(getItem(position).getLogo(), "drawable", context.getPackageName());


        Picasso.with(context).load(imageResource).resize(ancho, alto).into(imageView);

        textView.setText(getItem(position).getServicio());

        // The typeface is reapplied on every call because reused cells are bound here rather than
        // at creation.
        textView.setTypeface(Tipografia.HelveticaNeueLight(context));






        return convertView;
    }

}
