/*
 * Shows a grid of recharge amounts for one operator and hands the chosen amount on. The amounts
 * come from the valores_recargas array, and the "item_operador" extra is an index into the nombres
 * and iconos arrays, which sets the title and the header icon. Tapping a cell starts
 * HacerRecargaActivity with the operator's name, its icon name and the amount in that cell.
 * Without the extra, the title stays generic and taps do nothing.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterRecarga;
import com.minotix.dddedo.util.Tipografia;

public class RecargaOperador extends Activity implements View.OnClickListener {

    private TextView tituloRecargar, btnDigitar;
    private Typeface font;

    private String[] nombres;
    private String[] valores;
    private String[] iconos;
    /**
     * Raw text of the "item_operador" extra. It is non-null only when extras were present, and it
     * is parsed again on each tap.
     */
    private String operador;
    private ImageView iconoHeader;

    private GridView ListaValoresRecargar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recargas_operador);
        Log.e("TAG", "RecargaOperador");
        tituloRecargar = (TextView) findViewById(R.id.tituloRecargar);
        btnDigitar = (TextView) findViewById(R.id.btnDigitar);

        iconoHeader=(ImageView)findViewById(R.id.iconoHeader);
        font = Tipografia.HelveticaNeueLight(getApplicationContext());


        ListaValoresRecargar = (GridView) findViewById(R.id.ListaValoresRecargar);

        tituloRecargar.setTypeface(font);
        btnDigitar.setTypeface(font);

        nombres = getResources().getStringArray(R.array.nombres_operadores);
        iconos = getResources().getStringArray(R.array.iconos_operadores_peq);
        valores = getResources().getStringArray(R.array.valores_recargas);

        AdapterRecarga adapter = new AdapterRecarga(this, valores, font);
        ListaValoresRecargar.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String item_operador = extras.getString("item_operador");
            // The extra must be a decimal index that is valid in both nombres and iconos. For
            // example, "2" picks nombres[2] for the title and iconos[2] for the icon.
            int position = Integer.parseInt(item_operador);
            operador = item_operador;
            tituloRecargar.setText(getResources().getString(R.string.recargas) + " " + nombres[position]);
            // Entries of iconos are drawable names, not ids, so they are resolved here against
            // this package's drawable resources.
            int iconoId = getResources().getIdentifier(iconos[position], "drawable", getPackageName());
            final Drawable img1Drawable = getResources().getDrawable(iconoId);
            iconoHeader.setImageDrawable(img1Drawable);
        } else {
            tituloRecargar.setText(getResources().getString(R.string.recargas));
        }

        ListaValoresRecargar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Guards the case with no extras, where no operator index exists to index nombres
                // and iconos.
                if (operador == null) return;
                Intent itemValor=new Intent(RecargaOperador.this,HacerRecargaActivity.class);
                // position comes from the grid built on valores; the operator is the one chosen by
                // the "item_operador" extra.
                itemValor.putExtra("operador", nombres[Integer.parseInt(operador)]);
                itemValor.putExtra("icono", iconos[Integer.parseInt(operador)]);
                itemValor.putExtra("valorRecarga", valores[position]);
                startActivity(itemValor);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
