/*
 * Shows the promotions screen. onCreate binds the cart and search controls and sets up a vertical
 * list whose AdapterPromociones gets the full screen size. It then updates the cart badge and
 * calls peticionBanner, which starts four promotion tasks, each given this activity, one after
 * another. With no connection it only shows a toast. Clicking the search icon opens search, and
 * both cart views open the cart.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT1;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT3;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT4;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPromociones;
import com.minotix.dddedo.util.Utils;

public class PromocionesActivity extends AppCompatActivity implements  View.OnClickListener {
    private EcommerceRepository repository;
    private ImageView imgsearch;
    private RecyclerView recyclerPromos;
    private TextView txtBadge;
    private FrameLayout frameCart;
    private ImageView ivCard;
    private AdapterPromociones adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promociones);

        Utils.buttonBack(this, true);
        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);
        imgsearch = (ImageView)findViewById(R.id.imgsearch);
        recyclerPromos = (RecyclerView) findViewById(R.id.recyclermasPromos);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        ivCard = (ImageView) findViewById(R.id.imgcart);
        repository = Utils.getInstanceRepository(this);

        // Screen width and height in pixels are passed unchanged to the adapter.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerPromos.setLayoutManager(llm);
        // PromocionesFragment passes itself in the last argument position, where this activity
        // passes null.
        adapter = new AdapterPromociones(this, this, width, height, 2, null);
        recyclerPromos.setAdapter(adapter);

        Utils.updateCountCar(this, txtBadge, repository);
        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        peticionBanner();
    }
    private void peticionBanner(){
        // Each execute call returns at once, so onCreate isn't blocked while the four requests
        // run.
        if (Utils.haveInternet(this)) {
            AsynkTaskPromocionesT1 promocionesT1 = new AsynkTaskPromocionesT1(this);
            promocionesT1.execute();

            AsynkTaskPromocionesT2 promocionesT2 = new AsynkTaskPromocionesT2(this);
            promocionesT2.execute();

            AsynkTaskPromocionesT3 promocionesT3 = new AsynkTaskPromocionesT3(this);
            promocionesT3.execute();

            AsynkTaskPromocionesT4 promocionesT4 = new AsynkTaskPromocionesT4(this);
            promocionesT4.execute();
        }else {
            Utils.toastNoInternet(this);
        }

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
            // Both the frame around the badge and the cart icon lead to the cart.
            case R.id.frameCart:
            case R.id.imgcart:
                Utils.changeToCarrito(this);
                break;
        }
    }
}
