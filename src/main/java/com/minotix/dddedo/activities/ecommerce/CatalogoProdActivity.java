/*
 * Shows the catalogue categories in a three-column grid, with shortcuts to search and to the cart.
 * onCreate builds the category adapter, refreshes the cart badge from the repository and starts
 * AsyncTaskGetCatalogoProds. It passes null where CatalogoProdFragment passes itself as the
 * CategoriasInterface listener.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskGetCatalogoProds;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProdProv;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class CatalogoProdActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerCatProv;
    private FrameLayout frameCart;
    private TextView txtBadge,textProveedor;
    private ImageView imgsearch,ivCard;
    private AdapterCatProdProv adapterCatProdProv;
    private EcommerceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogoprod);
        Utils.buttonBack(this, true);
        
        frameCart = findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);

        imgsearch=findViewById(R.id.imgsearch);
        recyclerCatProv = findViewById(R.id.recyclerCatProv);
        textProveedor = findViewById(R.id.textProveedor);

        txtBadge = (TextView) findViewById(R.id.cart_badge);
        ivCard = findViewById(R.id.imgcart);

        repository = Utils.getInstanceRepository(this);
        // Three columns, scrolling vertically; fixed size lets the RecyclerView skip re-measuring
        // itself when items change.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCatProv.setLayoutManager(linearLayoutManager);
        recyclerCatProv.setHasFixedSize(true);


        // Gives the adapter provider id "0" and an empty provider name, the same values the
        // fragment uses.
        HashMap<String, String> proveedoresmap=new HashMap<String, String>();
        textProveedor.setText("CATEGORIAS");
        proveedoresmap.put("id_proveedor", "0");
        proveedoresmap.put("nombre_proveedor", "");
        // The activity is passed as context and as the second argument, with null as the fourth.
        adapterCatProdProv = new AdapterCatProdProv(this, this, proveedoresmap, null);
        recyclerCatProv.setAdapter(adapterCatProdProv);

        // Sets the badge count once at startup from the repository; nothing here refreshes it
        // later.
        Utils.updateCountCar(this, txtBadge, repository);
        makePetitionCatprod();

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
            // The cart icon and its surrounding frame both lead to the cart.
            case R.id.imgcart:
            case R.id.frameCart:
                Utils.changeToCarrito(this);
                break;
        }
    }

    /**
     * Asks the server for the catalogue's categories; only warns when there is no connection.
     */
    private void makePetitionCatprod(){
        if(!Utils.haveInternet(this)){
            Utils.toastNoInternet(this);
        } else {
            new AsyncTaskGetCatalogoProds(this, null).execute();
        }
    }
}
