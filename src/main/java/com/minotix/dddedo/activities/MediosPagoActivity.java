/*
 * Lists payment options in a vertical RecyclerView and opens a different screen depending on which
 * option is tapped. The list is built in code, the adapter is given this activity as its MedioPago
 * listener, and selections come back through realizaIntent, which chooses a screen by the option's
 * string id.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterMediosPago;
import com.minotix.dddedo.interfaces.MedioPago;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.vo.MediosPagoVO;

import java.util.ArrayList;

public class MediosPagoActivity extends AppCompatActivity implements MedioPago {

    private RecyclerView recyclermedios;
    private ArrayList<MediosPagoVO> mediosPago;
    private AdapterMediosPago adapterMediosPago;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_medios_pago );

        TextView textView = (TextView)findViewById( R.id.txtTitulo );

        recyclermedios = (RecyclerView) findViewById(R.id.recyclermedios);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclermedios.setLayoutManager(layoutManager);

        // The list has to exist before the adapter is built, because the adapter receives it in
        // its constructor.
        cargarInformacion();
        inicializaAdaptador();

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    public void cargarInformacion()
    {
        // Each entry is built from an id, a resource-like key and a display label. realizaIntent
        // routes on the id alone.
        mediosPago = new ArrayList<>();
        mediosPago.add(new MediosPagoVO("1","nequi","Nequi"));
        mediosPago.add(new MediosPagoVO("3","powwi_logo","Powwi"));
    }

    public void inicializaAdaptador()
    {
        // Passing the activity as the MedioPago argument routes item clicks back to realizaIntent.
        adapterMediosPago = new AdapterMediosPago(this, mediosPago, MediosPagoActivity.this);
        recyclermedios.setAdapter(adapterMediosPago);
    }

    @Override
    public void realizaIntent( MediosPagoVO mediosPagoVO ) {
        // Ids are compared as strings. An id with no matching branch does nothing.
        if (mediosPagoVO.getId().equals("1")){
            startActivity(new Intent(MediosPagoActivity.this, MenuNequiActivity.class));
        } else if (mediosPagoVO.getId().equals("2")){

            // Reads the stored "tpaga" role flag. When it is false, a no-permission toast is shown
            // instead of opening the screen.
            boolean tpaga = (boolean) SharedPreferencesDDDEDO.getDataRoles(MediosPagoActivity.this).get("tpaga");

            if(tpaga){
                startActivity(new Intent(MediosPagoActivity.this, ActivityTpagaBilletera.class));
            } else {
                Toast.makeText(MediosPagoActivity.this, getString(R.string.usuario_sin_permisos_pedidos), Toast.LENGTH_SHORT).show();
            }
        } else if (mediosPagoVO.getId().equals("3")){

            startActivity(new Intent(MediosPagoActivity.this, ActivityMonederoPowwi.class));

        }
    }
}
