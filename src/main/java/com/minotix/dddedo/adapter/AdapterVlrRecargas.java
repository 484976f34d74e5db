/*
 * Supplies a spinner of recharge amounts held as plain strings, where the first string is a
 * placeholder. The selected row is a fresh spinner_item_dos row inflated on every call.
 * BaseAdapter routes drop-down rows through the same getView, and getDropDownView then recolours
 * them so the placeholder shows grey. isEnabled keeps the placeholder from being picked.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;

public class AdapterVlrRecargas extends BaseAdapter {

    private Context context;
    private String[] values;

    public AdapterVlrRecargas(Context context, String[] values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int i) {
        // Null for every position, so the chosen amount cannot be read through the spinner's
        // getSelectedItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.spinner_item_dos, null);
        TextView textView = view.findViewById(R.id.text1);
        textView.setTypeface(Tipografia.HelveticaNeueLight(context));
        textView.setTextColor(Color.BLACK);
        textView.setText(values[i]);
        return view;
    }

    // The first entry acts as a hint and cannot be selected
    @Override
    public boolean isEnabled(int position) {
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View mView = super.getDropDownView(position, convertView, parent);
        // Requires the root of spinner_item_dos to be a TextView, because getView built this row
        // from that layout; position 0 stays grey to match its disabled state.
        TextView mTextView = (TextView) mView;
        if (position == 0) {
            mTextView.setTextColor(Color.GRAY);
        } else {
            mTextView.setTextColor(Color.BLACK);
        }
        return mView;
    }

}
