/*
 * Shows a vertical list of three fixed menu entries and opens the matching screen when one is
 * tapped. loadMenu builds the entries and inicializaAdapter hands them to
 * AdapterMenuCorresponsalia, with this activity as the AdapterInterface. The adapter reports taps
 * back through realizaIntent.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterMenuCorresponsalia;
import com.minotix.dddedo.interfaces.AdapterInterface;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;

import java.util.ArrayList;

public class ActivityWPlay extends AppCompatActivity implements AdapterInterface {

    private RecyclerView recyclerWplay;
    ArrayList<ServiciosVO> serviciosVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wplay);
        Utils.buttonBack(this, true);
        TextView textTitulo;
        textTitulo = findViewById(R.id.textTitulo);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));

        recyclerWplay = findViewById(R.id.recyclerWplay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerWplay.setLayoutManager(linearLayoutManager);
        // loadMenu must run first, because the adapter is built from serviciosVO, which stays null
        // until loadMenu assigns it.
        loadMenu();
        inicializaAdapter();
    }

    /**
     * Each entry's first value is the id that realizaIntent switches on, so the ids here and the
     * cases there must stay in step.
     */
    public void loadMenu() {
        serviciosVO = new ArrayList<>();
        serviciosVO.add(new ServiciosVO("1", "icon_rec_saldo", getResources().getString(R.string.RecargarSaldo)));
        serviciosVO.add(new ServiciosVO("2", "icon_retiro_ja", getResources().getString(R.string.pago)));
        serviciosVO.add(new ServiciosVO("3", "icon_reg_user", getResources().getString(R.string.RegUsuario)));
    }

    public void inicializaAdapter() {
        AdapterMenuCorresponsalia adapter = new AdapterMenuCorresponsalia(serviciosVO, this, this);
        recyclerWplay.setAdapter(adapter);
    }

    @Override
    public void realizaIntent(ServiciosVO serviciosVO) {


        // Matches the id as a string; an id without a case, such as "4", opens nothing.
        switch (serviciosVO.getId()) {
            case "1":
                startActivity(new Intent(this, ActivityRecargaWPlay.class));
                break;
            case "2":
                startActivity(new Intent(this, ActivityPagoWPlay.class));
                break;
            case "3":
                startActivity(new Intent(this, ActivityRegistroWplay.class));
                break;
        }
    }
}
