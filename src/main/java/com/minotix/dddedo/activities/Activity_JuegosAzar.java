/*
 * Shows a two-column grid with two fixed game entries and a welcome text in the light typeface.
 * cargarInformacion builds the entries and inicializaAdaptador hands them to AdapterJuegosAzar;
 * this activity adds no click handling of its own.
 */
package com.minotix.dddedo.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterJuegosAzar;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.JuegosAzarVO;

import java.util.ArrayList;

public class Activity_JuegosAzar extends AppCompatActivity {

    private TextView txtBienvenido;
    private RecyclerView recyclerJuegosAzar;
    private AdapterJuegosAzar adapterJuegosAzar;
    private ArrayList<JuegosAzarVO> juegosAzar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juegos_azar);
        txtBienvenido = findViewById(R.id.txtBienvenido);

        txtBienvenido.setTypeface(Tipografia.HelveticaNeueLight(this));
        recyclerJuegosAzar = findViewById(R.id.recyclerJuegosAzar);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerJuegosAzar.setLayoutManager(layoutManager);
        // cargarInformacion must come first, since the adapter is built from juegosAzar, which is
        // null until then.
        cargarInformacion();
        inicializaAdaptador();

    }

    public void cargarInformacion() {
        juegosAzar = new ArrayList<>();
        // Each entry is built from three strings whose use is decided by AdapterJuegosAzar; the
        // order of the adds is the grid order.
        juegosAzar.add(new JuegosAzarVO("1", "mijugada", "Mi Jugada"));
        juegosAzar.add(new JuegosAzarVO("2", "wplay", "W Play"));

    }

    public void inicializaAdaptador() {
        adapterJuegosAzar = new AdapterJuegosAzar(this, juegosAzar);
        recyclerJuegosAzar.setAdapter(adapterJuegosAzar);
    }
}
