/*
 * Full-screen version of the top-50 product list, shown as a two-column grid with cart and search
 * buttons and a cart badge. onCreate wires the views, builds the adapter and scroll listener,
 * requests page 1 through AsynkTaskConsultarProdMasVend and refreshes the badge count from the
 * repository. The task calls back through MasVendidosInterface to toggle the progress dialog,
 * re-enable paging (convertTrue) and hide an empty list (validaNohayDatos). offset and aptoCarga
 * hold the paging state that keeps one page request in flight at a time. onDestroy empties the
 * repository returned by getMasPedidProdRepository.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskConsultarProdMasVend;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterMasVendProducto;
import com.minotix.dddedo.interfaces.Ecommerce.MasVendidosInterface;
import com.minotix.dddedo.util.Utils;

public class MasVendidosActivity extends AppCompatActivity implements View.OnClickListener, MasVendidosInterface {

    private AdapterMasVendProducto adapterMasVendProducto;
    private FrameLayout frameCart;
    private ImageView imgsearch;
    private TextView cart_badge;
    private RecyclerView recyclerProductoMasVend;
    private String subCategoria = "top50";
    private ProgressDialog progressDialog;
    private EcommerceRepository repository;
    /**
     * The page number of the last requested page. It starts at 1 for the request made in onCreate.
     */
    private int offset = 1;
    /**
     * Set false while a page request is outstanding, and set back by convertTrue(true) or when
     * the request cannot be sent.
     */
    private boolean aptoCarga = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mas_vendidos);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Utils.buttonBack(this, true);
        progressDialog = new ProgressDialog(this);
        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        imgsearch = (ImageView)findViewById(R.id.imgsearch);
        cart_badge = (TextView)findViewById(R.id.cart_badge);
        recyclerProductoMasVend = (RecyclerView)findViewById(R.id.recyclerProductoMasVend);
        // Cart and search clicks both go to onClick, which tells them apart by view id.
        frameCart.setOnClickListener(this);
        imgsearch.setOnClickListener(this);
        repository = Utils.getInstanceRepository(this);
        // A span count of 2 lays products out in two columns. The
        // findFirstCompletelyVisibleItemPosition value used below refers to adapter positions, not
        // rows.
        final GridLayoutManager llm = new GridLayoutManager(this, 2);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProductoMasVend.setLayoutManager(llm);
        recyclerProductoMasVend.setHasFixedSize(true);
        // Unlike MasPedidoFragment, the last adapter argument is null here.
        adapterMasVendProducto = new AdapterMasVendProducto(this, this, subCategoria, this, null);
        recyclerProductoMasVend.setAdapter(adapterMasVendProducto);
        recyclerProductoMasVend.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger a page load.
                if(dy > 0){
                    int numItemVisibles = llm.getChildCount();
                    int totalItem = llm.getItemCount();
                    int firstItemPos = llm.findFirstCompletelyVisibleItemPosition();
                    // Loading starts when visible items plus the first fully visible position
                    // reach the total. For example, 4 visible items from position 16 with 20 items
                    // loaded gives 4 + 16 = 20 >= 20.
                    if(aptoCarga && ((numItemVisibles+firstItemPos) >= totalItem)){
                        aptoCarga=false;
                        // Incremented before the request. On failure aptoCarga stays false. Without
                        // a connection it is decremented again and aptoCarga is set back, so the
                        // page is retried.
                        offset++;
                        makePetitionMasVendidos(offset);
                    }
                }
            }
        });
        makePetitionMasVendidos(offset);
        // The cart badge is filled once here from the repository. Nothing shown in this class
        // updates it later.
        Utils.updateCountCar(this, cart_badge,repository);
    }

    /**
     * The request is sent with the parameter value. The offline rollback adjusts the field.
     */
    private void makePetitionMasVendidos(int offset) {
        if(Utils.haveInternet(this)){
            new AsynkTaskConsultarProdMasVend(this, subCategoria, offset,this).execute();
        }else{
            Utils.toastNoInternet(this);
            // The guard ties the rollback to a scroll-triggered request. The initial call from
            // onCreate runs with aptoCarga true, so offset stays 1 and nothing is undone.
            if(!aptoCarga){
                this.offset--;
                aptoCarga = true;
            }
        }
    }

    @Override
    public void convertTrue(Boolean success) {
        // When success is false, aptoCarga stays false and scrolling requests no more pages.
        if(success){
            aptoCarga = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to views registered in onCreate. Any other id does nothing.
        switch (v.getId()){
            case R.id.frameCart:
                Utils.changeToCarrito(this);
                break;
            case R.id.imgsearch:
                Utils.changeToSearch(this);
                break;
        }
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
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int dato) {
        // A count of 0 hides the grid. Any other value makes it visible.
        recyclerProductoMasVend.setVisibility(dato == 0? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Empties the repository behind getMasPedidProdRepository when the activity ends, so a
        // later visit starts from an empty store.
        repository.getMasPedidProdRepository().deleteAll();
    }
}
