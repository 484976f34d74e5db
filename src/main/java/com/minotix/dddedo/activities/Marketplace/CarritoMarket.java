/*
 * Runs the marketplace cart screen. It first requests the user's point balance, and only when that
 * arrives through dialogoPuntos does it observe the stored cart rows to fill the list, switch the
 * empty view and compute the points left after redeeming. The redeem button checks that the cart
 * is not empty and that the balance covers the total, then opens a confirmation dialog.
 * setObserver turns the cart rows into ItemsMarket objects and posts them as JSON through
 * AsynkTaskMarketSolicitar. insertPedido then empties the cart and restarts the app at the splash
 * screen with a fresh task.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsEncuestas;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsynkTaskMarketSolicitar;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterCarritoMarket;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.dialogos.DialogConfirmarCanjear;
import com.minotix.dddedo.dialogos.DialogRtaServPremios;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.pojo.CanjearPremios.CanjearMarket;
import com.minotix.dddedo.pojo.CanjearPremios.ItemsMarket;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarritoMarket extends AppCompatActivity implements View.OnClickListener, PagoPedidoInterface,
        InterfacePuntos {

    private Gson gson;
    private RecyclerView recyclerCart;
    private TextView textViewPtsMarket;
    private AdapterCarritoMarket adapterCarrito;
    private Singleton singleton = Singleton.getInstance();
    private MarketplaceRepository repository;
    /**
     * Request items that setObserver rebuilds from the cart rows; it clears the list before each
     * refill.
     */
    ArrayList<ItemsMarket> itemsMarkets;
    private ProgressDialog progressDialog;
    private TextView totalPuntos, puntosT, totalPuntosRed;
    LinearLayout noDataCart;
    private Button btnCanjear;
    /**
     * Reset to 0 on each setObserver change and incremented once per cart row.
     */
    int index=0;
    /**
     * Sum of points for the whole cart, read from the repository in calcularTotales.
     */
    private int valorTotal = 0;
    /**
     * puntosG is the balance from dialogoPuntos, pRedemir is the cart total and pTotales is the
     * balance minus the total; all are parsed with Integer.parseInt, so a non-numeric balance
     * throws NumberFormatException.
     */
    String puntosG, pRedemir,pTotales;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_cart_market);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("carrito_market", null);
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The cart observer is attached only from dialogoPuntos, the callback of this request, so
        // the totals never run before puntosG is set.
        validaPuntos();

        totalPuntos = findViewById(R.id.totalPuntos);
        puntosT = findViewById(R.id.puntosT);
        totalPuntosRed = findViewById(R.id.totalPuntosRed);
        btnCanjear = findViewById(R.id.btnCanjear);
        btnCanjear.setOnClickListener(this);

        itemsMarkets = new ArrayList<>();
        textViewPtsMarket = findViewById(R.id.textViewPtsMarket);
        noDataCart = findViewById(R.id.noDataCart);
        adapterCarrito = new AdapterCarritoMarket(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCart = findViewById(R.id.recyclerCart);
        recyclerCart.setLayoutManager(linearLayoutManager);
        recyclerCart.setAdapter(adapterCarrito);
        repository = Utils.getInstanceMarketRepository(this);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Stores the balance and then attaches the cart observer; each call attaches one more observer
     * on the same LiveData.
     */
    public void dialogoPuntos(String points) {
        textViewPtsMarket.setText(points.concat(" pts"));
        totalPuntos.setText(points);
        puntosG = points;
        setObserverMark();
    }

    public void validaPuntos() {
        AsyncTaskPointsEncuestas asyncTaskPointsEncuestas = new AsyncTaskPointsEncuestas(this, this);
        asyncTaskPointsEncuestas.execute();
    }

    private void setObserverMark() {

        // The observer is bound to this activity's lifecycle and fires with the current rows and
        // again after every change, refreshing the adapter, the empty state and the totals.
        repository.getCarritoMarketRepository().getAll().observe(this, new Observer<List<CarritoMarketEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarritoMarketEntity> carritoMarketEntities) {
                adapterCarrito.addAll(carritoMarketEntities);
                validaNohayDatos(carritoMarketEntities.size());
                calcularTotales();
            }
        });

    }

    private void validaNohayDatos(int size) {

        // Exactly one of the two views is visible: with size 0 the list is hidden and the empty
        // panel shows, and with any other size it is the other way round.
        int vRecycler = (size == 0) ? View.GONE : View.VISIBLE;
        int vNoDataCart = (size != 0) ? View.GONE : View.VISIBLE;
        recyclerCart.setVisibility(vRecycler);
        noDataCart.setVisibility(vNoDataCart);
    }

    private void calcularTotales() {
        // Example: balance "500" and a cart total of 120 give "-120" in puntosT, pRedemir "120"
        // and pTotales "380".
        valorTotal = repository.getCarritoMarketRepository().getValorTotal();
        puntosT.setText("-" + valorTotal);
        pRedemir = String.valueOf(valorTotal);
        pTotales = String.valueOf(Integer.parseInt(puntosG) - valorTotal);
        totalPuntosRed.setText(pTotales);
    }

    @Override
    public void onClick(View v) {

        // Compared by identity, because btnCanjear is the only view this activity registers with
        // this listener.
        if (v == btnCanjear) {

            if (adapterCarrito.getItemCount() != 0) {

                // Example: balance "100" against a total of "150" shows the nopuntos toast; a
                // total equal to the balance is allowed.
                if (Integer.parseInt(puntosG) >= Integer.parseInt(pRedemir)) {
                    showdialogConfirmacion();
                } else {
                    showToast(getString(R.string.nopuntos));
                }

            } else {
                showToast(getString(R.string.nopremioscart));
            }

        }
    }

    private void showToast(String mensaje) {
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * cont is a one-element array so the anonymous observer can update it. It is never reset, so
     * the request goes out only while the running count equals the current list size. Example: a
     * first change with 3 rows gives 3 == 3 and sends the order; a later change with 2 rows brings
     * cont to 5, and nothing is sent.
     */
    public void setObserver() {
        final int[] cont = {0};

        repository.getCarritoMarketRepository().getAll().observe(this, new Observer<List<CarritoMarketEntity>>() {
            @Override
            public void onChanged(List<CarritoMarketEntity> carritoMarketEntities) {
                index = 0;
                // A null or empty list leaves itemsMarkets untouched and sends nothing.
                if (carritoMarketEntities != null && carritoMarketEntities.size() != 0) {
                    itemsMarkets.clear();
                    for (CarritoMarketEntity carritoMarketEntity : carritoMarketEntities) {
                        index++;

                        ItemsMarket itemsMarket = new ItemsMarket();
                        itemsMarket.setSku(carritoMarketEntity.getSku());
                        itemsMarket.setItem(carritoMarketEntity.getNombre());
                        itemsMarket.setDescription(carritoMarketEntity.getDescripcion());
                        itemsMarket.setImage(carritoMarketEntity.getImagen());
                        itemsMarket.setPoints(carritoMarketEntity.getPuntos());
                        // The maximum allowed quantity from the cart row becomes
                        // availableQuantity, and the chosen quantity becomes requestedQuantity
                        // below.
                        itemsMarket.setAvailableQuantity(carritoMarketEntity.getCantidadMaxima());
                        itemsMarket.setItemCategoryLevel1(carritoMarketEntity.getCategoriaNivel1());
                        itemsMarket.setItemImageCategoryLevel1(carritoMarketEntity.getCategoriaNivel1Imagen());
                        itemsMarket.setItemCategoryLevel2(carritoMarketEntity.getCategoriaNivel2());
                        itemsMarket.setItemImageCategoryLevel2(carritoMarketEntity.getCategoriaNivel2Imagen());
                        itemsMarket.setRequestedQuantity(carritoMarketEntity.getCantidad());

                        itemsMarkets.add(itemsMarket);
                        cont[0] = cont[0] + 1;
                    }

                    if (cont[0] == itemsMarkets.size()) {
                        solicitaPedido();
                    }
                }
            }
        });
    }

    @Override
    public void openDialogRespuestaServicio(ArrayList<RtaPedidoSolicitar> arrayList, PagoPedidoInterface listenerTarjeta) {
        DialogRtaServPremios dialog = new DialogRtaServPremios(this, arrayList, listenerTarjeta);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void solicitaPedido() {

        CanjearMarket canjearMarket = new CanjearMarket();
        // The user is identified by the phone number saved at login; the items are the list
        // setObserver just built.
        canjearMarket.setUser(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        canjearMarket.setItems(itemsMarkets);

        String jsonBody = gson.toJson(canjearMarket);

        System.out.println(jsonBody);

        // With no connection the order is dropped and only a no-internet toast is shown.
        if (Utils.haveInternet(this)) {
            AsynkTaskMarketSolicitar asynkTaskMarketSolicitar = new AsynkTaskMarketSolicitar(CarritoMarket.this, jsonBody, this);
            asynkTaskMarketSolicitar.execute();
        } else {
            Utils.toastNoInternet(this);
        }

    }

    private void showdialogConfirmacion() {
        // The dialog gets this activity both as its context and as its listener.
        DialogConfirmarCanjear dialogConfirmarCanjear = new DialogConfirmarCanjear(this, this);
        dialogConfirmarCanjear.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmarCanjear.setCancelable(false);
        dialogConfirmarCanjear.show();
    }

    private void deleteProductsCart() {
        repository.getCarritoMarketRepository().deleteAll();
    }

    @Override
    public void mostrarDireccion(HashMap<String, String> resumenDirec) {

    }

    @Override
    public void muestraResumen(HashMap<String, String> direccion) {

    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> listaDedoBonos) {

    }

    @Override
    public void openDialogRespuesta(HashMap<String, String> ecommerce) {

    }

    /**
     * Clears the shared reply list and all cart rows, then starts SplashActivity; CLEAR_TASK
     * together with NEW_TASK discards the existing back stack, so the user cannot return to the
     * cart.
     */
    @Override
    public void insertPedido() {
        singleton.getArrayRtaPedidoSolicitar().clear();
        deleteProductsCart();
        Intent intent= new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                |Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // The dialog is modal: both outside touches and back presses are ignored until
        // dismissProgressDialog runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the destroyed
        // activity window.
        dismissProgressDialog();
    }
}
