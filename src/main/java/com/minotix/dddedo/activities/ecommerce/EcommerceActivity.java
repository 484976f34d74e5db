/*
 * Drives the store's home screen. onCreate picks a layout by API level, wires click handlers, and
 * starts background requests for the bonus balance, notifications, four promotion loaders and the
 * promotion of the day; results return through the NotificacionesInterface and
 * SaldoResumenInterface callbacks. Two repository LiveData observers mirror promotion tables into
 * the promociones and promociones2 lists, which back two image sliders on Lollipop and later;
 * older devices get horizontal RecyclerViews sized from the screen width. A one-hour countdown
 * started here empties the cart when it finishes.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskConsultarNotificaciones;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDedoBonoPedidos;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromociondelDia;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT1;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT3;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT4;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterBanner;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProveedores;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPromociones;
import com.minotix.dddedo.adapter.AdapterPromocionesHoy;
import com.minotix.dddedo.adapter.MainSliderAdapter;
import com.minotix.dddedo.adapter.MainSliderAdapterPromoHoy;
import com.minotix.dddedo.adapter.PicassoImageLoadingService;
import com.minotix.dddedo.database.Entities.BaseProductosEntity;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.dialogos.DialogProducto;
import com.minotix.dddedo.dialogos.DialogoPromoMixta;
import com.minotix.dddedo.dialogos.DialogoTipo3;
import com.minotix.dddedo.interfaces.Ecommerce.NotificacionesInterface;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.NovedadesPromos;
import com.minotix.dddedo.vo.dedoBonosVO;
import com.minotix.dddedo.vo.notificacionTotalVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class EcommerceActivity extends AppCompatActivity implements View.OnClickListener, NotificacionesInterface, SaldoResumenInterface {
    private RecyclerView recyclermarcas;
    private AdapterCatProveedores adapter;
    private ImageView imgsearch;
    private ImageView imgmasPedido;
    private ImageView imgProductos;
    private FrameLayout frameCart;
    private FrameLayout frameMsg;
    private TextView cart_badge;
    private TextView cant_msg;
    private ImageView imgverPromos;
    private TextView dedobono;
    ArrayList<dedoBonosVO> bonosVOArrayList;
    private String idBono;
    /**
     * The same list instance goes to both the promotion-of-the-day task and AdapterBanner.
     */
    private ArrayList<NovedadesPromos> banners;
    /**
     * These two lists are filled only by the observers in setObserver and setObserver2; the slider
     * adapters and click handlers read them by position.
     */
    private ArrayList<PromocionesEntity> promociones;
    private ArrayList<PromocionesHoyEntity> promociones2;
    private AdapterPromociones adapterPromociones;

    private EcommerceRepository repository;

    private AdapterBanner adapterBanner;
    private RecyclerView recyclerpromo;
    private RecyclerView recyclerpromodeldia;
    private Slider slider;
    private Slider slider2;
    LinearLayout linearPromos;
    LinearLayout linearPromosDia;
    private ImageView titleEcommerce;
    private ImageView imgEmpresas;
    private ImageView msgPush;
    MyCountDownTimer countDownTimer;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, ticking every 1000 ms. Only onFinish does any work, so the
     * tick rate has no visible effect.
     */
    private long startTime = 1000 * 60 * 60; //una hora
    private final long interval = 1000; //1 segundo

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lollipop (API 21) and later get the slider layout; older devices get a separate layout.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.activity_ecommerce);
        } else {
            setContentView(R.layout.activity_ecommerce_4);
        }
        Utils.buttonBack(this, true);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The slider library needs a global image loader before any Slider is used. The loader
            // is set only on the API levels where the sliders are set up.
            Slider.init(new PicassoImageLoadingService(this));
        }

        imgsearch = findViewById(R.id.imgsearch);
        imgmasPedido = findViewById(R.id.imgmasPedido);
        imgProductos = findViewById(R.id.imgProductos);
        frameCart = findViewById(R.id.frameCart);
        frameMsg = findViewById(R.id.frameMsg);
        cart_badge = findViewById(R.id.cart_badge);
        imgverPromos = findViewById(R.id.imgverPromos);
        dedobono = findViewById(R.id.dedobono);
        linearPromos = findViewById(R.id.linearPromo);
        linearPromosDia = findViewById(R.id.linearPromodia);
        msgPush = findViewById(R.id.msgPush);
        cant_msg = findViewById(R.id.cant_msg);
        recyclermarcas = findViewById(R.id.recyclermarcas);


        imgsearch.setOnClickListener(this);
        imgmasPedido.setOnClickListener(this);
        imgProductos.setOnClickListener(this);
        frameCart.setOnClickListener(this);
        frameMsg.setOnClickListener(this);
        imgverPromos.setOnClickListener(this);
        titleEcommerce = findViewById(R.id.titleEcommerce);
        imgEmpresas = findViewById(R.id.imgEmpresas);
        titleEcommerce.setOnClickListener(this);
        imgEmpresas.setOnClickListener(this);
        msgPush.setOnClickListener(this);

        bonosVOArrayList = new ArrayList<>();
        banners = new ArrayList<>();
        promociones = new ArrayList<>();
        promociones2 = new ArrayList<>();

        repository = Utils.getInstanceRepository(this);

        // Each of these request methods, and loadData, checks connectivity on its own. When
        // offline, each shows its own toast and no request starts.
        PeticionDedoBono();
        peticionBanner();
        peticionPromoDia();

        // The observers refill the lists in place, and setupViews later binds the sliders to those
        // same list objects.
        setObserver();
        setObserver2();

        LinearLayoutManager llmanager = new LinearLayoutManager(this);
        llmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclermarcas.setLayoutManager(llmanager);
        recyclermarcas.setHasFixedSize(true);
        adapter = new AdapterCatProveedores(this, this, 1, null);
        recyclermarcas.setAdapter(adapter);

        // The message icon, count and frame stay hidden until cargarNotificaciones finds at least
        // one total.
        msgPush.setVisibility(View.GONE);
        cant_msg.setVisibility(View.GONE);
        frameMsg.setVisibility(View.GONE);

        loadData();


        // This block runs up to and including Lollipop, while setupViews runs from Lollipop on, so
        // on API 21 both the RecyclerViews and the sliders are set up.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int ancho = size.x;
            int alto = size.y;
            // Widths are raw pixels. 320–719 px gives a height of 100, 720–1080 px gives 320, and
            // above 1080 px gives 370. Under 320 px, alto keeps the screen height.
            if (ancho >= 320 && ancho < 480) {
                alto = 100;
            }
            if (ancho >= 480 && ancho < 720) {
                alto = 100;
            }
            if (ancho >= 720 && ancho <= 1080) {
                alto = 320;
            }
            if (ancho > 1080) {
                alto = 370;
            }


            // Promo items are 140 px taller than the base height. For a 1080 px wide screen, alto
            // is 320 and altoPromo is 460.
            int altoPromo = alto + 140;


            adapterBanner = new AdapterBanner(banners, this, altoPromo, alto);
            recyclerpromo = findViewById(R.id.recyclerpromo);
            LinearLayoutManager llmanager2 = new LinearLayoutManager(this);
            llmanager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerpromo.setLayoutManager(llmanager2);
            recyclerpromo.setAdapter(adapterBanner);

            AdapterPromocionesHoy adapterPromocionesHoy = new AdapterPromocionesHoy(this, this, altoPromo, alto, 1);

            recyclerpromodeldia = findViewById(R.id.recyclerpromodeldia);
            LinearLayoutManager llmanager3 = new LinearLayoutManager(this);
            llmanager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerpromodeldia.setLayoutManager(llmanager3);
            recyclerpromodeldia.setAdapter(adapterPromocionesHoy);


        }

        Utils.updateCountCar(this, cart_badge, repository);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupViews(this);
        }

        // Cancelling first means start() always runs the full hour from the beginning.
        countDownTimer.cancel();
        countDownTimer.start();
        Intent intent = getIntent();
    }

    /**
     * Both sliders rotate every 3.7 s and are bound 1.5 s after this call, through runnables
     * posted to the slider views. The adapters get the lists themselves, and each click handler
     * looks up the tapped index in the list as it stands at click time.
     */
    private void setupViews(final Activity activit) {

        // slider and slider2 are assigned only inside this check, and this method is called only
        // under the same check, so both are set when setInterval runs.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            slider = findViewById(R.id.banner_promo);
            slider2 = findViewById(R.id.banner_promodeldia);
        }
        slider.setInterval(3700);
        slider2.setInterval(3700);
        slider.postDelayed(new Runnable() {
            @Override
            public void run() {
                slider.setAdapter(new MainSliderAdapter(activit, (LifecycleOwner) activit, promociones));
                slider.setSelectedSlide(0);
                slider.setOnSlideClickListener(new OnSlideClickListener() {
                    @Override
                    public void onSlideClick(int i) {
                        // i indexes the live list. Types 1 and 4 open the product dialog, type 2
                        // the mixed-promo dialog keyed by SKU, and any other type the type-3 dialog.
                        PromocionesEntity promociones1 = promociones.get(i);
                        int typePromo = promociones1.getTypePromo();
                        String skuMix = promociones1.getSku();

                        if (typePromo == 1 || typePromo == 4) {
                            showDialogProduct(promociones1);
                        } else if (typePromo == 2) {
                            showDialogProductMixt(skuMix, typePromo);
                        } else {
                            showDialogProductTipo3(promociones1);
                        }

                    }
                });

            }
        }, 1500);

        slider2.postDelayed(new Runnable() {
            @Override
            public void run() {
                slider2.setAdapter(new MainSliderAdapterPromoHoy(activit, (LifecycleOwner) activit, promociones2));
                slider2.setSelectedSlide(0);
                slider2.setOnSlideClickListener(new OnSlideClickListener() {
                    @Override
                    public void onSlideClick(int i) {
                        // Every promotion-of-the-day slide opens the plain product dialog,
                        // whatever its type.
                        PromocionesHoyEntity promocionesHoyEntity = promociones2.get(i);
                        showDialogProduct(promocionesHoyEntity);
                    }
                });

            }
        }, 1500);


    }

    /**
     * The transparent window background lets the dialog layout's own shape show. Not cancelable
     * means back presses and outside taps do not close it, so closing is left to the dialog's own
     * code.
     */
    private void showDialogProduct(BaseProductosEntity entity) {
        DialogProducto dialogProducto = new DialogProducto(this, entity);
        dialogProducto.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogProducto.setCancelable(false);
        dialogProducto.show();
    }

    /**
     * Uses the same framing for the mixed-promotion dialog, which takes the SKU and type instead
     * of an entity.
     */
    private void showDialogProductMixt(String sku, int type) {
        DialogoPromoMixta dialogoPromoMixta = new DialogoPromoMixta(this, this, sku, type);
        dialogoPromoMixta.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogoPromoMixta.setCancelable(false);
        dialogoPromoMixta.show();
    }

    /**
     * Unlike the other two dialogs, this one is cancelable, so a back press or an outside tap
     * closes it.
     */
    private void showDialogProductTipo3(BaseProductosEntity entity) {
        DialogoTipo3 dialogoTipo3 = new DialogoTipo3(this, entity, this);
        dialogoTipo3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogoTipo3.setCancelable(true);
        dialogoTipo3.show();
    }

    /**
     * Clearing and refilling keeps the same list object that the slider adapter and click handler
     * hold. The LiveData must deliver a non-null list, because addAll does not accept null.
     */
    private void setObserver() {
        repository.getPromocionesProdRepository().getAll().observe(this, new Observer<List<PromocionesEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesEntity> promocionesEntities) {
                promociones.clear();
                promociones.addAll(promocionesEntities);
            }
        });
    }

    /**
     * Does the same in-place refill for the promotion-of-the-day list used by slider2.
     */
    private void setObserver2() {
        repository.getPromocionesHoyRepository().getAll().observe(this, new Observer<List<PromocionesHoyEntity>>() {
            @Override
            public void onChanged(@Nullable List<PromocionesHoyEntity> promocionesHoys) {
                promociones2.clear();
                promociones2.addAll(promocionesHoys);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * When the hour elapses, onFinish deletes every cart row through the repository; onTick does
     * nothing.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            repository.getCarritoRepository().deleteAll();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    /**
     * The badge appears only when sinnotif is false and totales is non-empty. It shows the number
     * of entries in totales, not a sum of their values; otherwise the views keep their current
     * visibility.
     */
    @Override
    public void cargarNotificaciones(ArrayList<notificacionesVO> notifHoy, ArrayList<notificacionTotalVO> totales, boolean sinnotif) {
        if (!sinnotif) {
            if (!totales.isEmpty()) {
                msgPush.setVisibility(View.VISIBLE);
                cant_msg.setVisibility(View.VISIBLE);
                frameMsg.setVisibility(View.VISIBLE);
                cant_msg.setText(String.valueOf(totales.size()));
            }
        }
    }

    @Override
    public void mostrarDireccion(HashMap<String, String> jsonDireccionPedido) {

    }

    @Override
    public void muestraResumen(HashMap<String, String> jsonobject) {

    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> bonosVOArrayList) {

        // Every bonus with a non-zero value that is marked obligatory overwrites the label and
        // idBono, so with several matches the last one in the list wins. If none match, the label
        // is left unchanged.
        for (int i = 0; i < bonosVOArrayList.size(); i++) {

            dedoBonosVO vo = bonosVOArrayList.get(i);

            if (vo.getBonoValor() != 0 && vo.isObligatorio()) {

                // The value goes to a String and back to a double before Utils.nf() formats it;
                // for example, a value of 5000 is parsed back as 5000.0 and then formatted.
                String text = getString(R.string.dedobono_saldo) + " " + Utils.nf().format(Double.parseDouble(String.valueOf(vo.getBonoValor())));
                idBono = vo.getBono();
                dedobono.setTypeface(null, Typeface.BOLD);
                dedobono.setText(text);

            }


        }

    }


    /**
     * For an ACTION_VIEW intent with data, takes the last path segment of the incoming URI and
     * appends it to a fixed content URI base. It then opens that URI with a new ACTION_VIEW
     * intent. Any other action, or an intent without data, is ignored.
     */
    private void handleIntent(Intent intent) {

        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();

        if (Intent.ACTION_VIEW.equals(appLinkAction)) {

            if (appLinkData != null) {

                String recipeId = appLinkData.getLastPathSegment();
                Uri appData = Uri
                        .parse("content://www.shop.example/pedidos/")
                        .buildUpon()
                        .appendPath(recipeId)
                        .build();

                startActivity(new Intent(Intent.ACTION_VIEW, appData));

            }

        }

    }

    private void PeticionDedoBono() {
        if (Utils.haveInternet(this)) {

            // Both tasks are given this activity, which implements the SaldoResumenInterface and
            // NotificacionesInterface callbacks.
            AsyncTaskDedoBonoPedidos taskDedoBonoPedidos = new AsyncTaskDedoBonoPedidos(this, bonosVOArrayList, EcommerceActivity.this);
            taskDedoBonoPedidos.execute();
            AsyncTaskConsultarNotificaciones jsonConsultarNotificaciones = new AsyncTaskConsultarNotificaciones(this, this, false);
            jsonConsultarNotificaciones.execute();

        } else {
            Utils.toastNoInternet(this);
        }
    }

    private void peticionBanner() {

        if (Utils.haveInternet(this)) {

            // Each loader is started with execute(), which on current Android runs AsyncTasks one
            // at a time on a shared serial executor.
            AsynkTaskPromocionesT1 asynkTaskPromocionesT1 = new AsynkTaskPromocionesT1(this);
            asynkTaskPromocionesT1.execute();
            AsynkTaskPromocionesT2 asynkTaskPromocionesT2 = new AsynkTaskPromocionesT2(this);
            asynkTaskPromocionesT2.execute();
            AsynkTaskPromocionesT3 asynkTaskPromocionesT3 = new AsynkTaskPromocionesT3(this);
            asynkTaskPromocionesT3.execute();
            AsynkTaskPromocionesT4 asynkTaskPromocionesT4 = new AsynkTaskPromocionesT4(this);
            asynkTaskPromocionesT4.execute();


        } else {
            Utils.toastNoInternet(this);
        }

    }


    private void peticionPromoDia() {
        if (Utils.haveInternet(this)) {

            AsynkTaskPromociondelDia promociondelDia = new AsynkTaskPromociondelDia(this, banners, adapterBanner);
            promociondelDia.execute();

        } else {
            Utils.toastNoInternet(this);
        }
    }

    /**
     * Only reports missing connectivity; it loads nothing itself.
     */
    private void loadData() {
        if (!Utils.haveInternet(this)) {
            Utils.toastNoInternet(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The checks are independent, but each view matches at most
        // one of them, so one click starts at most one screen.
        if (v == titleEcommerce) {
            Intent intent = new Intent(this, TipoPedidoActivity.class);
            startActivity(intent);
        }

        if (v == imgEmpresas) {
            Intent intent = new Intent(this, ProveedoresActivity.class);
            startActivity(intent);
        }

        if (v == imgmasPedido) {
            Intent intent = new Intent(this, MasVendidosActivity.class);
            startActivity(intent);
        }
        if (v == imgProductos) {
            Intent intent = new Intent(this, CatalogoProdActivity.class);
            startActivity(intent);
        }
        if (v == imgverPromos) {
            Intent intent = new Intent(this, PromocionesActivity.class);
            startActivity(intent);
        }
        if (v == frameCart) {
            Utils.changeToCarrito(this);
        }
        if (v == imgsearch) {
            Utils.changeToSearch(this);
        }
        if (v == msgPush) {

            Intent intent = new Intent(this, NotificacionesActivity.class);
            startActivity(intent);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
