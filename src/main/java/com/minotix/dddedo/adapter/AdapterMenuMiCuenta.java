/*
 * ListView adapter for the account menu that shows each SubServiciosPrincipalesVO as a row from
 * item_menu_micuenta, with an icon and a label. Each icon is found by drawable name and resized to
 * the width and height given to the constructor.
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
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterMenuMiCuenta extends ArrayAdapter<SubServiciosPrincipalesVO> {
    private LayoutInflater inflate;
    Context context;
    private List<SubServiciosPrincipalesVO> listSolcitudes;
    int alto;
    int ancho;

    public AdapterMenuMiCuenta(Context context, List<SubServiciosPrincipalesVO> allMoviesList,int ancho,int alto) {
        super(context, R.layout.item_menu_micuenta,allMoviesList);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = allMoviesList;
        this.context = context;
        this.alto = alto;
        this.ancho = ancho;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled view to hand back.
        if (convertView ==null){
            convertView = inflate.inflate(R.layout.item_menu_micuenta,parent,false);

        }
        ImageView imgMenuEnviarGiros = (ImageView) convertView.findViewById(R.id.imgMenuEnviarGiro);
        TextView txtMenuEnviarGiros = (TextView) convertView.findViewById(R.id.txtMenuEnviarGiro);



        // getLogo() is used as a drawable resource name in this app's package, and getIdentifier
        // returns that resource's id.
        int id = context.getResources().getIdentifier(getItem(position).getLogo(), "drawable", context.getPackageName());
        Picasso.with(context)
                .load(id)
                .resize(ancho, alto)
                .into(imgMenuEnviarGiros);

        txtMenuEnviarGiros.setText(getItem(position).getServicio());
        // The label typeface is set on every bind, so recycled rows keep the same font.
        txtMenuEnviarGiros.setTypeface(Tipografia.HelveticaNeueLight(this.context));

        return convertView;
    }
}
