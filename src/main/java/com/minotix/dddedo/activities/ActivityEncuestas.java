/*
 * Shows the surveys the shop can answer and opens the tapped one in ActivityVerEncuestas. onCreate
 * builds one adapter over the activity's `encuestas` list and attaches it to the recycler.
 * onResume starts AsyncTaskEncuestas with that same list and adapter, so the list is reloaded each
 * time the screen comes back into view. The adapter is given this activity as its
 * InterfaceEncuesta, and intentEncuestas passes the chosen survey's fields on as extras.
 */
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
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.encuestasVO;

import java.util.ArrayList;

/**
 * Encuestas que la tienda puede responder, una por banner; tocar una la abre en
 * ActivityVerEncuestas.
 */
public class ActivityEncuestas extends AppCompatActivity implements InterfaceEncuesta {

    /**
     * The list is owned here but filled by AsyncTaskEncuestas. It is final so the adapter and
     * every task started in onResume share one list instance.
     */
    private final ArrayList<encuestasVO> encuestas = new ArrayList<>();
    private AdapterEncuestas adapterEncuestas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuestas);
        Utils.buttonBack(this, true);

        int ancho = getResources().getDisplayMetrics().widthPixels;
        // The adapter gets the screen width and half of it, for example 1080 and 540 on a 1080 px
        // wide screen. The last argument registers this activity as the InterfaceEncuesta
        // callback.
        adapterEncuestas = new AdapterEncuestas(encuestas, this, ancho, ancho / 2, this);
        RecyclerView recyclerEncuestas = findViewById(R.id.recyclerEncuestas);
        recyclerEncuestas.setLayoutManager(new LinearLayoutManager(this));
        recyclerEncuestas.setAdapter(adapterEncuestas);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Una encuesta respondida deja de aparecer al volver.
        if (Utils.haveInternet(getApplicationContext())) {
            // If there is no connection, the list keeps whatever it already held and only a toast
            // is shown.
            new AsyncTaskEncuestas(this, encuestas, adapterEncuestas).execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    @Override
    public void intentEncuestas(encuestasVO encuesta) {
        // Each value goes under a Constans key, so renaming a key here also changes where
        // ActivityVerEncuestas has to look for it.
        Intent intent = new Intent(this, ActivityVerEncuestas.class);
        intent.putExtra(Constans.PROVEEDOR, encuesta.getProvider());
        intent.putExtra(Constans.LINKENCUESTA, encuesta.getItem());
        intent.putExtra(Constans.TYPEENCUESTA, encuesta.getType());
        intent.putExtra(Constans.IMAGEENCUESTA, encuesta.getImage());
        intent.putExtra(Constans.USERENCUESTA, encuesta.getUser());
        startActivity(intent);
    }
}
