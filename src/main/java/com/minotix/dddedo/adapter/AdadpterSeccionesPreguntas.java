/*
 * Shows each preguntasVO as a single text row reading "Seccion: " plus its section value. The
 * ArrayAdapter base class keeps the list and answers getItem, and getView inflates the
 * adadpter_categorias layout only when no recycled row is passed in.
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
import com.minotix.dddedo.vo.preguntasVO;

import java.util.List;

public class AdadpterSeccionesPreguntas extends ArrayAdapter<preguntasVO>{
    Context context;
    private List<preguntasVO> listSolcitudes;
    private LayoutInflater inflate;

    public AdadpterSeccionesPreguntas(Context contetnx, List<preguntasVO> listSolcitudes) {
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
        // Text and typeface are set on every call, since a recycled row still holds the previous
        // item's text.
        TextView txtSolicitud = (TextView) convertView.findViewById(R.id.txtCiudad);
        txtSolicitud.setText("Seccion: "+getItem(position).getSeccion());
        txtSolicitud.setTypeface(Tipografia.HelveticaNeueLight(context));

        return (convertView);

    }
}
