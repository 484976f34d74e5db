/*
 * Runs the checkout step for the cart: it shows the delivery address on a map, lets the user pick
 * a delivery date, applies bonus balances to the amount due and submits the order. onCreate starts
 * the bonus and balance requests and subscribes to the cart repository's LiveData for provider
 * names and promotions. The bonus reply arrives in muestraDedoBono, which hands the chosen bonus
 * values to getData to fill in the totals. Each resume refetches the address; mostrarDireccion
 * stores it and asks the map fragment for onMapReady, which draws the marker. Paying goes through
 * the confirmation dialog; the setObserver callback collects cart products and calls
 * solicitaPedido, and insertPedido empties the cart and returns home.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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
import com.minotix.dddedo.Servicios.AsynkTaskConsSaldoResumen;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDedoBonoPedidos2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDireccionPedidos;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidoSolicitar2;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.dialogos.DialogConfirmarSolPedido;
import com.minotix.dddedo.dialogos.DialogRtaServPedidoSolicitar;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.dialogos.DialogSeguirComprando;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.pojo.ConsultaSaldoResumen.ConsultaSaldoRes;
import com.minotix.dddedo.pojo.SolicitarPedido.BonosPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.CabeceraSolPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.CuerpoSolPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.pojo.SolicitarPedido.PromocionesPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.Proveedores;
import com.minotix.dddedo.pojo.SolicitarPedido.SolicitaPedido;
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

import org.threeten.bp.ZonedDateTime;

public class PagoActivityMap extends AppCompatActivity implements View.OnClickListener,OnMapReadyCallback, PagoPedidoInterface, DatePickerDialog.OnDateSetListener {

    //TextView
    private TextView
            btDireccion,
            textEfectivo,
            tituloEfectivo,
            dedobono,
            valorDescuento,
            textsubtoDedo,
            textDireccion,
            dedobono2;

    /**
     * Holds the chosen delivery date as yyyy-MM-dd. Empty text blocks the confirmation dialog, and
     * the text is sent as the delivery date in the order.
     */
    private TextView textFecha;
    private Button btnPagar;
    private ProgressDialog progressDialog;

    //ENTERO GLOBALES
    private int valuePay= 0;
    /**
     * Discount read from the intent extra valor_pedido_dto; getData adds it back to valuePay to
     * show the pre-discount purchase value.
     */
    private int valueDcto=0;
    private int valuePoints=0;
    private int totalEfectivo=0;
    private int totalpoints=0;

    /**
     * Filled by the promotions observer and sent in both order payloads; it is only appended to,
     * never cleared.
     */
    ArrayList<PromocionesPedido> promocionesList;
    /**
     * Rebuilt from scratch on every non-empty emission of the products query in setObserver.
     */
    private List<Producto> productoList;
    /**
     * Mirror of the repository's provider names; whether it is empty decides in setObserver if
     * products are observed at all.
     */
    private List<String> proveedoresList;
    /**
     * Filled only by addProveedores and sent as the provider groups of the nested order body.
     */
    private List<Proveedores> proveedoresLista;
    private EcommerceRepository repository;
    /**
     * Starts as "Efectivo", so the null check in showdialogConfirmacion passes unless something
     * sets it to null.
     */
    private String metodoPago = "Efectivo";
    private Gson gson;
    private String referenciaExternaNew;
    /**
     * Id of the last bonus applied in muestraDedoBono.
     */
    private String idBono;
    private Singleton singleton = Singleton.getInstance();
    /**
     * Passed to the bonus request task together with this activity as callback.
     */
    ArrayList<dedoBonosVO> bonosVOArrayList;
    /**
     * String coordinates and address text set in mostrarDireccion; forwarded to CambiarDirecciones
     * and parsed in onMapReady.
     */
    String latitudPedido, longitudPedido, direccionPedido;
    private GoogleMap mMap;
    public static final String DATE_FORMAT_1 = "HH:mm";
    SupportMapFragment mapFragment;

    private String referenciaExterna;
    /**
     * Bonuses applied to the order, sent in the nested order body; muestraDedoBono appends to it
     * on every call.
     */
    ArrayList<BonosPedido> bonosUso;

    public PagoActivityMap() {
    }

    Calendar calendar;
    DatePickerDialog datePickerDialog;
    /**
     * Snapshot of the current date and time taken each time showCalendar runs.
     */
    int Year, Month, Day, Hour, Minute, Day_Week;
    /**
     * Number of products in the last products emission; passed to the order submission task.
     */
    int index = 0;

    /**
     * Wires views and listeners, creates the shared lists, then starts both requests and the
     * observers. The lists must exist first because the bonus task and the observers write into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_map);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(PagoActivityMap.this);
        mFirebaseAnalytics.logEvent("pagos_pedidos_dedo", null);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        // Kept as a field because the map is only requested later, once mostrarDireccion has an
        // address.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_pedidos_fragment);

        // Initializes the time-zone data that ZonedDateTime in retornarInstante depends on.
        AndroidThreeTen.init(this);
        repository = Utils.getInstanceRepository(this);

        textFecha = findViewById(R.id.textFecha);
        dedobono =  findViewById(R.id.dedobonoPago);
        dedobono2 =  findViewById(R.id.dedobonoPago2);
        textsubtoDedo =  findViewById(R.id.textsubtoDedo);
        valorDescuento =  findViewById(R.id.valorDescuento);
        textDireccion = findViewById(R.id.textDireccion);
        btDireccion = findViewById(R.id.btDireccion);

        // Not focusable but clickable, so a tap opens the calendar instead of the keyboard.
        textFecha.setFocusable(false);
        textFecha.setClickable(true);


        textFecha.setOnClickListener(this);
        btDireccion.setOnClickListener(this);

        btnPagar = findViewById(R.id.btnPagar);
        btnPagar.setOnClickListener(this);

        textEfectivo = findViewById(R.id.textEfectivo);
        tituloEfectivo = findViewById(R.id.tituloEfectivo);

        progressDialog = new ProgressDialog(this);

        bonosVOArrayList = new ArrayList<>();
        bonosUso = new ArrayList<>();
        promocionesList = new ArrayList<>();
        productoList = new ArrayList<>();
        proveedoresList = new ArrayList<>();
        proveedoresLista = new ArrayList<>();

        PeticionDedoBono();
        consultaSaldoResumen();
        setObserverProveedores();
        // The bottom dialog is shown on every creation of this screen.
        openDialogBottom();

        setObserverPromociones();


    }

    /**
     * Sends the bonus request with bonosVOArrayList and this activity as callback; the result
     * comes back in muestraDedoBono. Without internet only a toast is shown, and the totals stay
     * unfilled because getData is reached from muestraDedoBono.
     */
    private void PeticionDedoBono() {
        if (Utils.haveInternet(PagoActivityMap.this)) {
            new AsyncTaskDedoBonoPedidos2(PagoActivityMap.this,bonosVOArrayList, PagoActivityMap.this).execute();
        } else {
            Utils.toastNoInternet(PagoActivityMap.this);
        }
    }

    /**
     * Refetches the address on every resume, so after returning from CambiarDirecciones the new
     * address and map marker are shown.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (Utils.haveInternet(PagoActivityMap.this)) {
            actualizarDireccion();
        } else {
            Utils.toastNoInternet(PagoActivityMap.this);
        }
    }

    /**
     * Builds the delivery date picker, limited to a short window after today, and shows it.
     */
    private void showCalendar() {
        // Get Current Date
        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);
        Day_Week=calendar.get(Calendar.DAY_OF_WEEK);
        Hour = calendar.get(Calendar.HOUR_OF_DAY);
        Minute = calendar.get(Calendar.MINUTE);

        datePickerDialog = DatePickerDialog.newInstance(PagoActivityMap.this, Year, Month, Day);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setTitle("Fecha de entrega");

        // Max date is today plus two days, or plus three when today is Friday or Saturday
        // (Calendar day-of-week 6 or 7); two hard-coded days override this. Calendar is lenient by
        // default, so on the 30th of a 30-day month, day 32 rolls to the 2nd of the next month.
        Calendar maxdate = Calendar.getInstance();

        if(Day==5 && Month==11 && Year==2020){
            maxdate.set(Calendar.DAY_OF_MONTH, Day+4);
        }else if (Day==6 && Month==11 && Year==2020){
            maxdate.set(Calendar.DAY_OF_MONTH, Day+3);
        }else if (Day_Week==6 || Day_Week==7){
            maxdate.set(Calendar.DAY_OF_MONTH, Day+3);
        }else {
            maxdate.set(Calendar.DAY_OF_MONTH, Day+2);}
        datePickerDialog.setMaxDate(maxdate);

        // Min date is today plus two days, or plus three only on Saturday. So Monday to Thursday
        // offer one day, Friday offers day+2 and day+3, and Saturday offers only day+3.
        Calendar mindate = Calendar.getInstance();
        if (Day==5 && Month==11 && Year==2020){
            mindate.set(Calendar.DAY_OF_MONTH, Day+4);
        }else if (Day==6 && Month==11 && Year==2020){
            mindate.set(Calendar.DAY_OF_MONTH, Day+3);
        }else if (Day_Week==7){
            mindate.set(Calendar.DAY_OF_MONTH, Day+3);
        }else {
            mindate.set(Calendar.DAY_OF_MONTH, Day+2);}
        datePickerDialog.setMinDate(mindate);

        // Sundays between min and max date are disabled
        while(mindate.before(maxdate)){
            if(mindate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                Calendar[] disabledDays = new Calendar[1];
                disabledDays[0] = mindate;
                datePickerDialog.setDisabledDays(disabledDays);
            }
            mindate.add(Calendar.DAY_OF_MONTH,1);
        }

        String[] weekdays = new String[3];

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("d");

        weekdays[0] = "2020-01-14T12:08:56.235-0700";
        weekdays[1] = "2020-01-06T12:08:56.235-0700";
        weekdays[2] = "2020-03-23T12:08:56.235-0700";
        Date[] disabledDays = new Date[1];

        try {
            disabledDays[0]=dateFormat.parse(weekdays[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");

    }

            /**
             * Rejects four hard-coded days with a toast and leaves the field unchanged. Otherwise
             * it writes a zero-padded yyyy-MM-dd date, adding 1 to the 0-based month: month index
             * 8 and day 7 give "-09-07".
             */
            @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                if (year==2020 && monthOfYear==10 && dayOfMonth==2 || year==2020 && monthOfYear==10 && dayOfMonth==16){
                    Toast.makeText(this,"Dia no habil, seleccione otro dia",Toast.LENGTH_LONG).show();
                }else if (year == 2020 && monthOfYear == 11 && dayOfMonth ==8 || year == 2020 && monthOfYear == 11 && dayOfMonth==25){
                    Toast.makeText(this,"Dia no habil, seleccione otro dia",Toast.LENGTH_LONG).show();
                }else { String date = year + "-"
                        + ((monthOfYear + 1) < 10 ? "0" : "") + (monthOfYear + 1) + "-"
                        + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;

                textFecha.setText(date);}

            }

    /**
     * Compares views by identity, so only one branch matches even though the ifs are not chained.
     * The address button passes the current address and coordinates to CambiarDirecciones as
     * extras.
     */
    @Override
    public void onClick(View v){
        if (v == textFecha){
            showCalendar();
        }if (v == btDireccion){
            Intent intent = new Intent(this,CambiarDirecciones.class);
            intent.putExtra("direccionPedido",direccionPedido);
            intent.putExtra("longitudPedido",longitudPedido);
            intent.putExtra("latitudPedido",latitudPedido);
            startActivity(intent);
        }if (v == btnPagar){
            showdialogConfirmacion();
        }
    }

    /**
     * Reads the order value (valor_pedido) and its discount (valor_pedido_dto) from the launch
     * intent, then derives the displayed amounts. Example: order 50000, discount 5000, bonuses
     * 3000 and 2000 give a purchase value of 55000, a cash text of 50000 and a pay button showing
     * 45000. This overwrites the valuePay that muestraDedoBono read from valor_pedido_bono.
     */
    public void getData(int valorBono, int valor) {

        Bundle bundleGlobal = getIntent().getExtras();
        //VALOR DEL PEDIDO SIN INCLUIR EL DESCUENTO
        valuePay = bundleGlobal.getInt("valor_pedido");
        valueDcto = bundleGlobal.getInt("valor_pedido_dto");

        //VALOR DE EFECTIVO
        String totalEfect = Utils.nf().format(valuePay);

        //VALOR DEL PEDIDO - BONOS
        int valorTotal = valuePay - valorBono - valor;

        // VALOR DEL PEDIDO INCLUYENDO DESCUENTO (VALOR DEL PEDIDO ES ENVIADO SIN INCLUIR DESCUENTO)
        int valorCompra = valuePay + valueDcto;

        String valorcompraFormat = Utils.nf().format(valorCompra);

        String totalFormat = Utils.nf().format(valorTotal);

        //SI EL DESCUENTO ES DE 0 LA TEXTVIEW SE MARCA GONE
        if(valueDcto==0){
            valorDescuento.setVisibility(View.GONE);
        }
        String dcto = "Descuento   " +Utils.nf().format(valueDcto);
        String totaldelacompra = "Valor de la compra   "+valorcompraFormat;

        valorDescuento.setTextColor(Color.parseColor("#1FA236"));

        textsubtoDedo.setText(totaldelacompra);
        valorDescuento.setText(dcto);
        valorDescuento.setTypeface(null,Typeface.BOLD);

        String totaltext = getString(R.string.total_pagar)+" "+totalFormat;

        textEfectivo.setText(totalEfect);
        btnPagar.setText(totaltext);
    }

    /**
     * Builds the balance summary request from the channel, credentials, a timestamp with ".999"
     * appended and the logged-in phone number, serializes it with gson and sends it only when
     * online. The task gets this activity as its callback.
     */
    private void consultaSaldoResumen() {
        ConsultaSaldoRes consultaSaldoRes = new ConsultaSaldoRes();

        consultaSaldoRes.setCanal("App");
        consultaSaldoRes.setCredenciales("YOUR_BALANCE_CREDENTIALS");
        consultaSaldoRes.setFecha(Utils.determinarFechaHora()+".999");
        consultaSaldoRes.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(PagoActivityMap.this));

        String dataJSON = gson.toJson(consultaSaldoRes);

            if (Utils.haveInternet(PagoActivityMap.this)) {
                new AsynkTaskConsSaldoResumen(PagoActivityMap.this, dataJSON,PagoActivityMap.this).execute();
            } else {
                Utils.toastNoInternet(PagoActivityMap.this);
            }
    }

    /**
     * Turns the bonus list into the bonuses used by the order. Bonuses with value 0 are skipped.
     * Mandatory ones are always applied and shown in dedobono. Optional ones apply only when
     * valor_pedido_bono reaches their pedidosValor and are shown in dedobono2. Example: with an
     * order of 40000, an optional bonus with minimum 30000 applies, and one with minimum 50000
     * does not. Each variable keeps the last applicable bonus of its kind rather than a sum.
     */
    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> bonosVO) {

        ArrayList<BonosPedido> bonosPedidos = new ArrayList<>();

        Bundle bundleGlobal = getIntent().getExtras();
        valuePay = bundleGlobal.getInt("valor_pedido_bono");

        int valorObligatorio = 0;
        int valorOptativo = 0;

        for (int pos = 0; pos < bonosVO.size(); pos++){
            BonosPedido bono = new BonosPedido();

            dedoBonosVO bonos2 = bonosVO.get(pos);

            //SI HAY UN BONO CON SALDO
                if (bonos2.getBonoValor() != 0) {
                    //SI BONO ES OBLIGATORIO
                    if (bonos2.isObligatorio() ){
                        valorObligatorio = bonos2.getBonoValor();
                        // Formats the integer value by converting it to a double through its
                        // string form.
                        String valoBono = getString(R.string.dedobono_saldo)+" "+(Utils.nf().format((Double.parseDouble(String.valueOf(valorObligatorio)))));
                        idBono = (bonos2.getBono());

                        dedobono.setTypeface(null,Typeface.BOLD);
                        dedobono.setTextColor(Color.parseColor("#1FA236"));
                        dedobono.setText(valoBono);
                        bono.setIdBono(idBono);
                        bonosPedidos.add(bono);

                            //SI BONO NO ES OBLIGATORIO: SOLO SI EL VALOR DEL PEDIDO ALCANZA EL VALOR MINIMO PARA USO DE BONO
                    } else {
                            if (valuePay >= bonos2.getPedidosValor()){
                                valorOptativo = bonos2.getBonoValor();
                                String valoBono2 = getString(R.string.dedobono_saldo)+" "+(Utils.nf().format(Double.parseDouble(String.valueOf(valorOptativo))));
                                idBono = (bonos2.getBono());
                                dedobono2.setTypeface(null,Typeface.BOLD);
                                dedobono2.setTextColor(Color.parseColor("#1FA236"));
                                dedobono2.setText(valoBono2);
                                bono.setIdBono(idBono);
                                bonosPedidos.add(bono);
                            }
                    }
                }
        }
        // Appends rather than replaces, so each call to this method adds its bonuses to the order
        // again.
        bonosUso.addAll(bonosPedidos);

        // Passes the mandatory and optional bonus values so getData can subtract both from the
        // order value.
        getData(valorObligatorio,valorOptativo);
    }

    /**
     * Shows a blocking progress dialog that neither the back key nor an outside touch can dismiss.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Guarded so it can run from onDestroy even when no dialog is showing.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing dialog so it is not left attached to the destroyed window.
        dismissProgressDialog();
    }

    /**
     * Opens the confirmation dialog only when a delivery date has been picked and a payment method
     * is set; otherwise it shows the matching message.
     */
    private void showdialogConfirmacion() {
        if (!textFecha.getText().toString().isEmpty() ){
            if (metodoPago!=null){
                DialogConfirmarSolPedido newFragment = new DialogConfirmarSolPedido(PagoActivityMap.this,PagoActivityMap.this);
                newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                newFragment.setCancelable(false);
                newFragment.show();
            } else {
                showToast(getResources().getString(R.string.messageMetodoPago));
            }
        }else {
            showToast(getResources().getString(R.string.messageFechaPed));
        }
    }

    /**
     * Replaces the provider names on each emission; setObserver reads this list to choose how to
     * submit.
     */
    private void setObserverProveedores(){
        repository.getCarritoRepository().getAllProveedores().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> proveedores) {
                proveedoresList.clear();
                proveedoresList.addAll(proveedores);

            }
        });
    }

    /**
     * Builds an id from a random number from 100 to 998 followed by the current epoch
     * milliseconds; a random 457 and the millisecond count give "457" plus those digits.
     */
    private static String retornarInstante(){

        // random 3 digits + milliseconds since Epoch Time
        return String.valueOf((int) (Math.random() * 899d) + 100)+ String.valueOf(ZonedDateTime.now().toInstant().toEpochMilli());
    }

    /**
     * For each promotions emission, appends one entry per cart row with its id as sku, its
     * quantity and its product type.
     */
    private void setObserverPromociones(){
        repository.getCarritoRepository().getAllPromo().observe(this, new Observer<List<CarritoEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarritoEntity> promociones) {
                PromocionesPedido promociones1;
                if (promociones != null) {
                    if (promociones.size() != 0) {
                        for (CarritoEntity promos: promociones){
                            promociones1 = new PromocionesPedido();
                            String idProdu = promos.getId();
                            promociones1.setSku(idProdu);
                            promociones1.setCantidad(promos.getCant());
                            promociones1.setTipo(promos.getTypeProduct());
                            promocionesList.add(promociones1);
                        };
                    }
                }

            }
        });
    }

    /**
     * Interface callback that starts the submission. When provider names are known, it observes
     * the cart rows returned by getAllSinT3, converts each non-empty emission into productoList
     * and then submits. Otherwise it submits only if promotions exist. An empty or null emission
     * submits nothing.
     */
    @Override
    public void setObserver() {
        final int[] i = {0};
        if (proveedoresList.size() != 0){
            repository.getCarritoRepository().getAllSinT3().observe(this, new Observer<List<CarritoEntity>>() {
                @Override
                public void onChanged(@Nullable List<CarritoEntity> productos) {
                    Producto producto1;
                    // Reset per emission so it ends equal to the product count of that emission.
                    index = 0;

                    if (productos != null) {
                        if (productos.size() != 0) {
                            productoList.clear();
                            for (CarritoEntity productos1 : productos) {
                                index+=1;
                                int valorProductos = (int) productos1.getValorunit();
                                int cantidad = productos1.getCant();
                                producto1 = new Producto();

                                String idProd = "";
                                String idProd2 = "";

                                // Ids of types 1, 2 and 31 are split on "-", and the part before
                                // the first dash becomes the name ("123-7" gives "123"). Such ids
                                // need a dash, or parts[1] throws. Other types use the whole id.
                                if (productos1.getTypeProduct() == 1 || productos1.getTypeProduct() == 2 || productos1.getTypeProduct() == 31) {
                                    String[] parts = productos1.getId().split("-");
                                    idProd = parts[0];
                                    idProd2 = parts[1];
                                    producto1.setNombre(idProd);
                                } else if (productos1.getTypeProduct() == 3) {
                                    idProd = productos1.getId();
                                    producto1.setNombre(idProd);

                                } else {
                                    idProd = productos1.getId();
                                    producto1.setNombre(idProd);
                                }

                                producto1.setProducto(productos1.getNameProd());
                                producto1.setDescripcion(productos1.getDescripcion());
                                producto1.setImagen(productos1.getUrl());
                                producto1.setValor(productos1.getValorunit());
                                producto1.setIva(productos1.getIvaProducto());
                                producto1.setDescuento(productos1.getDescuento());
                                producto1.setContenido(productos1.getContenido());
                                producto1.setUnidadMedida(productos1.getUnidad());
                                producto1.setCantidadDisponible(productos1.getCantidadDisponible());
                                producto1.setCategoriaNivel1(productos1.getCategoriaNivel1());
                                producto1.setCategoriaNivel1Imagen(productos1.getCategoriaNivel1Imagen());
                                producto1.setCategoriaNivel2(productos1.getCategoriaNivel2());
                                producto1.setCategoriaNivel2Imagen(productos1.getCategoriaNivel2Imagen());
                                producto1.setProveedor(productos1.getProveedor());
                                producto1.setProveedorImagen(productos1.getProveedorImagen());
                                producto1.setMarca(productos1.getMarca());
                                producto1.setMarcaImagen(productos1.getMarcaImagen());
                                producto1.setCantidad(productos1.getCant());
                                producto1.setImpoconsumo(productos1.getImpoconsumo());
                                producto1.setZona(productos1.getZona());

                                productoList.add(producto1);
                                i[0]++;
                            }

                            // The counter reaches the list size once every row is converted, so
                            // the order goes out after the whole list is built.
                            if (i[0] == productos.size()){
                                solicitaPedido();
                            };
                        }
                    }
                }
            });
        }else {
               if (promocionesList.size() != 0){
                   solicitaPedido();
               }
        }

    }

    /**
     * Copies the products into a new list so the stored provider group does not change when
     * productoList is cleared and refilled.
     */
    private void addProveedores(String prov,List<Producto> productoList){
        List<Producto> productoList1 = new ArrayList<>();
        for (int i = 0; i<productoList.size(); i++){
            productoList1.add(productoList.get(i));
        }

        Proveedores proveedores = new Proveedores();
        proveedores.setProveedor(prov);
        proveedores.setProducto(productoList1);

        proveedoresLista.add(proveedores);
    }

    /**
     * Builds two payloads. One is a flat order with channel, user, date, the fixed "Cualquier
     * hora", payment method, promotions and products. The other is a header and body version that
     * adds bonuses and provider groups. Both are printed, and the flat JSON is the one passed to
     * the submission task, together with index.
     */
    private void solicitaPedido() {

        com.minotix.dddedo.pojo.SolicitarPedidoNew.solicitarPedido solicitarPedido = new com.minotix.dddedo.pojo.SolicitarPedidoNew.solicitarPedido();

        solicitarPedido.setCanal("app");
        solicitarPedido.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(PagoActivityMap.this));
        solicitarPedido.setFechaEntrega(textFecha.getText().toString());
        solicitarPedido.setHoraEntrega("Cualquier hora");
        solicitarPedido.setInstruccion("");
        solicitarPedido.setMetodoPago(metodoPago);
        solicitarPedido.setPromociones(promocionesList);
        solicitarPedido.setProducto(productoList);

        String jsonString = gson.toJson(solicitarPedido);
        System.out.println(jsonString);

        CabeceraSolPedido cabeceraSolPedido = new CabeceraSolPedido();
        cabeceraSolPedido.setCanal("App");
        cabeceraSolPedido.setCredenciales("YOUR_ORDER_CREDENTIALS");
        cabeceraSolPedido.setFecha(Utils.determinarFechaHora()+".999");

        CuerpoSolPedido cuerpoSolPedido = new CuerpoSolPedido();
        cuerpoSolPedido.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(PagoActivityMap.this));
        cuerpoSolPedido.setReferenciaExterna(referenciaExternaNew);
        cuerpoSolPedido.setFechaEntrega(textFecha.getText().toString());
        cuerpoSolPedido.setHoraEntrega("Cualquier hora");
        cuerpoSolPedido.setInstruccion("");
        cuerpoSolPedido.setMetodoPago(metodoPago);
        cuerpoSolPedido.setBonos(bonosUso);
        cuerpoSolPedido.setPromociones(promocionesList);
        cuerpoSolPedido.setProveedores(proveedoresLista);

        SolicitaPedido solicitaPedido = new SolicitaPedido();
        solicitaPedido.setCabecera(cabeceraSolPedido);
        solicitaPedido.setCuerpo(cuerpoSolPedido);

        String jsonString2 = gson.toJson(solicitaPedido);

        System.out.println(jsonString2);

        if (Utils.haveInternet(PagoActivityMap.this)){
            new AsynkTaskPedidoSolicitar2(PagoActivityMap.this, jsonString,PagoActivityMap.this,"na",index,2).execute();
        } else {
            Utils.toastNoInternet(PagoActivityMap.this);
        }
    }

    /**
     * Shows the service's order reply in a non-cancelable dialog, passing the interface on so the
     * dialog can call back into this screen.
     */
    @Override
    public void openDialogRespuestaServicio(ArrayList<RtaPedidoSolicitar> pedidoSolicitar,PagoPedidoInterface pagoPedidoInterface) {
        DialogRtaServPedidoSolicitar newFragment = new DialogRtaServPedidoSolicitar(PagoActivityMap.this, pedidoSolicitar,pagoPedidoInterface);
        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        newFragment.setCancelable(false);
        newFragment.show();
    }

    /**
     * Clears the stored order replies, deletes every cart row and opens the home screen. CLEAR_TOP
     * removes the activities above an existing home instance.
     */
    @Override
    public void insertPedido() {
        singleton.getArrayRtaPedidoSolicitar().clear();
        deleteProductsCart();
        Intent intent2 = new Intent(PagoActivityMap.this, new_HomeActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
    }

    /**
     * Left empty, so the balance summary reply changes nothing on this screen.
     */
    @Override
    public void muestraResumen(HashMap<String, String> hashMap) {

    }

    /**
     * Shows a generic service reply in a non-cancelable dialog with a transparent background.
     */
    @Override
    public void openDialogRespuesta(HashMap<String, String> hashMap) {
        DialogRtaServicios newFragment = new DialogRtaServicios(PagoActivityMap.this, hashMap);
        newFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        newFragment.setCancelable(false);
        newFragment.show();
    }

    private void deleteProductsCart() {
        repository.
                getCarritoRepository().deleteAll();
    }

    private void deleteProductsCartbyProv(String proveedor) {
        repository.
                getCarritoRepository().deleteAllbyProv(proveedor);
    }

    private void showToast(String menssage) {
        Toast toast = Toast.makeText(PagoActivityMap.this, menssage, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the bottom sheet dialog under the tag "dialogBottom".
     */
    private void openDialogBottom() {
        DialogSeguirComprando dialogo = new DialogSeguirComprando();
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialogo.show(fragmentManager,"dialogBottom");
    }

    /**
     * Stores the address received under the keys direccionPedido, latitudPedido and
     * longitudPedido, shows its text and requests the map, which redraws the marker in onMapReady.
     */
    @Override
    public void mostrarDireccion(HashMap<String, String> direccionCambio) {
        direccionPedido = direccionCambio.get("direccionPedido");
        latitudPedido = direccionCambio.get("latitudPedido");
        longitudPedido = direccionCambio.get("longitudPedido");

        textDireccion.setText(direccionPedido);
        mapFragment.getMapAsync(PagoActivityMap.this);
    }

    /**
     * Finds the drawable by name at run time and scales it to w by h pixels without filtering.
     */
    public Bitmap resizeMapIcons(String iconName, int w, int h){
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", getPackageName()));
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(imageBitmap, w, h, false);
        return resizeBitmap;
    }

    /**
     * True for any string Double.valueOf accepts, such as "-74.08" or "1e3", and false for null or
     * unparsable text.
     */
    private static boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            Double.valueOf(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Clears earlier markers so repeated address updates leave a single marker. Valid coordinates
     * get the custom marker and a camera at zoom 18 tilted 30 degrees; otherwise a toast is shown
     * and the map stays empty.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        mMap.clear();

        LatLng location;

        if (isNumeric(latitudPedido) && isNumeric(longitudPedido)){
            Double latitud = Double.valueOf(latitudPedido);
            Double longitud = Double.valueOf(longitudPedido);

            // Add a marker at the order address and move the camera
            location = new LatLng(latitud, longitud);
            mMap.addMarker(new MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromBitmap((resizeMapIcons("senhal",115,150)))));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(location)      // Sets the center of the map to the order address
                    .zoom(18)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera to north
                    .tilt(30)                   // Sets the tilt of the camera to 30 degrees
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }else {
            Toast.makeText(PagoActivityMap.this,"Direccion no valida. Contacte a servicio al cliente",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the address request with this activity as both context and callback. onPostResume
     * calls this only when online.
     */
    public void actualizarDireccion() {
        new AsyncTaskDireccionPedidos(PagoActivityMap.this, PagoActivityMap.this).execute();
    }
}
