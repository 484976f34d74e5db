/*
 * Builds the home screen and drives the network tasks and dialogs behind it. onCreate reads
 * optional push extras, wires the drawer, bottom bar and banner list, prepares the JSON bodies,
 * starts the background tasks and arms a 15 s countdown that ends by loading and showing an
 * advertising dialog. Results come back through the callback methods implemented here: showMenu
 * sets the static estadoMenu and builds the service grid, validaVersion sets the static VALIDAV,
 * and the coupon and insurance flows chain dialog callbacks to async tasks. The four promotion
 * repositories are emptied at startup, on back-exit and in onDestroy.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.ForceUpdateChecker;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskCambioPwd;
import com.minotix.dddedo.Servicios.AsyncTaskPublicidad;
import com.minotix.dddedo.Servicios.AsyncTaskPuntos;
import com.minotix.dddedo.Servicios.AsyncTaskRegistroApp;
import com.minotix.dddedo.Servicios.AsyncTaskTokenPush;
import com.minotix.dddedo.Servicios.AsynkTaskCanalSeguros;
import com.minotix.dddedo.Servicios.AsynkTaskCanalSegurosCancelar;
import com.minotix.dddedo.Servicios.AsynkTaskCanalSegurosComprar;
import com.minotix.dddedo.Servicios.AsynkTaskFuncRoles;
import com.minotix.dddedo.Servicios.AsynkTaskGeografia;
import com.minotix.dddedo.Servicios.AsynkValidarToken;
import com.minotix.dddedo.Servicios.AsynktaskRedimeCupon;
import com.minotix.dddedo.Servicios.AsynktaskValidaCupon;
import com.minotix.dddedo.Servicios.ServiciosComunidad.AsynkTaskNovPromos;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT1;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT3;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT4;
import com.minotix.dddedo.activities.ecommerce.EcommerceActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.activities.menuInicial.ActivityContactenos;
import com.minotix.dddedo.activities.menuInicial.ActivityMiCuenta;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterBanner;
import com.minotix.dddedo.adapter.AdapterPublicidad;
import com.minotix.dddedo.adapter.AdapterServiciosNew;
import com.minotix.dddedo.dialogos.DialogCanalSeguros;
import com.minotix.dddedo.dialogos.DialogPush;
import com.minotix.dddedo.dialogos.DialogRta;
import com.minotix.dddedo.dialogos.DialogRtaHead;
import com.minotix.dddedo.dialogos.DialogoConfirmarRedencionCupon;
import com.minotix.dddedo.dialogos.DialogoDDeDescuento;
import com.minotix.dddedo.dialogos.DialogoRespuestaExitosa;
import com.minotix.dddedo.dialogos.DialogodePuntos;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.interfaces.InterfacePublicidad;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.interfaces.InterfaceValidaVersion;
import com.minotix.dddedo.pojo.HabilitaFuncionalidades.FuncRoles;
import com.minotix.dddedo.pojo.RegistroActividadApp;
import com.minotix.dddedo.util.BottomNavigationViewHelper;
import com.minotix.dddedo.util.CustomTypefaceSpan;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.CodigoPublicidad;
import com.minotix.dddedo.vo.NovedadesPromos;
import com.minotix.dddedo.vo.PublicidadPedidoVO;
import com.minotix.dddedo.vo.PublicidadVO;
import com.minotix.dddedo.vo.ServiciosVO;
import com.minotix.dddedo.vo.TokenPush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both NavigationView and BottomNavigationView declare the same onNavigationItemSelected(MenuItem)
 * signature, so one method below serves both the drawer and the bottom bar.
 */
public class HomeActivity extends Activity implements NavigationView.OnNavigationItemSelectedListener, ForceUpdateChecker.OnUpdateNeededListener, InterfaceHome,InterfacePublicidad, InterfaceValidaVersion, BottomNavigationView.OnNavigationItemSelectedListener{


    /**
     * The hamburger icon opens and closes this drawer; onBackPressed looks up the same layout by
     * id again instead of using this field.
     */
    private DrawerLayout navDrawer;

    AdapterServiciosNew adapterServiciosNew;


    List<PublicidadPedidoVO> arrayPublicidad;

    ProgressDialog progressDialog;
    /**
     * Holds the code the user typed between validation and redemption, so
     * retornoDialogoConfirmarRedencionCupon redeems the same code that retornoValidaCupon
     * approved.
     */
    String codigoCupon;
    private NavigationView navigationView;
    private AdapterPublicidad adapterPublicidad;
    /**
     * The same list instance is passed to AdapterPublicidad and to AsyncTaskPublicidad, so the
     * task and the dialog's RecyclerView work on one shared list and adapter.
     */
    private ArrayList<PublicidadVO> publicidad;
    private AdapterBanner adapterBanner;
    /**
     * Shared in the same way between AdapterBanner and AsynkTaskNovPromos.
     */
    private ArrayList<NovedadesPromos> banners;
    ImageView imgbtnMisPuntos, imgbtnMiComunidad, closePopupPositiveImg;
    RecyclerView recyclerHomeServicios;
    List<ServiciosVO> listServicios;
    ImageButton button_chat;
    RecyclerView recyclerPublicidad;
    RecyclerView recyclerbanner;
    private Typeface font;
    private TextView textNombre;
    private TextView textCodigo1;
    private ImageView imgMenuHamb;
    private BottomNavigationView navigationHomeMenu;
    /**
     * Static, so it outlives one activity instance; ShowPublicidad replaces it with a new Dialog
     * on each call, and onDestroy dismisses it and sets it back to null.
     */
    public static Dialog epicDialog;
    /**
     * True when showMenu got a city that Utils.validaCiudad rejects; in that state the points and
     * community buttons show a toast and intentFloatingButton hides the floating button.
     */
    public static Boolean estadoMenu;
    /**
     * Starts true, so the ecommerce entries open until validaVersion reports false; being static,
     * the value is shared by every HomeActivity instance.
     */
    public static Boolean VALIDAV = true;

