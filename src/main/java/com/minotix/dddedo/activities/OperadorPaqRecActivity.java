/*
 * Lists the sub-services of one operator, whose name and items arrive in the intent extras
 * "OPERADOR" and "data". The adapter is filtered by that name and calls realizaIntent when an item
 * is picked. realizaIntent routes on the item's idServicioDerivado to the package categories
 * screen, the recharge values screen or a game screen, and first writes the category name, and for
 * some items the DirecTV flag, into the shared Singleton for the next screen to read.
 */
package com.minotix.dddedo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.adapter.AdapterOperadorRecPaq;
import com.minotix.dddedo.interfaces.AdapterMenuNew;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;

public class OperadorPaqRecActivity extends AppCompatActivity implements AdapterMenuNew {

    private TextView textTitulo;
    private TextView textOperador;
    private RecyclerView recyclerpaqOp;
    AdapterOperadorRecPaq adapterOperadorRecPaq;
    Singleton single;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operador_paq_rec);

        Utils.buttonBack(this,true);
        textTitulo = findViewById(R.id.textTitulo);
        textTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
        textOperador = findViewById(R.id.textOperador);
        textOperador.setTypeface(Tipografia.HelveticaNeueBd(this));

        recyclerpaqOp = findViewById(R.id.recyclerpaqOp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerpaqOp.setLayoutManager(layoutManager);
        recyclerpaqOp.setHasFixedSize(true);

        single = Singleton.getInstance();

        Intent intent = getIntent();
        String titOper = intent.getStringExtra("OPERADOR");
        ArrayList<SubServiciosPrincipalesVO> array = (ArrayList<SubServiciosPrincipalesVO>) intent.getSerializableExtra("data");
        textOperador.setText(titOper);
        // The activity is passed both as the context and as the AdapterMenuNew listener whose
        // realizaIntent the adapter calls.
        adapterOperadorRecPaq = new AdapterOperadorRecPaq(this, array, this);
        // The substring match is case-sensitive: "DirecTV" anywhere in the name switches the title
        // to the recharges string, otherwise the layout's own title stays.
        if (titOper.contains("DirecTV") || titOper.contains("Exito") || titOper.contains("flashMobile") ) {
            textTitulo.setText(getResources().getString(R.string.recargas));
        }
        // The adapter is filtered by the operator name before it is attached, so the list first
        // appears already filtered.
        adapterOperadorRecPaq.filter(titOper);
        recyclerpaqOp.setAdapter(adapterOperadorRecPaq);
    }

    @Override
    public void realizaIntent(SubServiciosPrincipalesVO item) {
        // Ids are compared as strings. For example, "13" stores "Movistar" and opens the package
        // categories screen.
        if (item.getIdServicioDerivado().equals("2")){
            single.setNombreCategoria("Claro");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("4")){
            single.setNombreCategoria("Tigo");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("1212")){
            single.setNombreCategoria("Virgin");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("12")){
            // For id "12" the item's own service name is stored unchanged, unlike the fallback
            // branch, which lowercases it.
            single.setNombreCategoria(item.getServicio());
            startActivity( new Intent(this, ActivityValoresParaRecarga.class));
        }else if (item.getIdServicioDerivado().equals("13")){
            single.setNombreCategoria("Movistar");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("14")){
            single.setNombreCategoria("Avantel");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("15")){
            single.setNombreCategoria("Etb");
            startActivity( new Intent(this, ActivityCategoriaPaquetes.class));
        }else if (item.getIdServicioDerivado().equals("201801")){
            // These two ids open their screens without setting any Singleton value.
            startActivity( new Intent(this, Activity_MiJugada.class));
        }else if(item.getIdServicioDerivado().equals("201802")) {
            startActivity(new Intent(this, ActivityWPlay.class));
        }else{
            // Any other id falls through here. The DirecTV flag is "si" only for an exact
            // "DirecTV" service name, and the stored name is lowercased, so "Exito" becomes
            // "exito".
            if (item.getServicio().equals("DirecTV"))
                single.setIsDirectTV("si");
            else
                single.setIsDirectTV("no");
            single.setNombreCategoria(item.getServicio().toLowerCase());
            startActivity(new Intent(this, ActivityValoresParaRecarga.class));
        }
    }
}
