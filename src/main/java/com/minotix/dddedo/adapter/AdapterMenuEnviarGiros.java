/*
 * ListView adapter for the money-transfer menu. It alternates row backgrounds between the app's
 * yellow and the layout's original background, and shows each item's named drawable and label. It
 * inflates rows only when no recycled view is passed in, saving the original background in the
 * layout's tag at that moment. Icons are resized to the width and height passed to the
 * constructor.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterMenuEnviarGiros extends ArrayAdapter<SubServiciosPrincipalesVO> {
    private LayoutInflater inflate;
    Context context;
    private List<SubServiciosPrincipalesVO> listSolcitudes;
    int alto;
    int ancho;

    public AdapterMenuEnviarGiros(Context context, List<SubServiciosPrincipalesVO> allMoviesList,int ancho,int alto) {
        super(context, R.layout.item_enviar_giros,allMoviesList);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = allMoviesList;
        this.context = context;
        this.alto = alto;
        this.ancho = ancho;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView ==null){
            convertView = inflate.inflate(R.layout.item_enviar_giros,parent,false);
            // The layout's background, as inflated, is kept in its tag because setBackgroundColor
            // below replaces the background; the odd rows need the original to restore it on a
            // recycled view.
            View layoutInicial = convertView.findViewById(R.id.layoutMenu);
            layoutInicial.setTag(layoutInicial.getBackground());

        }
        ImageView imgMenuEnviarGiros = (ImageView) convertView.findViewById(R.id.imgMenuEnviarGiro);
        TextView txtMenuEnviarGiros = (TextView) convertView.findViewById(R.id.txtMenuEnviarGiro);

        LinearLayout layoutMenu = (LinearLayout) convertView.findViewById(R.id.layoutMenu);
        // Even positions (0, 2, 4) get amarilloApp and odd ones (1, 3) get the saved background.
        // Both branches always run, so a recycled yellow row becomes plain again when it lands on
        // an odd position.
        if (position%2==0){
            layoutMenu.setBackgroundColor(context.getResources().getColor(R.color.amarilloApp));
        } else {
            layoutMenu.setBackgroundDrawable((Drawable) layoutMenu.getTag());
        }

        // The logo name is resolved to a drawable id in this app's package, then loaded at the
        // ancho and alto given to the constructor.
        int id = context.getResources().getIdentifier(getItem(position).getLogo(), "drawable", context.getPackageName());
        Picasso.with(context)
                .load(id)
                .resize(ancho, alto) // set the height.
                .into(imgMenuEnviarGiros);

        txtMenuEnviarGiros.setText(getItem(position).getServicio());
        // The typeface is applied on every bind because the same view may have been shown for
        // another position.
        txtMenuEnviarGiros.setTypeface(Tipografia.HelveticaNeueLight(this.context));

        return convertView;
    }
}