    /**
     * Filled by enviaValidarPublicidad and validarJsonTokenPush; peticionPublicidad, validaPuntos
     * and updateToken read them, so those builders must run first.
     */
    String jsonStringPublicidad, jsonStringPwd, jsonStringToken;
    /**
     * Read once in onCreate and sent by validarJsonTokenPush; a later token change is not picked
     * up by this field.
     */
    String refreshedToken;
    /**
     * Assigned only when user data exists; otherwise the previous value, null on first use, goes
     * into the intent extra.
     */
    private String urlAprende;

    InterfacePuntos interfacePuntos;

    EcommerceRepository repository;

    MyCountDownTimer countDownTimer;

    /**
     * Intrinsic width and height of the hm_recargas drawable, passed to AdapterServiciosNew in
     * showMenu as the cell size reference.
     */
    private int ancho;
    private int alto;
    /**
     * Countdown length in milliseconds. With the 1000 ms interval this gives about 15 onTick
     * calls, then onFinish, which loads and shows the advertising dialog.
     */
    private long startTime = 15000;
    private final long interval = 1 * 1000;
    /**
     * Set from the launching intent's extras; mostrarPush shows titulo and cuerpo in a DialogPush.
     */
    Boolean notificacion = false;
    String cuerpo = "";
    String titulo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homenew);


        // The token read here is the one validarJsonTokenPush sends a few steps later.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("Ads", "Token actualizado Home");

        // Recuperar datos enviados por el intent si los hay
        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, so titulo or cuerpo can become null
        // instead of the empty default; a missing boolean reads as false.
        if (bundle != null) {
            titulo = bundle.getString("titulo");
            cuerpo = bundle.getString("cuerpo");
            notificacion = bundle.getBoolean("pushnotification");
        }

        // Only constructed here; the countdown actually begins at the cancel/start pair near the
        // end of onCreate.
        countDownTimer = new MyCountDownTimer(startTime, interval);

        navDrawer = findViewById(R.id.drawer_layout);
        repository = Utils.getInstanceRepository(getApplicationContext());


        /** llamado a metodo version actualizada */

        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        button_chat = findViewById(R.id.imageButton_chat);

        // Obtener resolución de pantalla
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int anchoDisplay = size.x;
        // Ajustar tamaño de la imagen según el ancho de la pantalla
        int multiplo = 0;
        // The ranges do not overlap, so at most one assignment applies: a 720 px wide screen gives
        // 180, a 1080 px one gives 270, and anything under 320 px keeps 0.
        if (anchoDisplay >= 320 && anchoDisplay < 480)
            multiplo = 90;
        if (anchoDisplay >= 480 && anchoDisplay < 720)
            multiplo = 135;
        if (anchoDisplay >= 720 && anchoDisplay < 1080)
            multiplo = 180;
        if (anchoDisplay >= 1080)
            multiplo = 270;
        publicidad = new ArrayList();
        adapterPublicidad = new AdapterPublicidad(publicidad, this, anchoDisplay, multiplo, this);

        // Passes the stored login phone number as the "user" extra to the chat activity; the toast
        // shows the same number before launching.
        button_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codigo = SharedPreferencesDDDEDO.getNumeroCelularLogin(HomeActivity.this);
                Toast.makeText(HomeActivity.this, codigo, Toast.LENGTH_SHORT).show();
                Intent go2ChatSupport = new Intent(HomeActivity.this, MyReactActivity.class);
                go2ChatSupport.putExtra("user", codigo);
                startActivity(go2ChatSupport);
            }
        });
        imgMenuHamb = findViewById(R.id.imgMenuHamb);
        imgMenuHamb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer: opens it from the start edge when closed, closes it
                // otherwise.
                if (!navDrawer.isDrawerOpen(Gravity.START)) {
                    navDrawer.openDrawer(Gravity.START);
                } else {
                    navDrawer.closeDrawer(Gravity.START);
                }
            }
        });


        arrayPublicidad = new ArrayList<PublicidadPedidoVO>();


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        fontMenu();
        View nav_header_view = navigationView.getHeaderView(0);
        textNombre = nav_header_view.findViewById(R.id.textNombre);
        textCodigo1 = nav_header_view.findViewById(R.id.textCodigo1);
        System.out.println(navigationView.getHeaderCount());

        textNombre.setTypeface(Tipografia.HelveticaNeueBd(this));
        textCodigo1.setTypeface(Tipografia.HelveticaNeueLight(this));

        // A stored login number of "0" sends the user back to login, but the rest of onCreate
        // still runs afterwards because there is no return here.
        if ("0".equals(SharedPreferencesDDDEDO.getNumeroCelularLogin(this)))
            Utils.retornarLogin(this);

        HashMap<String, String> datos = SharedPreferencesDDDEDO.getDatosUsuario(this);
        textNombre.setText(datos.get("primerNombre"));
        textCodigo1.setText(datos.get("identificacion"));

        banners = new ArrayList();


        adapterBanner = new AdapterBanner(banners, this, anchoDisplay, multiplo);

        // Horizontal list of banners; it starts empty and is populated through the shared banners
        // list and adapterBanner.
        recyclerbanner = (RecyclerView) findViewById(R.id.recyclerbanner);
        LinearLayoutManager recyclerLayoutManagerBanner = new LinearLayoutManager(this);
        recyclerLayoutManagerBanner.setOrientation(RecyclerView.HORIZONTAL);
        recyclerbanner.setLayoutManager(recyclerLayoutManagerBanner);
        recyclerbanner.setAdapter(adapterBanner);


        // Builds jsonStringPublicidad and jsonStringPwd before anything reads them;
        // validateFromSms, called later, may run updateToken, which sends jsonStringPwd.
        enviaValidarPublicidad();
        validarJsonTokenPush();

        // Points callback: validaPuntos starts AsyncTaskPuntos with the advertising JSON and
        // passes this same anonymous object, whose dialogoPuntos shows the result with a
        // transparent background.
        interfacePuntos = new InterfacePuntos() {
            @Override
            public void dialogoPuntos(String puntos) {
                DialogodePuntos dialogoPuntosGratis = new DialogodePuntos(HomeActivity.this, puntos);
                dialogoPuntosGratis.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogoPuntosGratis.show();
            }

            @Override
            public void validaPuntos() {
                new AsyncTaskPuntos(HomeActivity.this, jsonStringPublicidad, this).execute();
            }
        };

        fijarTipografiaEncabezado();
        // Created once here and reused by showProgressDialog and dismissProgressDialog, which
        // async tasks can call through the interfaces this activity implements.
        progressDialog = new ProgressDialog(this);



        imgbtnMisPuntos = findViewById(R.id.imgbtnMisPuntos);
        imgbtnMiComunidad = findViewById(R.id.imgbtnMiComunidad);

        imgbtnMisPuntos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // estadoMenu is only assigned in showMenu. Until that callback has run, the
                // option is treated as unavailable.
                if (estadoMenu == null || estadoMenu) {
                    Toast.makeText(HomeActivity.this, "Opcion no disponible en tu zona", Toast.LENGTH_SHORT).show();
                } else {

                    // Uses the same reference string as service id "11" in onClickListener, so
                    // both entries open the external app in the same way.
                    openPaymentez("dddedo-qpuntos");

                }
            }
        });
        imgbtnMiComunidad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (estadoMenu == null || estadoMenu) {
                    Toast.makeText(HomeActivity.this, "Opcion no disponible en tu zona", Toast.LENGTH_SHORT).show();
                } else {

                    // The community option has no screen of its own; it shows a fixed message
                    // under the key RESPUESTA_SERVICIO in the header-style response dialog.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("RESPUESTA_SERVICIO", "¡Muy pronto sabrás el \n valor de tener muchos \n vecinos!");
                    openDialogRespuestaServicioHead(data);

                }

            }
        });

        navigationHomeMenu = findViewById(R.id.navigationHomeMenu);
        // The first four bottom bar items are made non-checkable, so tapping them runs an action
        // without leaving a selection highlight.
        navigationHomeMenu.getMenu().getItem(0).setCheckable(false);
        navigationHomeMenu.getMenu().getItem(1).setCheckable(false);
        navigationHomeMenu.getMenu().getItem(2).setCheckable(false);
        navigationHomeMenu.getMenu().getItem(3).setCheckable(false);
        navigationHomeMenu.setOnNavigationItemSelectedListener(this);
        // Applied after the listener is set; it changes only how the items are laid out, not how
        // selections are handled.
        BottomNavigationViewHelper.disableShiftMode(navigationHomeMenu);

        recyclerHomeServicios = findViewById(R.id.recyclerHomeServicios);
        listServicios = new ArrayList<>();

        // Only the drawable's intrinsic size is used, as a reference for the grid cells built in
        // showMenu.
        Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.hm_recargas);

        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        // Either opens the promotions screen for users arriving from SMS or loads banners,
        // geography and the token update; with no connection it shows a retry dialog instead.
        validateFromSms();

        //FIREBASE ANALITCS
        Bundle params = null;
        // Logs the home event with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent("home_dddedo", params);

        peticionBannerPromos();


        // Cancelling before starting makes the countdown restart from the full 15 s instead of
        // overlapping an earlier run.
        countDownTimer.cancel();
        countDownTimer.start();


        Intent cuponIntent = getIntent();
        String cuponAction = cuponIntent.getAction();
        Uri cuponData = cuponIntent.getData();


        // Requests the role flags that habilitaPedidos and habilitaPedidosPayMentez later read
        // from SharedPreferencesDDDEDO.getDataRoles.
        this.obtieneRoles();


    }

    public void obtieneRoles(){
        FuncRoles funcRoles = new FuncRoles();

        funcRoles.setCanal("App");
        funcRoles.setCredenciales("YOUR_CREDENTIALS");
        // The ".999" suffix is appended to whatever Utils.determinarFechaHora returns, giving a
        // milliseconds part at the end of the timestamp.
        funcRoles.setFecha(Utils.determinarFechaHora() + ".999");
        funcRoles.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        Gson gson=new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String json=gson.toJson(funcRoles);
        new AsynkTaskFuncRoles(this, json).execute();
    }

    /**
     * Sends jsonStringPwd, the login number wrapped in a CodigoPublicidad, so
     * enviaValidarPublicidad must have run before this.
     */
    private void updateToken() {

        AsyncTaskCambioPwd asyncTaskCambioPwd = new AsyncTaskCambioPwd(this, jsonStringPwd);
        asyncTaskCambioPwd.execute();
    }

    /**
     * Shows the title and body received in the launching intent in a transparent-background
     * dialog.
     */
    private void mostrarPush() {
        DialogPush dialogPush = new DialogPush(this, cuerpo, titulo);
        dialogPush.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPush.show();
    }

    /**
     * Runs once per start. onTick only prints the remaining seconds (15000 / 1000 = 15 at the
     * first tick). onFinish calls peticionPublicidad, which loads the list, and then ShowPublicidad.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * peticionPublicidad only starts the async task, so the dialog opens at once and shows
         * whatever the shared adapterPublicidad holds while the task runs.
         */
        @Override
        public void onFinish() {
            peticionPublicidad();
            ShowPublicidad();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            System.out.println("Segundos: " + millisUntilFinished / 1000);

        }
    }

    /**
     * Empties the four promotion repositories before launching the four loaders, so old promotions
     * do not mix with new ones; with no connection the repositories stay untouched and a toast is
     * shown.
     */
    private void peticionBannerPromos() {

        if (Utils.haveInternet(this)) {

            repository.getPromocionesProdRepository().deleteAll();
            repository.getPromocionesProductRepository().deleteAll();
            repository.getPromocionesAdicionalRepository().deleteAll();
            repository.getPromocionesHoyRepository().deleteAll();
            /** WEB SERVICES SERVICIOS ECOMMERCE */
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

    private void peticionPublicidad() {
        new AsyncTaskPublicidad(this, jsonStringPublicidad, publicidad, adapterPublicidad).execute();
    }

    /**
     * Prepares two JSON bodies with the same CodigoPublicidad shape: the first carries the code
     * that Utils.generarCod derives from the numeric user id, the second the login phone number.
     */
    public void enviaValidarPublicidad() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String codigo = null;
        HashMap<String, String> data = SharedPreferencesDDDEDO.getDatosUsuario(this);
        if (data != null) {
            // Integer.valueOf throws NumberFormatException if "usuario" is missing or not numeric,
            // so the stored user id must be a decimal integer string.
            int codUs = Integer.valueOf(data.get("usuario"));
            codigo = Utils.generarCod(codUs);
        }

        String pwd = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);

        CodigoPublicidad vo = new CodigoPublicidad();
        vo.setCodigo(codigo);

        // If no user data exists, codigo stays null, and a null field is left out of the JSON
        // because this builder does not call serializeNulls.
        jsonStringPublicidad = gson.toJson(vo);


        vo = new CodigoPublicidad();
        vo.setCodigo(pwd);
        jsonStringPwd = gson.toJson(vo);

    }

    /**
     * Unlike enviaValidarPublicidad, this sends the raw "usuario" value rather than a generated
     * code, and sends it immediately after building the JSON.
     */
    public void validarJsonTokenPush() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        String codigo = null;
        HashMap<String, String> data = SharedPreferencesDDDEDO.getDatosUsuario(this);
        if (data != null) {
            codigo = data.get("usuario");
        }

        TokenPush vo = new TokenPush();
        vo.setUsuario(codigo);
        vo.setToken(refreshedToken);

        jsonStringToken = gson.toJson(vo);

        AsyncTaskTokenPush asyncTaskTokenPush = new AsyncTaskTokenPush(this, jsonStringToken);
        asyncTaskTokenPush.execute();

    }

    /**
     * Builds a new dialog on each call and stores it in the static epicDialog so dismissPublicidad
     * and onDestroy can close it.
     */
    private void ShowPublicidad() {
        epicDialog = new Dialog(this);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int anchoDipsplay = size.x;

        // Screens narrower than 720 px, for example 480 px, use dialog_publicidad2; 720 px and
        // wider use dialog_publicidad.
        if (anchoDipsplay < 720) {
            epicDialog.setContentView(R.layout.dialog_publicidad2);
        } else {
            epicDialog.setContentView(R.layout.dialog_publicidad);
        }

        closePopupPositiveImg = epicDialog.findViewById(R.id.closePopupPositiveImg);
        // The close image is hidden, so its click listener below cannot fire while it stays GONE;
        // the dialog is closed through dismissPublicidad instead.
        closePopupPositiveImg.setVisibility(View.GONE);

        recyclerPublicidad = (RecyclerView) epicDialog.findViewById(R.id.recyclerPublicidad);
        LinearLayoutManager recyclerLayoutManagerPublicidad = new LinearLayoutManager(this);
        recyclerLayoutManagerPublicidad.setOrientation(RecyclerView.VERTICAL);
        recyclerPublicidad.setLayoutManager(recyclerLayoutManagerPublicidad);
        recyclerPublicidad.setAdapter(adapterPublicidad);

        closePopupPositiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicDialog.dismiss();
            }
        });
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.cancel();
        epicDialog.show();
    }

    @Override
    public void dismissPublicidad() {
        epicDialog.dismiss();
    }

    @Override
    public void retornarLogin() {
        Utils.retornarLogin(this);
    }

    /**
     * Works on another activity's imageButton1: it is hidden when estadoMenu is true; otherwise a
     * tap checks the virtual store role, then connectivity, then VALIDAV before opening
     * EcommerceActivity.
     */
    @Override
    public void intentFloatingButton(Activity activity) {

        ImageButton imageButton = (ImageButton) activity.findViewById(R.id.imageButton1);
        if (estadoMenu) {
            imageButton.setVisibility(View.GONE);
        } else {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (habilitaPedidos(activity)) {
                        if (Utils.haveInternet(activity)) {

                            if (VALIDAV) {
                                Intent intentEcommerce = new Intent(activity, EcommerceActivity.class);
                                activity.startActivity(intentEcommerce);
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.actualiza_version), Toast.LENGTH_LONG).show();
                            }


                        } else {
                            Utils.toastNoInternet(activity);
                        }
                    } else {
                        // A user without the virtual store role sees the button disappear on the
                        // first tap instead of getting a message.
                        imageButton.setVisibility(View.GONE);
                    }
                }
            });
        }

    }


    /**
     * setFillAfter keeps the view drawn at its end position; a TranslateAnimation moves only the
     * drawing, not the view's layout bounds or touch area.
     */
    public static void moveView(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, int durationMillis) {
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        anim.setDuration(durationMillis);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }


    // Llamado cupon
    @Override
    public void llamarPrimerDialog() {
        // Skips the dialog while the activity is finishing, so no window is attached to an
        // activity that is closing.
        if (!isFinishing()) {
            DialogoDDeDescuento dddeDescuento = new DialogoDDeDescuento(this, this);
            dddeDescuento.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dddeDescuento.show();
        }

    }

    // Metodo retorno cupon
    @Override
    public void retornoDialogoDDeDescuento(String codigoCupon) {
        // Stores the code for the redemption step, then asks the server to validate it with the
        // login number; offline, only a toast is shown and the stored code stays set.
        this.codigoCupon = codigoCupon;
        String celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        // Envia a validar cupon
        if (Utils.haveInternet(getApplicationContext())) {
            AsynktaskValidaCupon asynktaskValidaCupon = new AsynktaskValidaCupon(this, celular, codigoCupon, this);
            asynktaskValidaCupon.execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    // Retorno valida cupon
    @Override
    public void retornoValidaCupon(String mensaje, String codigo, int categoria) {
        // Si la validacion fue correcta desplegar el dialogo de confirmacion
        if (codigo.equals("200")) {
            // Dialogo redencion del cupon
            DialogoConfirmarRedencionCupon dialogoConfirmarRedencionCupon = new DialogoConfirmarRedencionCupon(this, mensaje, this);
            dialogoConfirmarRedencionCupon.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogoConfirmarRedencionCupon.show();

        } else {
            Utils.toastGenerico(getApplicationContext(), mensaje);
        }

    }

    // Metodo confirmar redencion de cupon
    @Override
    public void retornoDialogoConfirmarRedencionCupon() {
        // Redeems the code stored in codigoCupon, so this confirmation must come after
        // retornoDialogoDDeDescuento for the same coupon.
        String celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);

        if (Utils.haveInternet(getApplicationContext())) {
            AsynktaskRedimeCupon asynktaskRedimeCupon = new AsynktaskRedimeCupon(this, celular, codigoCupon, this);
            asynktaskRedimeCupon.execute();
        } else {
            Utils.toastNoInternet(getApplicationContext());
        }
    }

    // Metodo retorno redime cupon
    @Override
    public void retornoRedimeCupon(String mensaje, String codigo, int categoria) {
        // El cupon redimio con exito
        if (codigo.equals("200")) {
            DialogoRespuestaExitosa dialogoRespuestaExitosa = new DialogoRespuestaExitosa(this, mensaje);
            dialogoRespuestaExitosa.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogoRespuestaExitosa.show();
        } else {
            Utils.toastGenerico(getApplicationContext(), mensaje);
        }


    }

    /**
     * Sets the message before showing and makes the dialog non-cancelable, so neither an outside
     * touch nor back closes it; only dismissProgressDialog does.
     */
    @Override
    public void showProgressDialog() {
        String msgProgressDialog = getResources().getString(R.string.msgProgressDialog);
        progressDialog.setMessage(msgProgressDialog);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check makes repeated calls harmless, which matters because onDestroy calls
        // this even when no task is running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the query string for the insurance channel; identification, name and email go through
     * Uri.encode, for example a name "a b" becomes "a%20b", while the phone number and user id are
     * appended as they are. Without user data nothing is sent and no message appears.
     */
    public void canalSeguros() {


        String url = "";
        HashMap<String, String> data = SharedPreferencesDDDEDO.getDatosUsuario(this);
        if (data != null) {
            url = "apikey=YOUR_API_KEY";
            String celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
            url += "&celular=" + celular;
            url += "&iden=" + Uri.encode(data.get("identificacion"));
            url += "&nombre=" + Uri.encode(data.get("primerNombre"));
            url += "&email=" + Uri.encode(data.get("correo"));
            url += "&codigoaliado=" + data.get("usuario");
            url += "&codigogrupo=13";


            AsynkTaskCanalSeguros asynkTaskCanalSeguros = new AsynkTaskCanalSeguros(this, url);
            asynkTaskCanalSeguros.execute();
        }
    }


    /**
     * The insurance dialog is non-cancelable, so back or an outside touch does not close it; it is
     * skipped while the activity is finishing.
     */
    public void showdialogSeguros(HashMap<String, String> data) {
        if (!isFinishing()) {
            DialogCanalSeguros dialogCanalSeguros = new DialogCanalSeguros(this, data);
            dialogCanalSeguros.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogCanalSeguros.setCancelable(false);
            dialogCanalSeguros.show();
        }
    }

    /**
     * Goes straight to purchase with the same data map; no birth date value is read here.
     */
    public void showdialogSegurosFechaNac(HashMap<String, String> data) {
        comprarSeguro(data);
    }

    /**
     * Sends the offer id from ID_OFERTA and the device's IPv4 address; with no connection nothing
     * happens and no toast is shown.
     */
    public void comprarSeguro(HashMap<String, String> data) {

        String url = "";
        url = "apikey=YOUR_API_KEY";
        url += "&idoferta=" + data.get("ID_OFERTA");
        url += "&ipcliente=" + Utils.determinarDireccionIpv4Dispositivo();

        if (Utils.haveInternet(this)) {
            AsynkTaskCanalSegurosComprar asynkTaskCanalSegurosComprar = new AsynkTaskCanalSegurosComprar(this, url);
            asynkTaskCanalSegurosComprar.execute();
        }
    }

    /**
     * Same pattern as comprarSeguro, adding the fixed group code 13 that canalSeguros also sends;
     * offline it also does nothing.
     */
    public void cancelarSeguro(HashMap<String, String> data) {
        String url = "";
        url = "apikey=YOUR_API_KEY";
        url += "&idoferta=" + data.get("ID_OFERTA");
        url += "&codigogrupo=13";


        if (Utils.haveInternet(this)) {
            AsynkTaskCanalSegurosCancelar asynkTaskCanalSegurosCancelar = new AsynkTaskCanalSegurosCancelar(this, url);
            asynkTaskCanalSegurosCancelar.execute();
        }
    }

    /**
     * Both response dialogs are non-cancelable, so the user has to close them from inside the
     * dialog; this one and the Head variant differ only in the dialog class.
     */
    public void openDialogRespuestaServicio(HashMap<String, String> data) {
        DialogRta dialogRta = new DialogRta(this, data);
        dialogRta.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRta.setCancelable(false);
        dialogRta.show();
    }

    public void openDialogRespuestaServicioHead(HashMap<String, String> data) {
        DialogRtaHead dialogRta = new DialogRtaHead(this, data);
        dialogRta.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRta.setCancelable(false);
        dialogRta.show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * After the role check, detects whether the external app is installed by asking PackageManager
     * for its package info; NameNotFoundException means not installed. If installed, it launches
     * the app with the reference extra; otherwise it opens the app store listing for that package.
     */
    private void openPaymentez(String reference) {
        if (habilitaPedidosPayMentez()) {
            boolean isAppInstalled = false;
            try {
                android.content.pm.PackageInfo packageInfo = getPackageManager().getPackageInfo("com.quqo", 0);
                isAppInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
            }

            if (isAppInstalled) {
                Intent quqoIntent = getPackageManager().getLaunchIntentForPackage("com.quqo");
                quqoIntent.putExtra("reference", reference);
                startActivity(quqoIntent);

            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + "com.quqo")));
            }
        } else {
            showToast(getString(R.string.usuario_sin_permisos_pedidos));
        }
    }

    /**
     * Reads one role flag from the stored role map; the key must be present, because the Boolean
     * is unboxed for the return value.
     */
    public boolean habilitaPedidosPayMentez() {

        HashMap<String, Boolean> roles = SharedPreferencesDDDEDO.getDataRoles(this);

        return roles.get("pedido_quqo");
    }

    /**
     * Same rule for the "tiendaVirtual" flag that gates the ecommerce entries.
     */
    private boolean habilitaPedidos(Context context) {
        HashMap<String, Boolean> roles = SharedPreferencesDDDEDO.getDataRoles(context);

        return roles.get("tiendaVirtual");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closing the progress dialog here stops it from outliving the destroyed activity window.
        dismissProgressDialog();

        repository.getPromocionesProdRepository().deleteAll();
        repository.getPromocionesProductRepository().deleteAll();
        repository.getPromocionesAdicionalRepository().deleteAll();
        repository.getPromocionesHoyRepository().deleteAll();
        // Cancelling prevents onFinish from loading and showing the advertising dialog after the
        // activity is gone.
        countDownTimer.cancel();
        // Clearing the static field drops the last reference to this instance's dialog, so a later
        // HomeActivity starts from null.
        if (epicDialog != null) {
            epicDialog.dismiss();
            epicDialog = null;
        }

    }

    /**
     * Users flagged as arriving from SMS go straight to ActivityDdePromos and skip banners,
     * geography and the token update; without a connection alertDialogSinCnx offers a retry that
     * calls this method again.
     */
    private void validateFromSms() {
        if (Utils.haveInternet(this)) {
            if (SharedPreferencesDDDEDO.comeFromSms(this)) {
                Intent intent = new Intent(this, ActivityDdePromos.class);
                startActivity(intent);
            } else {
                peticionBanner();
                permisosGeo();
                updateToken();

            }
        } else {
            alertDialogSinCnx();
        }
    }

    private void peticionBanner() {

        new AsynkTaskNovPromos(this, banners, adapterBanner).execute();

    }

    private void peticionRegistroApp() {

        HashMap<String, String> datosUsuario = SharedPreferencesDDDEDO.getDatosUsuario(this);
        String usuario = "";
        String imei = Utils.retornaImei(this);

        if (datosUsuario != null) {
            usuario = datosUsuario.get("usuario");
        }

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        PackageInfo pInfo = null;
        String versionName = "";

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pInfo.versionName;

        RegistroActividadApp vo = new RegistroActividadApp();
        vo.setUsuario(Integer.parseInt(usuario));
        vo.setLinea(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        vo.setImei(imei);
        vo.setVersion(versionName);

        String json = gson.toJson(vo);

        new AsyncTaskRegistroApp(this, json).execute();
    }

    /**
     * A first back press with the drawer open only closes the drawer; otherwise the promotion
     * repositories are emptied and finishAffinity closes this activity and the ones below it in
     * the task.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            /** LIMPIEZA BBDD PROMOCIONES **/
            repository.getPromocionesProdRepository().deleteAll();
            repository.getPromocionesProductRepository().deleteAll();
            repository.getPromocionesAdicionalRepository().deleteAll();
            repository.getPromocionesHoyRepository().deleteAll();
            finishAffinity();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.pago_qr) {
            showToast("Función temporalmente no disponible");
        } else if (id == R.id.mi_perfil) {
            Intent intent = new Intent(this, PerfilActivity.class);
            startActivity(intent);
        } else if (id == R.id.contactanos) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ActivityContactenos.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
        } else if (id == R.id.term_cond) {
            // Sin accion, solo se cierra el menu
        } else if (id == R.id.cerrar_sesion) {
            // Resetea el login
            Utils.retornarLogin(this);
        } else if (id == R.id.navigation_aprende_gana) {
            if (Utils.haveInternet(this)) {
                startWebviewDpromos();
            } else {
                Utils.toastNoInternet(this);
            }

            return true;
        } else if (id == R.id.navigation_chat) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, Activity_dyalogo.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
            return true;
        } else if (id == R.id.navigation_donde_estamos) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, MapaEfectyActivity.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }

            return true;
        } else if (id == R.id.navigation_micuenta) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ActivityMiCuenta.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
            return true;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Wraps the whole title in a CustomTypefaceSpan with the light font; INCLUSIVE_INCLUSIVE also
     * covers text inserted at either end of the span.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        SpannableString spannableString = new SpannableString(mi.getTitle());
        CustomTypefaceSpan nuevaFuente = new CustomTypefaceSpan("", Tipografia.HelveticaNeueLight(this));
        spannableString.setSpan(nuevaFuente, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(spannableString);
    }

    /**
     * Walks the drawer menu and restyles sub-menu items before their parent's title, so both
     * levels get the same font.
     */
    private void fontMenu() {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            //Para los sub-menus
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }
            //fuente del titulo
            applyFontToMenuItem(mi);
        }
    }


    // ABRIR NUEVO ACTIVITY DE APRENDE T GANAS
    public void startWebviewDpromos() {


        HashMap<String, String> data = SharedPreferencesDDDEDO.getDatosUsuario(this);

        String codigo = null;
        if (data != null) {
            String valorCodigo = data.get("usuario");
            // Like enviaValidarPublicidad, this throws NumberFormatException if the stored
            // "usuario" value is not a decimal integer.
            int codigoTendero = Integer.valueOf(valorCodigo);

            codigo = Utils.generarCod(codigoTendero);
            urlAprende = "https://retos.example/index.jsp?accion=aprendeGana&codigoTendero=" + codigo + "&clave=YOUR_CLAVE";
        }

        Intent intent = new Intent(this, ActivityDdePromos.class);
        intent.putExtra("URL_PAGINA", urlAprende);
        startActivity(intent);
    }

    private void fijarTipografiaEncabezado() {
    }

    /**
     * Sends the login line to the geography service, passing this activity along with it.
     */
    private void permisosGeo() {
        String linea = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        AsynkTaskGeografia asynkTaskGeografia = new AsynkTaskGeografia(this, linea, this);
        asynkTaskGeografia.execute();
    }


    /**
     * Non-cancelable, so the retry button is the only way out; if the device is still offline,
     * validateFromSms shows a new dialog, and this repeats until a connection is found.
     */
    private void alertDialogSinCnx() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_nointernet));
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.reintentar),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        validateFromSms();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * A city rejected by Utils.validaCiudad gives a two-column grid and sets estadoMenu to true;
     * an accepted city gives three columns and sets it to false. A new adapter is built on each
     * call with listServicios and the cell size from hm_recargas.
     */
    @Override
    public void showMenu(String nameCity) {
        GridLayoutManager mGridLayoutManager = null;
        if (!Utils.validaCiudad(nameCity)) {
            estadoMenu = true;

            mGridLayoutManager = new GridLayoutManager(this, 2);
        } else {
            estadoMenu = false;

            mGridLayoutManager = new GridLayoutManager(this, 3);
        }
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapterServiciosNew = new AdapterServiciosNew(this, listServicios, ancho, alto, nameCity, this);
        recyclerHomeServicios.setAdapter(adapterServiciosNew);
        recyclerHomeServicios.setLayoutManager(mGridLayoutManager);
    }

    /**
     * Dispatches on the service id as an exact string; ids not listed here, such as "8" or "13",
     * do nothing, and "6" logs out without a connectivity check.
     */
    @Override
    public void onClickListener(ServiciosVO serviciosVO) {
        if (serviciosVO.getId().equals("1")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, RecargasActivity.class);
                startActivity(intent);

            } else {
                Utils.toastNoInternet(this);
            }
        } else if (serviciosVO.getId().equals("2")) {
            // Sin accion

        } else if (serviciosVO.getId().equals("3")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ServiciosActivity.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }

        } else if (serviciosVO.getId().equals("4")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ActivityMiCuenta.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }

        } else if (serviciosVO.getId().equals("5")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ActivityContactenos.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
        } else if (serviciosVO.getId().equals("6")) {
            Utils.retornarLogin(this);

        } else if (serviciosVO.getId().equals("7")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, Activity_JuegosAzar.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }

        } else if (serviciosVO.getId().equals("9")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, ActivityDdePromos.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
        } else if (serviciosVO.getId().equals("10")) {
            // Ids "10" and "11" both go through openPaymentez and differ only in the reference
            // extra passed to the external app.
            openPaymentez("dddedo-compras");

        } else if (serviciosVO.getId().equals("11")) {
            openPaymentez("dddedo-qpuntos");
        } else if (serviciosVO.getId().equals("12")) {
            if (Utils.haveInternet(this)) {
                Intent intent = new Intent(this, MediosPagoActivity.class);
                startActivity(intent);
            } else {
                Utils.toastNoInternet(this);
            }
        } else if (serviciosVO.getId().equals("14")) {

            // Applies the same three checks as the floating button, in the same order: virtual
            // store role, connectivity, then VALIDAV. Here a missing role shows a toast instead of
            // hiding anything.
            if (habilitaPedidos(this)) {
                if (Utils.haveInternet(this)) {

                    // Validar version
                    if (VALIDAV) {
                        Intent intentEcommerce = new Intent(this, EcommerceActivity.class);
                        startActivity(intentEcommerce);
                    } else {
                        showToast(getString(R.string.actualiza_version));
                    }

                } else {
                    Utils.toastNoInternet(this);
                }
            } else {
                showToast(getString(R.string.usuario_sin_permisos_pedidos));
            }

        } else if (serviciosVO.getId().equals("999")) {
            if (Utils.haveInternet(this)) {
                Intent intentCompadre = new Intent(this, MiCompadreActivity.class);
                startActivity(intentCompadre);
            } else {
                Utils.toastNoInternet(this);
            }

        } else if (serviciosVO.getId().equals("999999")) {

            if (Utils.haveInternet(this)) {

                // Passes this activity as the callback, so the token check reports back to this
                // activity.
                AsynkValidarToken asynkValidarToken = new AsynkValidarToken(this, this);
                asynkValidarToken.execute();

            } else {
                Utils.toastNoInternet(this);
            }
        }
    }


    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // Non-cancelable, so back does not dismiss it; the update button opens the store listing
        // for this app's own package name and then cancels the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.MyDialogTheme));

        alertDialog.setTitle(getString(R.string.youAreNotUpdatedTitle));

        alertDialog.setMessage(getString(R.string.youAreNotUpdatedMessage));

        alertDialog.setCancelable(false);


        alertDialog.setPositiveButton(R.string.update,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HomeActivity.this.getPackageName()));
                        HomeActivity.this.startActivity(intent);
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    @Override
    public void validaVersion(Boolean versionOK) {
        // The static flag is read by both ecommerce entry points, so a false value blocks
        // EcommerceActivity from the grid and from the floating button.
        VALIDAV = versionOK;
    }

    }
