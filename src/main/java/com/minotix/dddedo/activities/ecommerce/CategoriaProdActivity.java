/*
 * Shows the products of one category in a two-column vertical grid. The caller's intent carries a
 * String map under "data_peticion": its "nombre_categoria" entry, upper-cased, becomes the title,
 * and the whole map goes to AdapterCatProd, which fills the grid. The cart badge count comes from
 * the shared repository. The search and cart icons open the matching screens through Utils.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProd;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class CategoriaProdActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerCatProd;
    private AdapterCatProd adapterCatProd;
    private TextView textCategoriaProd;
    private ImageView imgsearch;
    private TextView txtBadge;
    private ImageView ivCard;
    private EcommerceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoria_prod);
        Utils.buttonBack(this, true);
        imgsearch = findViewById(R.id.imgsearch);
        recyclerCatProd = findViewById(R.id.recyclerCatProd);
        textCategoriaProd = findViewById(R.id.textCategoriaProd);
        txtBadge = findViewById(R.id.cart_badge);
        ivCard = findViewById(R.id.imgcart);

        GridLayoutManager llmanager = new GridLayoutManager(this, 2);
        llmanager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerCatProd.setLayoutManager(llmanager);
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip re-measuring itself.
        recyclerCatProd.setHasFixedSize(true);

        // The extra and its "nombre_categoria" key must both be present, or the next line throws a
        // NullPointerException.
        HashMap<String, String> dataPeticion = (HashMap<String, String>) getIntent().getSerializableExtra("data_peticion");
        textCategoriaProd.setText(dataPeticion.get("nombre_categoria").toUpperCase());

        repository = Utils.getInstanceRepository(this);
        adapterCatProd = new AdapterCatProd(this, this, dataPeticion);
        recyclerCatProd.setAdapter(adapterCatProd);
        Utils.updateCountCar(this, txtBadge, repository);

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the two icons registered in onCreate reach here; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
            case R.id.imgcart:
                Utils.changeToCarrito(this);
                break;
        }

    }
}
