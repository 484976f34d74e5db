/*
 * Feeds DepartamentoVO items to a Spinner, with item 0 acting as a hint: it is disabled and drawn
 * gray in the drop-down. getView draws the closed spinner's row in black with the custom typeface
 * and records the code of the selected item, which getCodigodepto then returns to callers.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.DepartamentoVO;

import java.util.ArrayList;

/**
 * Esta clase es para tomar todos los nombres de los departamentos.
 */
public class AdapterDepartamentosMJ extends ArrayAdapter<DepartamentoVO> {

    private static final String TAG = "AdapterDepartamentosMJ";
    /**
     * Used to load the typeface for each row.
     */
    private Activity activity;

    //constructor
    public AdapterDepartamentosMJ(Activity activity, ArrayList<DepartamentoVO> departamentos) {
        super(activity, android.R.layout.simple_spinner_item, departamentos);
        inflate = LayoutInflater.from(activity);
        this.departamentos = departamentos;
        this.activity = activity;
    }

    private LayoutInflater inflate;
    private ArrayList<DepartamentoVO> departamentos;

    @Override
    public View getView(int posicion, View convertView, ViewGroup parent) {


        if (convertView == null) {
            // The standard spinner row; its text view has the id android.R.id.text1, which is
            // looked up below.
            convertView = inflate.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView title = convertView.findViewById(android.R.id.text1);
        title.setTypeface(Tipografia.HelveticaNeueLight(activity));
        title.setTextColor(Color.BLACK);
        // Only the spinner's row of its selected item stores the code, so getCodigodepto() returns
        // the selected department's code.
        if (parent instanceof Spinner && ((Spinner) parent).getSelectedItemPosition() == posicion) {
            // The code changes only when getView runs for the selected row. Until then
            // getCodigodepto returns null, and while the hint at index 0 is selected, it returns
            // that item's code.
            setCodigodepto(getItem(posicion));
        }
        // The row label is the item's toString(), and the drop-down rows use the same text.
        title.setText(getItem(posicion).toString());

        return convertView;
    }

    /**
     * Disables position 0 in the drop-down so the hint cannot be picked from the list; every other
     * position is enabled.
     */
    public boolean isEnabled(int position){
        if (position == 0){
            return false;
        }else{
            return true;
        }
    }

    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        // super reuses the simple_spinner_item layout, whose root is a TextView, so the cast below
        // holds.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        if(position == 0){
            // Set the hint text color gray
            tv.setTextColor(Color.GRAY);
        }
        else {
            // Set explicitly because a recycled view may still carry gray from position 0.
            tv.setTextColor(Color.BLACK);
        }
        return view;

    }

    private String codigodepto;

    public String getCodigodepto() {
        return codigodepto;
    }

    public void setCodigodepto(DepartamentoVO departamentoVO) {
        // Stores the item's getCodigoMunicipio value; a null item throws NullPointerException
        // here.
        this.codigodepto = departamentoVO.getCodigoMunicipio();
    }
}
