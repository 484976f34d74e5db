/*
 * Shows whastappVO entries in a list, one row each, with the city and the line on separate lines.
 * Rows the list recycles are reused, and each item is read through ArrayAdapter's getItem from the
 * list passed to super.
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
import com.minotix.dddedo.vo.whastappVO;

import java.util.List;

public class AdapterWhatsApp extends ArrayAdapter<whastappVO> {

    private LayoutInflater inflate;
    Context context;
    private List<whastappVO> listSolcitudes;

    public AdapterWhatsApp(Context context, List<whastappVO> listSolcitudes){
        super(context, R.layout.adapter_cat,listSolcitudes);
        this.inflate = LayoutInflater.from(context);
        this.listSolcitudes = listSolcitudes;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row; attachToRoot is false because the
        // list attaches the row itself.
        if (convertView == null){
            convertView = inflate.inflate(R.layout.adapter_cat, parent, false);
        }

        TextView txtCiudad = convertView.findViewById(R.id.txtCiudad);
        txtCiudad.setText("Ciudad: "+ getItem(position).getCiudad()+"\n"+"Linea: "+getItem(position).getLinea());
        txtCiudad.setTypeface(Tipografia.HelveticaNeueLight(context));

        return convertView;
    }
}
