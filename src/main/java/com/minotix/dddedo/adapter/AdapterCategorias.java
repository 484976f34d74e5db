/*
 * Shows each CategoriasVO as a single text row holding its name. The ArrayAdapter base class keeps
 * the list and answers getItem, while getView reuses a recycled row when given one and inflates
 * the shared adadpter_categorias layout otherwise.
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
import com.minotix.dddedo.vo.CategoriasVO;

import java.util.List;

public class AdapterCategorias extends ArrayAdapter<CategoriasVO>{
    Context context;
    private List<CategoriasVO> listSolcitudes;
    private LayoutInflater inflate;

    public AdapterCategorias(Context contetnx, List<CategoriasVO> listSolcitudes) {
        super(contetnx, R.layout.adadpter_categorias, listSolcitudes);
        this.inflate = LayoutInflater.from(contetnx);
        this.listSolcitudes = listSolcitudes;
        this.context = contetnx;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.adadpter_categorias, parent, false);
        }
        // Both the text and the light Helvetica typeface are reapplied on each call because a
        // reused row keeps whatever the last item set.
        TextView txtSolicitud = (TextView) convertView.findViewById(R.id.txtCiudad);
        txtSolicitud.setText(getItem(position).getNombre());
        txtSolicitud.setTypeface(Tipografia.HelveticaNeueLight(context));

        return (convertView);

    }
}
