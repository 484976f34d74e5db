/*
 * Shows the cart stored in the local repository and checks minimum order amounts before checkout.
 * setObserver subscribes to the cart LiveData; each emission refills the adapter, switches to the
 * empty view when needed, and recomputes totals from repository queries into fields. onClick reads
 * those fields to either show a warning toast or start PagoActivityMap with the amounts as extras.
 * MyCountDownTimerCart deletes every cart row when it finishes.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCarrito;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.util.Utils;

import java.util.List;

public class CartActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerCart;
    private AdapterCarrito adapterCarrito;
    private TextView subtotal, descuento;
    private Button btnTotal;
    private EcommerceRepository repository;

    LinearLayout noDataCart;
    /**
     * Recomputed from repository queries on every cart change and read by onClick.
     */
    private int valorTotal = 0, valorTotalsinDcto = 0, valorDcto = 0,
            valorPedido = 0, valorPedidoBono = 0,
            valorTotalProvItalo = 0,
            valorTotalProvAlpina = 0;
    private static final int VALOR_MAX_PEDIDO = 50000;
    private static final int VALOR_MAX_PEDIDO_ITALO = 20000;
    /**
     * Supplier names used as keys for getValorTotalByProv.
     */
    private String  proveedorItalo = "Italo",
                    proveedorAlpina = "Alpina";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cart);
        FirebaseAnalytics.getInstance(this).logEvent("carrito_dedo", null);

        subtotal = findViewById(R.id.subtotal);
        descuento = findViewById(R.id.descuento);
        btnTotal = findViewById(R.id.btnTotal);

        btnTotal.setOnClickListener(this);

        noDataCart = findViewById(R.id.noDataCart);

        adapterCarrito = new AdapterCarrito(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCart = findViewById(R.id.recyclerCart);
        recyclerCart.setLayoutManager(linearLayoutManager);
        recyclerCart.setAdapter(adapterCarrito);

        repository = Utils.getInstanceRepository(this);

        setObserver();
    }

    private void setObserver() {
        // Tied to this activity's lifecycle, so emissions stop when it is destroyed and resume
        // with the current data when it restarts.
        repository.getCarritoRepository().getAll().observe(this, new Observer<List<CarritoEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarritoEntity> carritoList) {
                adapterCarrito.addAll(carritoList);
                validaNohayDatos(carritoList.size());
                calcularTotales();
            }
        });
    }

    private void validaNohayDatos(int size) {
        recyclerCart.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        noDataCart.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: total 80000, pre-discount total 90000 and an Alpina subtotal of 15000 give
     * valorPedido 65000 and valorDcto 10000. The button then shows total_pagar followed by the
     * formatted 80000.
     */
    private void calcularTotales() {
        valorTotal = repository.getCarritoRepository().getValorTotalsinT3();
        valorTotalsinDcto = repository.getCarritoRepository().getValorTotalsinDctosinT3();

        valorTotalProvItalo = repository.getCarritoRepository().getValorTotalByProv(proveedorItalo);
        valorTotalProvAlpina = repository.getCarritoRepository().getValorTotalByProv(proveedorAlpina);

        // Both amounts exclude Alpina. valorPedido drives the general minimum check, and
        // valorPedidoBono is passed on as an extra.
        valorPedido = valorTotal - valorTotalProvAlpina;

        valorPedidoBono = valorTotal - valorTotalProvAlpina;

        valorDcto = valorTotalsinDcto - valorTotal;

        String valorSubtotal = Utils.nf().format(valorTotalsinDcto);
        String valorT = Utils.nf().format(valorTotal);
        String valorDct = Utils.nf().format(valorDcto);
        String txtBtTotalcart = getString(R.string.total_pagar)+" "+valorT;

        subtotal.setText(valorSubtotal);
        descuento.setText(valorDct);
        btnTotal.setText(txtBtTotalcart);
    }

    @Override
    public void onClick(View view) {
        if(view == btnTotal){
            if(adapterCarrito.getItemCount() != 0){

                // Alpina is checked first, so an Alpina subtotal of 15000 blocks checkout even
                // when the rest is large. With no Alpina items, 30000 from other suppliers hits
                // the general minimum. A cart of only 25000 in Alpina items makes valorPedido 0
                // and passes.
                if(valorTotalProvAlpina != 0 && valorTotalProvAlpina < 20000){
                    showToast(getString(R.string.valor_min_pedido_alpina));
                }else if(valorPedido != 0 && valorPedido < 50000) {
                    showToast(getString(R.string.valor_min_pedido));
                }else{
                    Intent pagoActivity = new Intent(this, PagoActivityMap.class);
                    // Passes a fresh getValorTotal query rather than the stored valorTotal, which
                    // came from getValorTotalsinT3.
                    pagoActivity.putExtra("valor_pedido", repository.getCarritoRepository().getValorTotal());
                    pagoActivity.putExtra("valor_pedido_bono", valorPedidoBono);
                    pagoActivity.putExtra("valor_pedido_dto", valorDcto);
                    startActivity(pagoActivity);
                }
            }else{
                showToast(getString(R.string.noproductscart));
            }
        }
    }

    private void showToast(String description){
        Toast.makeText(this, description, Toast.LENGTH_LONG).show();
    }

    /**
     * One hour in milliseconds, counted down in one-second ticks; matches MyCountDownTimerCart's
     * constructor arguments.
     */
    private long startTimeCart = 3600000;
    private final long intervalcart = 1000;

    /**
     * Static, so it holds only the repository and no reference to the activity. When it finishes,
     * it empties the whole cart.
     */
    public static class MyCountDownTimerCart extends CountDownTimer {
        EcommerceRepository repositorycart;

        public MyCountDownTimerCart(long startTimeCart, long intervalcart, EcommerceRepository repositoryCart) {
            super(startTimeCart, intervalcart);
            this.repositorycart = repositoryCart;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            System.out.println("Segundos Carrito: " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            repositorycart.getCarritoRepository().deleteAll();
        }
    }
}
