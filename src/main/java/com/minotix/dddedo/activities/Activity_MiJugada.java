/*
 * Shows four fixed menu entries in a two-column grid and opens the matching screen when one is
 * tapped. loadMenu builds the entries, inicializaAdapter gives them to AdapterMenuCorresponsalia
 * with this activity as AdapterInterface, and taps come back to realizaIntent. The registration
 * entry differs from the others: it first records a marker in the shared Singleton and then opens
 * ActivityCapture.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterMenuCorresponsalia;
import com.minotix.dddedo.interfaces.AdapterInterface;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;

import java.util.ArrayList;

public class Activity_MiJugada extends AppCompatActivity implements AdapterInterface {

    private ProgressDialog progressDialog;
    private Singleton single = Singleton.getInstance();
    private RecyclerView recyclerMJ;
    ArrayList<ServiciosVO> serviciosVO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_jugada);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);
        TextView textTitulo;
        textTitulo = findViewById(R.id.textTitulo);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        recyclerMJ = findViewById(R.id.recyclerMJ);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerMJ.setLayoutManager(gridLayoutManager);
        loadMenu();
        // Order matters, because the adapter is built from serviciosVO, which loadMenu assigns.
        inicializaAdapter();
    }

    /**
     * The ids here must match the cases in realizaIntent, and the order of the adds is the grid
     * order, two per row.
     */
    public void loadMenu() {
        serviciosVO = new ArrayList<>();
        serviciosVO.add(new ServiciosVO("1", "icon_reg_user", getResources().getString(R.string.RegUsuario)));
        serviciosVO.add(new ServiciosVO("2", "icon_retiro_ja", getResources().getString(R.string.retiro)));
        serviciosVO.add(new ServiciosVO("3", "icon_cupo_polla", getResources().getString(R.string.asignar_cupo_polla)));
        serviciosVO.add(new ServiciosVO("4", "icon_rec_saldo", getResources().getString(R.string.RecargarSaldo)));
    }

    public void inicializaAdapter() {
        AdapterMenuCorresponsalia adapter = new AdapterMenuCorresponsalia(serviciosVO, this, this);
        recyclerMJ.setAdapter(adapter);
    }

    public void abrirManatee() {

        startActivity(new Intent(this, ActivityCapture.class));
    }

    @Override
    public void realizaIntent(ServiciosVO serviciosVO) {
        // Switches on the entry id as a string; an id with no case does nothing.
        switch (serviciosVO.getId()) {
            case "1":
                // Stored before abrirManatee starts ActivityCapture, so the value is already in
                // the Singleton when that screen runs; the other cases leave it unchanged.
                single.setVieneGirosDddedo("registro_mijugada");
                abrirManatee();
                break;
            case "2":
                startActivity(new Intent(this, ActivityRetiroMiJugada.class));
                break;
            case "3":
                startActivity(new Intent(this, ActivityAsignarCupoPolla.class));

                break;
            case "4":
                startActivity(new Intent(this, ActivityRecargaMiJugada.class));
                break;
        }
    }
}
