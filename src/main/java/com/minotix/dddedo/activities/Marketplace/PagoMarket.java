/*
 * Runs the checkout step where marketplace cart items are redeemed for points. getData fills the
 * point totals from Intent extras. On every resume, AsyncTaskDireccionPedidos is started for the
 * delivery address, and mostrarDireccion stores an address result and asks the map fragment to pin
 * it in onMapReady. btnPagar opens the confirmation dialog only after a delivery date is picked,
 * and setObserver turns the stored cart rows into ItemsMarket entries that solicitaPedido posts as
 * JSON. The async tasks and dialogs receive this activity as their PagoPedidoInterface, and
 * insertPedido ends the flow by emptying the cart and returning to the main menu.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDireccionPedidos;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsynkTaskMarketSolicitar;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.activities.ecommerce.CambiarDirecciones;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.dialogos.DialogConfirmarCanjear;
import com.minotix.dddedo.dialogos.DialogRtaServPedidoSolicitar;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.pojo.CanjearPremios.CanjearMarket;
import com.minotix.dddedo.pojo.CanjearPremios.ItemsMarket;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.RtaPedidoSolicitar;
import com.minotix.dddedo.vo.dedoBonosVO;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PagoMarket extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, PagoPedidoInterface, DatePickerDialog.OnDateSetListener {

    private TextView textFecha, textDireccion, btDireccion, totalPuntos, puntosT, totalPuntosRed;
    private Button btnPagar;
    private ProgressDialog progressDialog;
    /**
     * Shared singleton whose list of order responses is cleared in insertPedido.
     */
    private Singleton singleton = Singleton.getInstance();
    private Gson gson;
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * Order value read as an int from the "valor_pedido" extra and shown with a minus sign in
     * puntosT.
     */
    int valorTotal;
    /**
     * The three String extras read in getData, plus the address and coordinates last stored by
     * mostrarDireccion; the coordinates stay as text and are checked with isNumeric before the map
     * uses them.
     */
    String pRedemir, pTotales, puntosG, direccionPedido, latitudPedido, longitudPedido;
    /**
     * Counts cart rows in the latest setObserver callback and is reset to zero at the start of
     * each callback.
     */
    int index = 0;
    public static final String DATE_FORMAT_1 = "HH:mm";
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Snapshot of the current date and time, refreshed every time showCalendar opens the picker.
     * Month follows Calendar's zero-based months, and Day_Week follows its 1 (Sunday) to 7
     * (Saturday) numbering.
     */
    int Year, Month, Day, Hour, Minute,Day_Week;
    /**
     * Request items rebuilt from the cart on every non-empty setObserver callback and handed to
     * CanjearMarket in solicitaPedido.
     */
    ArrayList<ItemsMarket> itemsMarkets;
    private MarketplaceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_market);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("pagos_pedidos_dedo", null);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_pedidos_fragment);

        // Initialises the ThreeTen backport's time-zone data before any of its date classes are
        // used.
        AndroidThreeTen.init(this);
        repository = Utils.getInstanceMarketRepository(this);

        textFecha = (TextView) findViewById(R.id.textFecha);
        textDireccion = (TextView) findViewById(R.id.textDireccion);
        btDireccion = (TextView) findViewById(R.id.btDireccion);
        totalPuntos = (TextView) findViewById(R.id.totalPuntos);
        puntosT = (TextView) findViewById(R.id.puntosT);
        totalPuntosRed = (TextView) findViewById(R.id.totalPuntosRed);
        // Not focusable but clickable, so tapping the date field opens the picker through onClick
        // instead of the keyboard.
        textFecha.setFocusable(false);
        textFecha.setClickable(true);
        textFecha.setOnClickListener(this);
        btDireccion.setOnClickListener(this);
        btnPagar = (Button) findViewById(R.id.btnPagar);
        btnPagar.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);

        itemsMarkets = new ArrayList<>();
        // Must run after the views are bound, because getData writes straight into puntosT,
        // totalPuntosRed and totalPuntos.
        getData();


    }

    /**
     * Runs on every resume, including the return from CambiarDirecciones, so the address is
     * requested again each time. When offline it only shows a toast and keeps the last address.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (Utils.haveInternet(this)) {
            actualizarDireccion();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    /**
     * Opens the delivery date picker with a window derived from today's date. The earliest date is
     * two days ahead, or three when today is Saturday. The latest is two days ahead, or three when
     * today is Friday or Saturday, and a fixed list of specific days overrides both. For example,
     * a Friday the 10th allows the 12th to the 13th, while a Saturday the 10th allows only the
     * 13th. Because Calendar is lenient by default, a day past the month's end rolls into the next
     * month, so day 30 plus 2 in a 30-day month becomes the 2nd.
     */
    private void showCalendar() {
        // Show current date
        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);
        Day_Week = calendar.get(Calendar.DAY_OF_WEEK);
        Hour = calendar.get(Calendar.HOUR_OF_DAY);
        Minute = calendar.get(Calendar.MINUTE);

        // Create DatePickerDialog (Default theme is Light)
        datePickerDialog = DatePickerDialog.newInstance(this, Year, Month, Day);

        //Tema Oscuro Color
        datePickerDialog.setThemeDark(false);

        // Tipo de despliegue
        datePickerDialog.showYearPickerFirst(false);

        // Titulo del DatePickerDialog
        datePickerDialog.setTitle("Fecha de entrega");


        // Fecha maxima de entrega segun el dia actual y los festivos.
        Calendar c = Calendar.getInstance();
        // These exact matches on Day, zero-based Month and Year take precedence over the weekday
        // rule at the end of the chain.
        if(Day==29 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 5);
        } else if(Day==30 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==31 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==1 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        } else if(Day==2 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        }else if(Day==12 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 5);
        } else if(Day==13 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==14 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==15 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        } else if(Day==16 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        }else if(Day_Week==6 || Day_Week == 7){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        }else{
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        }

        datePickerDialog.setMaxDate(c);
        Calendar max = c;
        //Reasigna otra vez a c para que no lo tome el Max Date
        c = Calendar.getInstance();

        if(Day==29 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 5);
        } else if(Day==30 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==31 && Month==9 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==1 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        } else if(Day==2 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        }else if(Day==12 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 5);
        } else if(Day==13 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==14 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 4);
        } else if(Day==15 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        } else if(Day==16 && Month==10 && Year==2020){
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        } else if(Day_Week==7){
            c.set(Calendar.DAY_OF_MONTH, Day + 3);
        }else{
            c.set(Calendar.DAY_OF_MONTH, Day + 2);
        }
        // Fecha minima de entrega
        datePickerDialog.setMinDate(c);

        // Deshabilita los domingos entre la fecha minima y la maxima
        while(c.before(max)){
            // c.before(max) stops short of the latest day itself. Each pass checks one day from
            // the earliest date onward for DAY_OF_WEEK 1, and c is then advanced in place.
            if(c.get(Calendar.DAY_OF_WEEK) == 1)
            {
                Calendar[] eventdays = {c};
                datePickerDialog.setDisabledDays(eventdays);
            }
           c.add(Calendar.DATE, 1);
        }


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat day  = new SimpleDateFormat("d");
        String[] dates  =     {"2020-01-14T12:08:56.235-0700","2020-01-06T12:08:56.235-0700","2020-03-23T12:08:56.235-0700"};

        Date[] disabledDays = new Date[1];
            try {
                disabledDays[0] = day.parse(dates[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        // Shown through the support fragment manager under a fixed tag; the chosen date arrives in
        // onDateSet.
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");

    }

    /**
     * Receives the picked date. A few specific dates are refused with a toast and leave textFecha
     * unchanged, so showdialogConfirmacion still sees whatever value it held before.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        if((year == 2020 && monthOfYear == 10 && dayOfMonth == 2 ) || (year == 2020 && monthOfYear == 10 && dayOfMonth == 16)){
            Toast.makeText(PagoMarket.this,"Dia no habil, seleccione otro dia",Toast.LENGTH_LONG).show();
        } else if((year == 2020 && monthOfYear == 11 && dayOfMonth == 8) || (year == 2020 && monthOfYear == 11 && dayOfMonth == 25)){
            Toast.makeText(PagoMarket.this,"Dia no habil, seleccione otro dia",Toast.LENGTH_LONG).show();
        }
        else{
            String date;
            // The picker reports months zero-based, so one is added before month and day are
            // zero-padded into yyyy-MM-dd. For example, month index 2 and day 7 end in "-03-07".
            monthOfYear = monthOfYear + 1;
            date = year + "-" + (monthOfYear < 10 ? "0" : "") + monthOfYear + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            textFecha.setText(date);
        }

    }


    @Override
    public void onClick(View v) {

        // Compares the clicked view by reference against the three views registered in onCreate;
        // each view can match only one of these checks.
        if (v == textFecha) {


            showCalendar();

        }

        // Forwards the address and coordinates last stored by mostrarDireccion; they are still
        // null if no address has been stored yet.
        if (v == btDireccion) {
            Intent intent = new Intent(this, CambiarDirecciones.class);
            intent.putExtra("direccionPedido", direccionPedido);
            intent.putExtra("longitudPedido", longitudPedido);
            intent.putExtra("latitudPedido", latitudPedido);
            startActivity(intent);
        }
        if (v == btnPagar) {
            showdialogConfirmacion();
        }

    }

    /**
     * Expects the starting Intent to carry these extras. "valor_pedido" is read as an int, which
     * is 0 when absent, and the other three are read as Strings.
     */
    public void getData() {

        Bundle datos = this.getIntent().getExtras();

        valorTotal = datos.getInt("valor_pedido");
        pRedemir = datos.getString("valor_pedido_bono");
        pTotales = datos.getString("valor_pedido_dto");
        puntosG = datos.getString("param_ref");


        // Prefixes the order value with a minus sign, so 1500 is shown as "-1500".
        puntosT.setText("-" + valorTotal);
        totalPuntosRed.setText(pTotales);
        totalPuntos.setText(puntosG);


    }

    /**
     * Opens DialogConfirmarCanjear only once textFecha holds a date. The dialog gets this activity
     * as its PagoPedidoInterface and cannot be dismissed with back or an outside touch.
     */
    private void showdialogConfirmacion() {

        if (!textFecha.getText().toString().isEmpty()) {
            DialogConfirmarCanjear dialog = new DialogConfirmarCanjear(this, this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

        } else {
            showToast(getResources().getString(R.string.messageFechaPed));
        }
    }

    @Override
    public void muestraResumen(HashMap<String, String> respuesta) {

    }

/**
 * Observes the whole cart table and rebuilds itemsMarkets on each emission, copying the fields of
 * every CarritoMarketEntity into a new ItemsMarket. A null or empty list leaves the previous items
 * in place and sends nothing.
 */
@Override
    public void setObserver() {

        // A one-element array lets the anonymous observer increment it. It is created once per
        // setObserver call, so its count carries over between emissions while itemsMarkets is
        // cleared each time. For example, a first emission with three rows gives 3 == 3 and sends
        // the request.
        final int arrayProdNormales[] = {0};
        repository.getCarritoMarketRepository().getAll().observe(this, new Observer<List<CarritoMarketEntity>>() {
            @Override
            public void onChanged(List<CarritoMarketEntity> carritoMarketEntities) {
                index = 0;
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
                        itemsMarket.setAvailableQuantity(carritoMarketEntity.getCantidadMaxima());
                        itemsMarket.setItemCategoryLevel1(carritoMarketEntity.getCategoriaNivel1());
                        itemsMarket.setItemImageCategoryLevel1(carritoMarketEntity.getCategoriaNivel1Imagen());
                        itemsMarket.setItemCategoryLevel2(carritoMarketEntity.getCategoriaNivel2());
                        itemsMarket.setItemImageCategoryLevel2(carritoMarketEntity.getCategoriaNivel2Imagen());
                        itemsMarket.setRequestedQuantity(carritoMarketEntity.getCantidad());

                        itemsMarkets.add(itemsMarket);
                        arrayProdNormales[0]++;
                    } // fin del for

                    // The request goes out only when the running count equals the list size, which
                    // holds on the first non-empty emission after setObserver.
                    if (arrayProdNormales[0] == itemsMarkets.size()) {
                        // se ejecuta el servicio de carga de los pedidos
                        solicitaPedido();
                    }
                }
            }
        });
    }

    /**
     * Covers the screen with a progress dialog that cannot be cancelled while a request runs;
     * dismissProgressDialog is its counterpart and does nothing when the dialog is not showing.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void solicitaPedido() {
        CanjearMarket canjearMarket = new CanjearMarket();
        canjearMarket.setUser(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        canjearMarket.setItems(itemsMarkets);
        String productosSolicitar = gson.toJson(canjearMarket);
        System.out.println(productosSolicitar);
        if (Utils.haveInternet(this)) {
            new AsynkTaskMarketSolicitar(this, productosSolicitar, this).execute();
        } else {
            Utils.toastNoInternet(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing, so it is not left on a window that is
        // going away.
        dismissProgressDialog();
    }

    @Override
    public void openDialogRespuesta(HashMap<String, String> data) {
        DialogRtaServicios rtaServicios = new DialogRtaServicios(this, data);
        rtaServicios.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rtaServicios.setCancelable(false);
        rtaServicios.show();
    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> dedoBonosVOArrayList) {

    }

    /**
     * Shows the per-item results of the order request; updateSaldo is handed on to the dialog
     * unchanged.
     */
    @Override
    public void openDialogRespuestaServicio(ArrayList<RtaPedidoSolicitar> data, PagoPedidoInterface updateSaldo) {
        DialogRtaServPedidoSolicitar dialog = new DialogRtaServPedidoSolicitar(this, data, updateSaldo);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears the singleton's stored responses, deletes all cart rows and returns to the main menu.
     * If the cart observer is still active, it then receives an empty list and sends nothing.
     */
    @Override
    public void insertPedido() {
        singleton.getArrayRtaPedidoSolicitar().clear();
        deleteProductsCart();
        Utils.retornaMenuPrinc(this);
    }

    private void deleteProductsCart() {
        repository.getCarritoMarketRepository().deleteAll();
    }


    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    //Aqui los métodos de la direccion...



    @Override
    public void mostrarDireccion(HashMap<String,String> resultado) {

        // Uses the same keys that onClick passes to CambiarDirecciones. The fields must be set
        // before getMapAsync, because onMapReady reads them.
        direccionPedido = resultado.get("direccionPedido");
        latitudPedido = resultado.get("latitudPedido");
        longitudPedido = resultado.get("longitudPedido");


        textDireccion.setText(direccionPedido);
        mapFragment.getMapAsync(this);

    }


    /**
     * Finds a drawable by resource name and scales it to width by height pixels without filtering;
     * onMapReady uses it as the marker icon.
     */
    public Bitmap resizeMapIcons(String iconName, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources()
                .getIdentifier(iconName, "drawable", getPackageName()));
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
        return resizedBitmap;
    }


    /**
     * Accepts anything Double.valueOf parses, such as "4.61" or "-1.5". It returns false for null,
     * which throws NullPointerException, and for text such as "" or "abc".
     */
    private static boolean isNumeric(String cadena) {
        try {
            Double.valueOf(cadena);
            return true;
        } catch (NumberFormatException | NullPointerException excepcion) {
            return false;
        }
    }

    /**
     * Clears earlier markers first, so repeated resumes leave a single pin. With both coordinates
     * numeric, it adds a 115 by 150 pixel marker and animates the camera to it at zoom 18 with a
     * 30 degree tilt; otherwise it shows a toast.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.clear();

        if (isNumeric(latitudPedido) && isNumeric(longitudPedido)) {

            Double la = Double.valueOf(latitudPedido);
            Double lo = Double.valueOf(longitudPedido);
            LatLng cali = new LatLng(la,lo);
            mMap.addMarker(new MarkerOptions().position(cali).icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("senhal", 115, 150))));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(cali)      // Sets the center of the map to the order location
                    .zoom(18)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera to north
                    .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                    .build();                   // Creates a CameraPosition from the builder

            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        }else{
            Toast.makeText(this, "Direccion no valida. Contacte a servicio al cliente", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Starts AsyncTaskDireccionPedidos with this activity as both context and PagoPedidoInterface;
     * mostrarDireccion is the callback that stores an address.
     */
    public void actualizarDireccion(){
        new AsyncTaskDireccionPedidos(this, this).execute();
    }


}
