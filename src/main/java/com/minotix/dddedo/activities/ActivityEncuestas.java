package com.minotix.dddedo.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskEncuestas;
import com.minotix.dddedo.adapter.AdapterEncuestas;
import com.minotix.dddedo.interfaces.InterfaceEncuesta;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.vo.encuestasVO;

import java.util.ArrayList;

/**
 * Encuestas SuperVeci abiertas para la tienda; tocar una la abre en ActivityVerEncuestas.
 */
public class ActivityEncuestas extends AppCompatActivity implements InterfaceEncuesta {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuestas);
        ArrayList<encuestasVO> encuestas = new ArrayList<>();
        int ancho = getResources().getDisplayMetrics().widthPixels;
        AdapterEncuestas adapter = new AdapterEncuestas(encuestas, this, ancho, ancho / 2, this);
        RecyclerView recyclerEncuestas = findViewById(R.id.recyclerEncuestas);
        recyclerEncuestas.setLayoutManager(new LinearLayoutManager(this));
        recyclerEncuestas.setAdapter(adapter);
        new AsyncTaskEncuestas(this, encuestas, adapter).execute();
    }

    @Override
    public void intentEncuestas(encuestasVO encuesta) {
        // ActivityVerEncuestas (la encuesta en una pagina web) llega con el tema de comunidad.
        Intent intent = new Intent().setClassName(this, getPackageName() + ".activities.ActivityVerEncuestas");
        intent.putExtra("provider", encuesta.getProvider());
        intent.putExtra(Constans.LINKENCUESTA, encuesta.getItem());
        intent.putExtra(Constans.TYPEENCUESTA, encuesta.getType());
        intent.putExtra(Constans.IMAGEENCUESTA, encuesta.getImage());
        intent.putExtra(Constans.USERENCUESTA, encuesta.getUser());
        startActivity(intent);
    }
}
