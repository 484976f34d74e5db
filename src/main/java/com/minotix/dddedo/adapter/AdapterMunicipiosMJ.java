/*
 * Supplies the municipality list to a spinner, drawing each row with the platform's simple spinner
 * layout in black light text. While the spinner draws its selected row, the adapter stores that
 * municipality's code, so callers read the current choice through getCodigoMunicipio instead of
 * querying the spinner.
 */
package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.MunicipioVO;

import java.util.ArrayList;

public class AdapterMunicipiosMJ extends ArrayAdapter<MunicipioVO> {

	private LayoutInflater inflate;
	private ArrayList<MunicipioVO> municipios;
	private static final String TAG = "AdapterMunicipiosMJ";
	private Activity activity;
	private String codigoMunicipio;

	public AdapterMunicipiosMJ(Activity context, ArrayList<MunicipioVO> municipios) {
		super(context, android.R.layout.simple_spinner_item, municipios);
		inflate = LayoutInflater.from(context);
		this.municipios = municipios;
		this.activity = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// The platform's simple spinner layout is used, so the text view is found under the
			// standard text1 id.
			v = inflate.inflate(android.R.layout.simple_spinner_item, parent, false);
		}

		TextView tvNombreMunicipio = (TextView) v.findViewById(android.R.id.text1);


		tvNombreMunicipio.setTypeface(Tipografia.HelveticaNeueLight(activity));
		tvNombreMunicipio.setTextColor(Color.BLACK);

		// Only the spinner's row of its selected item stores the code, not the other rows drawn.
		if (parent instanceof Spinner && ((Spinner) parent).getSelectedItemPosition() == position) {
			setCodigoMunicipio(getItem(position));
		}

		// The label comes from the municipality object's toString, not from a named field.
		tvNombreMunicipio.setText(getItem(position).toString());

		return v;
	}

	/**
	 * Holds null until the spinner has drawn its selected row once, and then reflects the most
	 * recent selected row it drew.
	 */
	public String getCodigoMunicipio() {
		return codigoMunicipio;
	}

	public void setCodigoMunicipio(MunicipioVO municipio) {
		this.codigoMunicipio = municipio.getCodigoMunicipio();
	}
}
