/*
 * Lists question entries in the shared categories row layout, prefixing each text with "Pregunta:
 * ". No typeface is set here, so rows keep the layout's own font.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.vo.PreguntasObtenerVO;

import java.util.List;

public class AdapterPreguntasObtener extends ArrayAdapter<PreguntasObtenerVO> {

	private LayoutInflater inflate;
	private List<PreguntasObtenerVO> listSolcitudes;
	Context context;

	public AdapterPreguntasObtener(Context context, List<PreguntasObtenerVO> listSolcitudes) {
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
		
		// The label is concatenated, so a null question shows as "Pregunta: null".
		txtCiudad.setText("Pregunta: "+getItem(position).getPregunta());
		

		return convertView;
	}
}
