/*
 * Lists data packages in the shared categories row layout. Each row shows the package name and, on
 * a second line, its value, in light text.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.PaquetesVO;

import java.util.List;

public class AdapterPaquetes extends ArrayAdapter<PaquetesVO> {

	private LayoutInflater inflate;
	private List<PaquetesVO> listSolcitudes;
	Context context;

	public AdapterPaquetes(Context context, List<PaquetesVO> listSolcitudes) {
		super(context, R.layout.adadpter_categorias, listSolcitudes);
		inflate = LayoutInflater.from(context);
		this.listSolcitudes = listSolcitudes;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate.inflate(R.layout.adadpter_categorias, parent, false);
		}

		TextView txtCiudad;

		txtCiudad = (TextView) convertView.findViewById(R.id.txtCiudad);
		// Two lines per row, e.g. package "Plan A" with value 5000 shows "Plan A" then "Valor:
		// 5000".
		txtCiudad.setText(getItem(position).getPaquete() + "\nValor: " + getItem(position).getValor());
		// The typeface is set on every bind because recycled views pass through here again.
		txtCiudad.setTypeface(Tipografia.HelveticaNeueLight(context));
		
		return convertView;
	}
}
