/*
 * Shows the product categories of one provider in a three-column grid, titled with the provider's
 * name in upper case. onCreate reads "id_proveedor" and "nombre_proveedor" from the launching
 * intent, packs them into a map and hands the map to AdapterCatProdProv. It also sets the cart
 * badge. Clicking the search icon opens search, and the cart frame or cart icon opens the cart.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProdProv;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ProveedorActivity extends AppCompatActivity implements  View.OnClickListener {

    private RecyclerView recyclerCatProv;
    private TextView textProveedor, txtBadge;
    private FrameLayout frameCart;
    private ImageView ivCard;
    private ImageView imgsearch;
    private EcommerceRepository repository;
    private AdapterCatProdProv adapterCatProdProv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proveedor);

        Utils.buttonBack(this, true);
        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);
        imgsearch = (ImageView)findViewById(R.id.imgsearch);
        recyclerCatProv = (RecyclerView) findViewById(R.id.recyclerCatProv);
        textProveedor = (TextView) findViewById(R.id.textProveedor);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        ivCard = (ImageView) findViewById(R.id.imgcart);
        repository = Utils.getInstanceRepository(this);
        // Three columns per row; the orientation call keeps rows stacked vertically.
        GridLayoutManager llm = new GridLayoutManager(this,3);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        Intent intent = getIntent();
        String id_proveedor = intent.getStringExtra("id_proveedor");
        String nombre_proveedor = intent.getStringExtra("nombre_proveedor");
        recyclerCatProv.setLayoutManager(llm);
        recyclerCatProv.setHasFixedSize(true);

        // A null id or name is stored as is, but a null name then throws a NullPointerException at
        // toUpperCase below.
        HashMap<String, String> dataPeticion =  new HashMap<>();
        dataPeticion.put("id_proveedor",id_proveedor);
        dataPeticion.put("nombre_proveedor",nombre_proveedor);
        adapterCatProdProv = new AdapterCatProdProv(this, this, dataPeticion, null);
        recyclerCatProv.setAdapter(adapterCatProdProv);
        textProveedor.setText(nombre_proveedor.toUpperCase());

        // Sets the badge from the count kept in the repository.
        Utils.updateCountCar(this, txtBadge, repository);
        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
            // Both cart views lead to the same screen.
            case R.id.frameCart:
            case R.id.imgcart:
                Utils.changeToCarrito(this);
                break;
        }
    }
}
