/*
 * Builds one beneficiary form per DatosBeneficiariosVO in a ListView: labels, three input fields
 * and a continue button, styled with custom typefaces and titled by row number. getView only
 * styles and numbers the rows; it writes no item data into the fields.
 */
package com.minotix.dddedo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.DatosBeneficiariosVO;

import java.util.List;

public class AdapterDetallePlanExequial extends ArrayAdapter<DatosBeneficiariosVO>{

    private LayoutInflater inflate;
    private List<DatosBeneficiariosVO> listDatosBeneficiarios;

    public AdapterDetallePlanExequial(Context context, List<DatosBeneficiariosVO> listDatosBeneficiarios) {
        // The list given to super determines the row count, so there is one form per beneficiary.
        super(context, R.layout.item_detalle_plan_exequial, listDatosBeneficiarios);
        inflate = LayoutInflater.from(context);
        this.listDatosBeneficiarios = listDatosBeneficiarios;
        contex = context;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, so the typefaces, the tag and the title are set again on every
        // call.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_detalle_plan_exequial, parent, false);
        }

        TextView txtBeneficiario = convertView.findViewById(R.id.txtBeneficiario);
        TextView txtNombreBeneficiario = convertView.findViewById(R.id.txtNombreBeneficiario);
        TextView txtEdadBeneficiario = convertView.findViewById(R.id.txtEdadBeneficiario);
        TextView txtParentesco = convertView.findViewById(R.id.txtParentesco);

        EditText editNombreBeneficiario = convertView.findViewById(R.id.editNombreBeneficiario);
        EditText editEdadBeneficiario = convertView.findViewById(R.id.editEdadBeneficiario);
        EditText editParentesco = convertView.findViewById(R.id.editParentesco);

        Button btnContinuar = convertView.findViewById(R.id.btnContinuarDetallePlanExequial);

        // Three weights are used: bold for the row header, roman for the field labels, and light
        // for the inputs and the button.
        Typeface myTypefaceLigth = Tipografia.HelveticaNeueLight(contex);
        Typeface myTypefaceMedium = Tipografia.HelveticaNeueRoman(contex);

        txtBeneficiario.setTypeface(Tipografia.HelveticaNeueBd(contex));
        txtNombreBeneficiario.setTypeface(myTypefaceMedium);
        txtEdadBeneficiario.setTypeface(myTypefaceMedium);
        txtParentesco.setTypeface(myTypefaceMedium);
        editNombreBeneficiario.setTypeface(myTypefaceLigth);
        editEdadBeneficiario.setTypeface(myTypefaceLigth);
        editParentesco.setTypeface(myTypefaceLigth);
        btnContinuar.setTypeface(myTypefaceLigth);

        // Tags the continue button with its row position, replaced on each rebind so a recycled
        // row always carries its current position.
        convertView.findViewById(R.id.btnContinuarDetallePlanExequial).setTag(position);

        // Positions start at zero and titles at one, so position 0 shows "Beneficiario 1".
        txtBeneficiario.setText("Beneficiario "+ (position+1));
        return convertView;
    }

    /**
     * Context used to load the typefaces in getView.
     */
    Context contex;
}
