/*
 * ArrayAdapter that fills operator rows for sub-services. Each row gets its name in Helvetica Neue
 * Light and an icon whose drawable name comes from passing the logo through Utils.getNumber,
 * resized to the width and height given at construction. Rows are reused through convertView, and
 * data is read with getItem from the list handed to the superclass.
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
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterSubServicios extends ArrayAdapter<SubServiciosPrincipalesVO> {
    private LayoutInflater inflate;
    private List<SubServiciosPrincipalesVO> listSolcitudes;
    Context context;
    int alto, ancho;

    /**
     * Width comes before height in the parameters, the reverse of the field declaration order.
     */
    public AdapterSubServicios(Context context, List<SubServiciosPrincipalesVO> listSolcitudes
            , int ancho, int alto) {
        super(context, R.layout.item_operadores, listSolcitudes);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = listSolcitudes;
        this.context = context;
        this.alto = alto;
        this.ancho = ancho;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled row is available; a reused row is overwritten field by
        // field below.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_operadores, parent, false);
        }


        ImageView imageView = (ImageView) convertView.findViewById(R.id.iconoOperador);
        TextView textView = (TextView) convertView.findViewById(R.id.nombreOperador);

        // getIdentifier yields 0 when the resolved name matches no drawable in this package.
        int imageResource = context.getResources().getIdentifier(Utils.getNumber(getItem(position).getLogo()), "drawable", context.getPackageName());

        Picasso.with(context).load(imageResource).resize(ancho, alto).into(imageView);


        textView.setText(getItem(position).getServicio());

        // The typeface is reapplied on each bind because row creation and binding both happen in
        // getView.
        textView.setTypeface(Tipografia.HelveticaNeueLight(context));



        return convertView;
    }

}
