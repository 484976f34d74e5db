/*
 * Feeds a spinner with document types whose entries are "codigo,descripcion" strings: it shows
 * only the description and remembers the code of the entry the spinner has selected. getView
 * inflates a new platform row on every call, ignoring the recycled view, and stores codigoTipoDoc
 * as a side effect. Callers read the chosen code through getCodigoTipoDoc once the spinner has
 * drawn its selected row.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.minotix.dddedo.util.Tipografia;

public class AdapterTipoDocumento extends BaseAdapter {
    private final Context context;
    private final String[] values;
    /**
     * Null until the spinner draws its selected row, and then overwritten each time that row is
     * redrawn.
     */
    private String codigoTipoDoc;

    public AdapterTipoDocumento(Context context, String[] values) {
        this.context = context;
        this.values = values;
    }
    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so a spinner's getSelectedItem gives null and the
        // chosen code has to be read through getCodigoTipoDoc.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, null);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setTypeface(Tipografia.HelveticaNeueLight(context));
        textView.setTextColor(Color.BLACK);
        // Each value is "codigo,descripcion"
        String[] cadena = values[i].split(",");
        // Every entry needs a comma, or cadena[1] throws. Only the spinner's row of its selected
        // entry stores the code; the rows built to measure it or for the drop-down do not.
        if (viewGroup instanceof Spinner && ((Spinner) viewGroup).getSelectedItemPosition() == i) {
            setCodigoTipoDoc(cadena[0]);
        }
        textView.setText(cadena[1]);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter builds drop-down rows with getView, so these rows also show only the
        // description; the parent here is the drop-down list, not the Spinner, so no code is
        // stored.
        View vista = super.getDropDownView(position, convertView, parent);
        TextView nombreUsuario = (TextView) vista;
        nombreUsuario.setTextColor(Color.BLACK);
        return vista;
    }

    public String getCodigoTipoDoc() {
        return codigoTipoDoc;
    }

    public void setCodigoTipoDoc(String codigoTipoDoc) {
        this.codigoTipoDoc = codigoTipoDoc;
    }
}
