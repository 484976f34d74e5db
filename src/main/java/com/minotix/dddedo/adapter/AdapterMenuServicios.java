/*
 * Binds each service entry to a menu row showing its logo, its service name and, for some
 * services, a second overlay image. The logo is looked up by drawable name and loaded through
 * Picasso at the width and height passed to the constructor. Rows are recycled, so every branch
 * that can set the overlay has a matching branch that clears it.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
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

public class AdapterMenuServicios extends ArrayAdapter<SubServiciosPrincipalesVO> {

	private LayoutInflater inflate;
	private List<SubServiciosPrincipalesVO> listSolcitudes;
	Context context;
	/**
	 * Target size in pixels for each row's logo; Picasso resizes every logo to exactly these
	 * values.
	 */
	int ancho, alto;

	public AdapterMenuServicios(Context context, List<SubServiciosPrincipalesVO> listSolcitudes, int ancho, int alto) {
		super(context, R.layout.item_menu_servicios, listSolcitudes);
		inflate = LayoutInflater.from(context);
		this.listSolcitudes = listSolcitudes;
		this.context = context;
		this.alto = alto;
		this.ancho = ancho;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate.inflate(R.layout.item_menu_servicios, parent, false);
		}

		ImageView imgMenu, imgCasco;
		TextView txtMenu;
		LinearLayout lnItem;

		imgMenu = (ImageView) convertView.findViewById(R.id.itemImgMenuServicios);
		imgCasco = (ImageView) convertView.findViewById(R.id.itemCasco);
		txtMenu = (TextView) convertView.findViewById(R.id.txtItemMenuServicios);
		lnItem = (LinearLayout) convertView.findViewById(R.id.lnFondoItem);
		
		
		// The entry's logo string is treated as a drawable resource name, so it must match a file
		// in the app's drawable folder.
		int image = context.getResources().getIdentifier(getItem(position).getLogo(),
				"drawable", context.getPackageName());

		Picasso.with(context)
		.load(image)
		.resize(ancho, alto)
		.into(imgMenu);
		
		// Only the "Depositos" and "Retiros" services get the "construccion" overlay; the
		// comparison is exact and case-sensitive.
		if(getItem(position).getServicio().equals("Depositos")){
			int cascoImg = context.getResources().getIdentifier("construccion", "drawable", context.getPackageName());
			Picasso.with(context).load(cascoImg).into(imgCasco);
		}
		
		else if(getItem(position).getServicio().equals("Retiros")){
			int cascoImg = context.getResources().getIdentifier("construccion", "drawable", context.getPackageName());
			Picasso.with(context).load(cascoImg).into(imgCasco);
		}
		else {
			// Cancelling first keeps a pending overlay load from a recycled row's previous service
			// from landing on this row after it is cleared.
			Picasso.with(context).cancelRequest(imgCasco);
			imgCasco.setImageDrawable(null);
		}
		
		txtMenu.setTypeface(Tipografia.HelveticaNeueLight(context));
		txtMenu.setText(getItem(position).getServicio());

		return convertView;
	}
}
