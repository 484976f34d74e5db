/*
 * Lists three beneficiary rows, each starting with an empty name, age and relationship, through
 * AdapterDetallePlanExequial. Tapping a row shows a toast with its position. onClick reads a row
 * position from the tag of the clicked view's parent, so any view using this activity as its click
 * listener must sit inside a LinearLayout tagged with an Integer position.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterDetallePlanExequial;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.DatosBeneficiariosVO;

import java.util.ArrayList;
import java.util.List;

public class DetallePlanExequial2 extends Activity implements View.OnClickListener{

    /**Variable de instancia de Singleton*/
    private Singleton single = Singleton.getInstance();

    List<DatosBeneficiariosVO> listaDatosBeneficiarios;
    ListView listViewPlanExequialDetalle;

    AdapterDetallePlanExequial adapterDetallePlanExequial;

    /**
     * Sets how many blank entries onCreate adds, and so how many rows the list shows at start.
     */
    int numeroBeneficiarios = 3;

    Context contexto = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_exequial_detalle2);

        Log.e("TAG","DetallePlanExequial2");

        this.listViewPlanExequialDetalle = (ListView) findViewById(R.id.listViewPlanExequialDetalle);

        /**Añadir numeroBeneficiarios DatosBeneficiariosVO (información de valores vacíos)*/
        listaDatosBeneficiarios = new ArrayList<DatosBeneficiariosVO>();
        // Counts from 1 to numeroBeneficiarios inclusive, so the value 3 yields three entries at
        // list positions 0, 1 and 2.
        for (int i = 1; i <= numeroBeneficiarios; i++) {

            DatosBeneficiariosVO datosBeneficiariosVO = new DatosBeneficiariosVO();
            datosBeneficiariosVO.setNombreBeneficiario("");
            datosBeneficiariosVO.setEdadBeneficiario("");
            datosBeneficiariosVO.setParentescoBeneficiario("");
            listaDatosBeneficiarios.add(datosBeneficiariosVO);
        }
        adapterDetallePlanExequial = new AdapterDetallePlanExequial(DetallePlanExequial2.this,listaDatosBeneficiarios);
        listViewPlanExequialDetalle.setAdapter(adapterDetallePlanExequial);

        this.listViewPlanExequialDetalle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(contexto,"position = "+position,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets the light typeface on the txtEncabezadoPagarGiros header looked up in the current
     * layout.
     */
    private void fijarTipografiaEncabezado() {
        TextView txtEncabezadoPagarGiros = (TextView)findViewById(R.id.txtEncabezadoPagarGiros);
        Typeface fuenteLight = Tipografia.HelveticaNeueLight(getApplicationContext());
        txtEncabezadoPagarGiros.setTypeface(fuenteLight);
    }

    @Override
    public void onClick(View v) {
        // A parent that is not a LinearLayout fails the cast, and a null tag fails on unboxing to
        // int. With tag 2 the toast reads position=2.
        int position = (Integer) ((LinearLayout) v.getParent()).getTag();
        Toast.makeText(contexto,"position="+position,Toast.LENGTH_LONG).show();
    }
}
