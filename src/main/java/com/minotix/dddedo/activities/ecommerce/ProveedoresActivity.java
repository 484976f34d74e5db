/*
 * Lists the aisles' providers in a vertical list, with cart and search shortcuts in its header.
 * onCreate binds the views and gets the repository from Utils. It then attaches an adapter, asks
 * the repository to fetch providers from the network if a connection is available, and refreshes
 * the cart badge. The adapter is built with a null last argument, and this class never passes it a
 * list of its own.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProveedores;
import com.minotix.dddedo.util.Utils;

public class ProveedoresActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerProvs;
    private FrameLayout frameCart;
    private ImageView imgsearch;
    private TextView txtBadge;
    private ImageView ivCard;

    private AdapterCatProveedores adapter;
    private EcommerceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proveedores);

        Utils.buttonBack(this, true);

        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        // The frame around the cart icon and the icon itself both lead to the cart, so a tap
        // anywhere on that area opens it.
        frameCart.setOnClickListener(this);
        imgsearch = findViewById(R.id.imgsearch);
        recyclerProvs = (RecyclerView) findViewById(R.id.recyclerProvs);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        ivCard = (ImageView) findViewById(R.id.imgcart);
        
        repository = Utils.getInstanceRepository(this);

        recyclerProvs.setHasFixedSize(true);
        recyclerProvs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AdapterCatProveedores(this, this, 1, null);
        recyclerProvs.setAdapter(adapter);

        // loadData runs on every creation of the activity, including re-creation after a
        // configuration change, so each one issues a new network request.
        loadData();

        Utils.updateCountCar(this, txtBadge, repository);

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }

    /**
     * Asks the server for the aisles and their providers. When offline, the user only gets the
     * no-internet toast.
     */
    private void loadData() {
        if(!Utils.haveInternet(this)){
            Utils.toastNoInternet(this);
        } else {
            repository.getPasilloRepository().getProveedoresFromNetwork();
        }
    }

    @Override
    public void onClick(View view) {
        // Views other than the cart frame, the cart icon and the search icon fall through with no effect.
        switch (view.getId()){
            case R.id.frameCart:
            case R.id.imgcart:
                Utils.changeToCarrito(this);
                break;
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
        }
    }

}
