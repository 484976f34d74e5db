/*
 * Lists the products of one subcategory, taking its request data from the "data_peticion" intent
 * extra. The "nombre_proveedor" entry chooses the loader: a non-empty name goes to makePetition
 * and an empty one to makePetitionConsProdCat. The same choice holds for the first page and for
 * each page the scroll listener asks for. The aptoCarga flag limits scroll loading to one pending
 * request and is reopened through convertTrue(true). The adapter reports back through this
 * activity's ProductosInterface methods, and on destroy the stored product rows are deleted.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProducto;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class ProductosActivity extends AppCompatActivity implements View.OnClickListener, ProductosInterface {

    /**
     * Map read from the launching intent; it must hold "id_subcategoria" and "nombre_proveedor",
     * because a missing map or a null name throws a NullPointerException below.
     */
    private HashMap<String, String> dataPeticion;
    private ImageView imgsearch;
    private RecyclerView recyclerCatProducto;
    private LinearLayout noDataBusq;
    private TextView txtBadge;
    private FrameLayout frameCart;
    private ImageView ivCard;
    private ProgressDialog progressDialog;
    private EcommerceRepository repository;
    private AdapterCatProducto adapterCatProducto;
    /**
     * Page number for requests; it starts at 1 and goes up once per scroll-triggered load.
     */
    private int offset = 1;
    /**
     * True when a new scroll-triggered load may start; it is cleared as a load begins.
     */
    private boolean aptoCarga = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productos);
        // Lets vector drawables be loaded from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);

        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);
        noDataBusq = (LinearLayout) findViewById(R.id.noDataBusq);
        imgsearch = (ImageView) findViewById(R.id.imgsearch);
        recyclerCatProducto = (RecyclerView) findViewById(R.id.recyclerProducto);
        txtBadge = (TextView) findViewById(R.id.cart_badge);
        ivCard = (ImageView) findViewById(R.id.imgcart);
        dataPeticion = (HashMap<String, String>) getIntent().getSerializableExtra("data_peticion");
        String id = dataPeticion.get("id_subcategoria");
        repository = Utils.getInstanceRepository(this);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);


        // The screen size in pixels is passed to the adapter as its width and height arguments.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        recyclerCatProducto.setLayoutManager(llm);
        recyclerCatProducto.setHasFixedSize(true);
        adapterCatProducto = new AdapterCatProducto(this, this, width, size.y, id, null, this);
        recyclerCatProducto.setAdapter(adapterCatProducto);

        // An empty provider name selects the category query; any other value selects makePetition.
        if (!dataPeticion.get("nombre_proveedor").equals("")) {
            makePetition(offset);
        } else {
            makePetitionConsProdCat(offset);
        }

        Utils.updateCountCar(this, txtBadge, repository);

        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);


        // Pagination: request the next page when the end of the list is reached
        recyclerCatProducto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 4 visible children starting at position 16 of 20 items give 4 + 16 = 20
                // >= 20, which requests page 2 once, and no further page is requested until
                // aptoCarga is reset.
                if (dy > 0)
                {
                    int visibleItemCount = llm.getChildCount();
                    int totalItemCount = llm.getItemCount();
                    int firstVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition();

                    if(aptoCarga) {
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                            aptoCarga = false;
                            offset++;
                            // Repeats the loader choice made in onCreate, so later pages use the
                            // same query as the first.
                            if (!dataPeticion.get("nombre_proveedor").equals("")) {
                                makePetition(offset);
                            } else {
                                makePetitionConsProdCat(offset);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void convertTrue(Boolean apto) {
        if(apto)
            aptoCarga = true;
    }

    private void makePetition(int offset) {
        // With no connection a toast is shown; offset and aptoCarga are left as they are, so after
        // a scroll-triggered call the gate stays closed until convertTrue(true) arrives.
        if (!Utils.haveInternet(this)) {
            Utils.toastNoInternet(this);
        }

    }

    private void makePetitionConsProdCat(int offset) {
        if (!Utils.haveInternet(this)) {
            Utils.toastNoInternet(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
            case R.id.frameCart:
            case R.id.imgcart:
                Utils.changeToCarrito(this);
                break;
        }
    }

    @Override
    public void validaNohayDatos(int tamano) {
        recyclerCatProducto.setVisibility(tamano == 0 ? View.GONE : View.VISIBLE);
        noDataBusq.setVisibility(tamano == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The guard lets onDestroy call this even when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Deletes the cached product rows so they don't carry over to the next opening of this
        // screen.
        repository.getProductoRepository().deleteAll();
    }
}
