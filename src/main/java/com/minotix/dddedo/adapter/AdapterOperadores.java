/*
 * Builds operator rows from two parallel string arrays, one of names and one of drawable names,
 * matched by position. The count comes from the names array, so the icon array must be at least as
 * long. getItem and getItemId carry no data, so callers work from the position alone.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;

public class AdapterOperadores extends BaseAdapter {

	/**
	 * These fields are reassigned on each getView call and only ever hold the views of the row
	 * drawn last.
	 */
	private TextView nombreOperador;
	private ImageView iconoOperador;
	private String[] nombres;
	private String[] iconos;
	private Typeface font;
	private LayoutInflater inflater;
	private Context contexto;
	
	public AdapterOperadores(Context c, String[] n, String[] i, Typeface f) {
		nombres = n;
		iconos = i;
		font = f;
		inflater = LayoutInflater.from(c);
		contexto = c;
	}

	@Override
	public int getCount() {
		return nombres.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object exists; data lives only in the arrays.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.item_operadores, parent, false);
		}
			
		nombreOperador = (TextView) view.findViewById(R.id.nombreOperador);
		iconoOperador = (ImageView) view.findViewById(R.id.iconoOperador);
		
		nombreOperador.setTypeface(font);
		nombreOperador.setText(nombres[position]);
		
		
		// The icon string at this position is resolved as a drawable name in the app's own
		// package.
		int image = parent.getResources().getIdentifier(iconos[position],
				"drawable", contexto.getPackageName());
		Drawable drawable = parent.getResources().getDrawable(image);
		iconoOperador.setImageDrawable(drawable);
		
		return view;
	}
	
}
