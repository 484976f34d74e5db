/*
 * Shows the correspondent-service menu as a list of three fixed entries and opens the screen
 * chosen. loadMenu has to run before inicializaAdapter, which hands that list to the adapter along
 * with this activity as the callback answered by realizaIntent.
 */
package com.minotix.dddedo.activities.Psp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityCapture;
import com.minotix.dddedo.adapter.AdapterMenuCorresponsalia;
import com.minotix.dddedo.interfaces.AdapterInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;

import java.util.ArrayList;

//Clase que muestra el menu de corresponsalia
public class ActivityCorresponsalia extends AppCompatActivity implements AdapterInterface {

    private RecyclerView recyclerMenucorrespo;
    ArrayList<ServiciosVO> serviciosVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corresponsalia);
        recyclerMenucorrespo = (RecyclerView) findViewById(R.id.recyclerMenucorrespo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerMenucorrespo.setLayoutManager(linearLayoutManager);

        loadMenu();
        inicializaAdapter();

        Utils.buttonBack(this, true);
    }

    //Carga el menu de corresponsalia en la lista del recycler
    public void loadMenu() {
        serviciosVO = new ArrayList<>();
        // The order of these calls sets the order on screen; the id string, not the position,
        // selects the target in realizaIntent.
        serviciosVO.add(new ServiciosVO("3", "icon_codigobarr", getResources().getString(R.string.cod_barras)));
        serviciosVO.add(new ServiciosVO("1", "icon_convenios", getResources().getString(R.string.busqueda_convenios)));
        serviciosVO.add(new ServiciosVO("2", "icon_busq_tiposerv", getResources().getString(R.string.busqueda_tipo_serv)));
    }

    public void inicializaAdapter() {
        AdapterMenuCorresponsalia adapterMenuCorresponsalia = new AdapterMenuCorresponsalia(serviciosVO, this, this);
        recyclerMenucorrespo.setAdapter(adapterMenuCorresponsalia);
    }

    @Override
    public void realizaIntent(ServiciosVO serviciosVO) {

        // Entry "1" starts the agreement search with no extras, so it lists every agreement; "2"
        // goes through the category search first; "3" opens the capture screen with
        // ID_EMPRESA_CONV set to "0". An id that matches no case does nothing.
        switch (serviciosVO.getId()) {
            case "1":
                startActivity(new Intent(this, ActivityBusquedaConvenio1.class));
                break;

            case "2":
                startActivity(new Intent(this, ActivityBusqTipoServ.class));
                break;
            case "3":
                Intent i = new Intent(this, ActivityCapture.class);
                i.putExtra("ID_EMPRESA_CONV","0");
                startActivity(i);
                break;

        }

    }
}
