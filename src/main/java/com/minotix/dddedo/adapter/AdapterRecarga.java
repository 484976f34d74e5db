/*
 * Fills a list of top-up value cells from a string array. getView inflates item_valor_recarga or
 * reuses the recycled row, writes valores[position] in the given typeface, and paints the row
 * background in one of two yellow colors chosen from the position. The adapter keeps no item
 * objects: getItem returns null and getItemId returns 0 for every position, so only getCount and
 * getView carry data.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minotix.dddedo.R;

public class AdapterRecarga extends BaseAdapter {

    /**
     * Held by reference, and getCount reads its length, so a null array throws
     * NullPointerException there.
     */
    private String[] valores;
    private Typeface font;
    private LayoutInflater inflater;
    /**
     * valorRecarga and fondoItemRecargas point at the views of the most recent getView call only,
     * because they are reassigned on every call.
     */
    private TextView valorRecarga;
    private RelativeLayout fondoItemRecargas;
    private int cont = 0;
    private Context contexto;

    public AdapterRecarga(Context context, String[] valores, Typeface font){
        this.valores = valores;
        this.font = font;
        this.cont = 0;
        this.inflater = LayoutInflater.from(context);
        this.contexto = context;
    }

    @Override
    public int getCount() {
        return valores.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A non-null convertView is reused as is, so text, typeface and background are all
        // rewritten below instead of being left from the row it showed before.
        View vi = convertView;
        if (convertView == null){
            vi = inflater.inflate(R.layout.item_valor_recarga, parent, false);
        }


        valorRecarga = vi.findViewById(R.id.valorRecarga);
        fondoItemRecargas = vi.findViewById(R.id.fondoItemRecargas);

        /** Aplicando font */
        valorRecarga.setTypeface(font);

        valorRecarga.setText(valores[position]);

        // Position 0 gets amarilloCuadros. After that, cont is derived from the position: values 1 and 2 get
        // amarilloApp, 3 and 4 get amarilloCuadros, and cont resets at 4. For positions 0 to 8
        // this gives C,A,A,C,C,A,A,C,C. The pattern depends only on the position, not on the
        // order of getView calls.
        if( position == 0 ){
            fondoItemRecargas.setBackgroundColor(ContextCompat.getColor(contexto, R.color.amarilloCuadros));
        }else{
            // Example: position 6 gives ((6-1)%4)+1 = 2, so amarilloApp; position 7 gives
            // ((7-1)%4)+1 = 3, so amarilloCuadros.
            this.cont = ((position - 1) % 4) + 1;
            if( this.cont <= 2 && this.cont > 0  ){
                fondoItemRecargas.setBackgroundColor(ContextCompat.getColor(contexto, R.color.amarilloApp));
            }else{
                fondoItemRecargas.setBackgroundColor(ContextCompat.getColor(contexto, R.color.amarilloCuadros));
            }
        }

        if( this.cont == 4 ){
            this.cont = 0;
        }

        return vi;
    }
}
