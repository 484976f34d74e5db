/*
 * Runs the checkout screen for a shopping-cart order: it shows totals, bonus discounts and the
 * available balance, lets the user pick a delivery date and payment method, and then submits the
 * order. onCreate starts background tasks whose callbacks fill the screen: muestraDedoBono
 * collects bonuses and then calls getData for the totals, metodosPago builds the payment radio
 * buttons, and muestraResumen shows the balance. LiveData observers keep the provider and
 * promotion lists current. The pay button only opens the confirmation dialog once a date and a
 * method exist. setObserver then turns the cart rows into the payload for solicitaPedido, and
 * insertPedido clears the cart and returns to the home screen.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskConsSaldoResumen;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDedoBonoPedidos2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskMediodePago;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPedidoSolicitar2;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.dialogos.DialogConfirmarSolPedido;
import com.minotix.dddedo.dialogos.DialogRtaServPedidoSolicitar;
import com.minotix.dddedo.dialogos.DialogRtaServicios;
import com.minotix.dddedo.dialogos.DialogSeguirComprando;
import com.minotix.dddedo.interfaces.Ecommerce.PagoPedidoInterface;
import com.minotix.dddedo.interfaces.Ecommerce.interfaceMetodoPago;
import com.minotix.dddedo.pojo.ConsultaSaldoResumen.ConsultaSaldoRes;
import com.minotix.dddedo.pojo.SolicitarPedido.BonosPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.CabeceraSolPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.CuerpoSolPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.Producto;
import com.minotix.dddedo.pojo.SolicitarPedido.PromocionesPedido;
import com.minotix.dddedo.pojo.SolicitarPedido.Proveedores;
import com.minotix.dddedo.pojo.SolicitarPedido.SolicitaPedido;
import com.minotix.dddedo.pojo.SolicitarPedidoNew.solicitarPedido;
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

/**
 * Serves as its own listener for clicks, for the date picker and for the order and payment-method
 * callbacks, so the async tasks and dialogs receive this instance as their callback target.
 */
public class PagoActivity2 extends AppCompatActivity implements View.OnClickListener,
        PagoPedidoInterface, interfaceMetodoPago, DatePickerDialog.OnDateSetListener{

    private Button btnPagar;
    private RangeSeekBar seekbar1;
    /**
     * Order value in whole currency units. muestraDedoBono first reads it from the
     * "valor_pedido_bono" extra and then getData overwrites it with "valor_pedido", so the bonus
     * threshold and the displayed totals can rest on different extras.
     */
    private int valuePay = 0;
    private int valueDcto = 0;
    private int valuePoints = 0;
    private int totalEfectivo = 0;
    private int totalpoints = 0;
    private TextView textFecha ;
    private TextView dedobono, dedobono2;
    private TextView textEfectivo,tituloEfectivo;
    private TextView textsubtoDedo;
    private TextView valorDescuento;
    private TextView textValor;
    private TextView textPuntos;
    private EditText edtComentarios;
    /**
     * Holds the id of whichever bonus was processed last in muestraDedoBono; each qualifying bonus
     * id also goes into bonosUso.
     */
    private String idBono, referenciaExterna, referenciaExternaNew;
    private ProgressDialog progressDialog;

    Calendar calendar;
    DatePickerDialog datePickerDialog;
    private TextView textTotalPagar;
    int Year, Month, Day,Hour, Minute, Day_Week ;

    /**
     * Stays null until metodosPago checks the first radio button, and showdialogConfirmacion
     * refuses to continue while it is null.
     */
    private String metodoPago = null;
    private EcommerceRepository repository;
    private Gson gson;
    public static final String DATE_FORMAT_1 = "HH:mm";
    /**
     * Provider names from the cart, replaced wholesale on each LiveData emission; when it is
     * empty, setObserver sends an order only if there are promotions.
     */
    private List<String> proveedoresList;
    private List<Proveedores> proveedoresLista;
    private List<Producto> productoList;
    /**
     * Bonuses applied to the order; muestraDedoBono appends to it and solicitaPedido attaches it
     * to the nested request body.
     */
    ArrayList<BonosPedido> bonosUso;
    /**
     * Rebuilt from the cart's promotion rows on every emission, so it always mirrors the current
     * cart instead of growing.
     */
    ArrayList<PromocionesPedido> promocionesList;
    private Singleton singleton = Singleton.getInstance();
    ArrayList<dedoBonosVO> bonosVOArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("pagos_pedidos_dedo", null);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Only fields annotated with @Expose are serialized, so any request-object field without
        // that annotation is left out of the JSON that is sent.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // ThreeTen must be initialised before ZonedDateTime is used in retornarInstante.
        AndroidThreeTen.init(this);
        repository = Utils.getInstanceRepository(this);

        textTotalPagar = (TextView) findViewById(R.id.textTotalPagar);
        textValor = (TextView) findViewById(R.id.textValor);
        textFecha = (TextView) findViewById(R.id.textFecha);
        dedobono =  (TextView) findViewById(R.id.dedobonoPago);
        dedobono2 =  (TextView) findViewById(R.id.dedobonoPago2);
        textsubtoDedo = (TextView) findViewById(R.id.textsubtoDedo);
        valorDescuento =  (TextView) findViewById(R.id.valorDescuento);
        edtComentarios =  (EditText) findViewById(R.id.edtComentarios);
        // Not focusable but clickable, so a tap opens the date picker rather than the keyboard,
        // and the date can only come from onDateSet.
        textFecha.setFocusable(false);
        textFecha.setClickable(true);
        textFecha.setOnClickListener(this);
        btnPagar = (Button) findViewById(R.id.btnPagar);
        btnPagar.setOnClickListener(this);
        textEfectivo = (TextView) findViewById(R.id.textEfectivo);
        tituloEfectivo = (TextView) findViewById(R.id.tituloEfectivo);
        textPuntos = (TextView) findViewById(R.id.textPuntos);
        progressDialog = new ProgressDialog(this);
        bonosVOArrayList = new ArrayList<>();
        bonosUso = new ArrayList<>();
        promocionesList = new ArrayList<>();

        seekbar1 = (RangeSeekBar) findViewById(R.id.seekbar1);
        seekbar1.setIndicatorTextDecimalFormat("0");
        // All three callbacks are empty, so moving the range bar changes no amount or field on
        // this screen.
        seekbar1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        productoList = new ArrayList<>();
        proveedoresList = new ArrayList<>();
        proveedoresLista = new ArrayList<>();



        // Each call starts asynchronous work or registers an observer; their results arrive later
        // through the interface callbacks, in no fixed order.
        PeticionDedoBono();
        consultaSaldoResumen();
        setObserverProveedores();
        openDialogBottom();
        setObserverPromociones();
    }


    /**
     * Builds one payment-method option; the text and the tag both hold the method name, and
     * metodosPago reads the text back as metodoPago.
     */
    private RadioButton crearRadioButton(String provinciastxt){
        RadioButton radioButton = new RadioButton(this);
        radioButton.setLayoutParams(new
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        radioButton.setText(provinciastxt);
        radioButton.setTag(provinciastxt);
        return radioButton;
    }


    /**
     * Both requests need connectivity: the bonus task reports to muestraDedoBono, and the
     * payment-method task reports to metodosPago. Without internet only a toast is shown, so
     * neither the totals nor the payment options get filled.
     */
    private void PeticionDedoBono()  {

        if (Utils.haveInternet(this)){
            new AsyncTaskDedoBonoPedidos2(this,bonosVOArrayList, this).execute();
            new AsyncTaskMediodePago(this,this).execute();
        }else {
            Utils.toastNoInternet(this);
        }
    }

    /**
     * Recomputes today's fields on every open and builds a picker limited to a short future
     * window, with Sundays disabled.
     */
    private void showCalendar() {
        calendar = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR) ;
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);
        Day_Week = calendar.get(Calendar.DAY_OF_WEEK);
        Hour = calendar.get(Calendar.HOUR_OF_DAY);
        Minute = calendar.get(Calendar.MINUTE);

        datePickerDialog = DatePickerDialog.newInstance(this,Year,Month,Day);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setTitle("Fecha de entrega");
        Calendar s = Calendar.getInstance();
        //Setear fecha Máxima
        if (Day_Week==1){
            s.set(Calendar.DAY_OF_MONTH,Day+8);
        }else{

            s.set(Calendar.DAY_OF_MONTH,Day+7);
        }
        datePickerDialog.setMaxDate(s);

        //Setear fecha Mínima
        java.util.Calendar t = java.util.Calendar.getInstance();

        if(Day==9 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+5);

        } else if(Day==10 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+4);

        } else if(Day==11 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+3);
        } else if(Day==12 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+2);

        }else if(Day==30 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+5);

        } else if(Day==31 && Month==9 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+4);

        } else if(Day==1 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+3);
        } else if(Day==2 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+2);
        }else if(Day==13 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+5);
        } else if(Day==14 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+4);

        } else if(Day==15 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+3);
        } else if(Day==16 && Month==10 && Year==2020){
            //Setear fecha Mínima
            t.set(Calendar.DAY_OF_MONTH,Day+2);
        }else {
            //Setear fecha Mínima

            if (Day_Week==7){
                t.set(Calendar.DAY_OF_MONTH,Day+3);
            }else{
                //Setear fecha Mínima
                t.set(Calendar.DAY_OF_MONTH,Day+2);
            }
        }


        // For a normal Wednesday the 14th, the window runs from the 16th (minimum) to the 21st
        // (maximum).
        datePickerDialog.setMinDate(t);

        // Walks t forward one day at a time from the minimum up to, but not including, the
        // maximum, and passes each Sunday it meets to the picker as a disabled day.
        while( t.before(s) ){
            int dayofweek = t.get(java.util.Calendar.DAY_OF_WEEK);
            //Domingos
            switch (dayofweek) {
                case java.util.Calendar.SUNDAY:

                    java.util.Calendar[] disabledDays = {t};
                    datePickerDialog.setDisabledDays(disabledDays);
                    break;

            }
            t.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        String[] holidays = { "2020-01-14T12:08:56.235-0700",
                "2020-01-06T12:08:56.235-0700",
                "2020-03-23T12:08:56.235-0700"};

        Date[] parseDatesHolidays = new Date[1];

        try {
            parseDatesHolidays[0] = sdf.parse(holidays[0]);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The chosen date comes back asynchronously through onDateSet.
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * Rejects a fixed list of exact dates with a "day not available" toast and leaves textFecha
     * unchanged. Any other date is written as yyyy-MM-dd.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {



        if (year == 2020 && monthOfYear == 5 && dayOfMonth == 15 ||
                year == 2020 && monthOfYear == 5 && dayOfMonth == 22 ||
                year == 2020 && monthOfYear == 5 && dayOfMonth == 29){

            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();
        }


        else if (year == 2020 && monthOfYear == 6 && dayOfMonth == 20){
            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();


        }

        else if (year == 2020 && monthOfYear == 7 && dayOfMonth == 7 ||

                year == 2020 && monthOfYear == 7 && dayOfMonth == 17 ||
                year == 2020 && monthOfYear == 7 && dayOfMonth == 29 ||
                year == 2020 && monthOfYear == 7 && dayOfMonth == 31){

            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();
        }


        else  if (year == 2020 && monthOfYear == 8 && dayOfMonth == 1 ){
            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();
        }

        else  if (year == 2020 && monthOfYear == 9 && dayOfMonth == 12 ){
            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();
        }

        else if (year == 2020 && monthOfYear == 10 && dayOfMonth == 2 ||
                year == 2020 && monthOfYear == 10 && dayOfMonth == 16
        ){
            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();
        }


        else if (year == 2020 && monthOfYear == 11 && dayOfMonth == 8 ||
                year == 2020 && monthOfYear == 11 && dayOfMonth == 25){
            Toast toast1 = Toast.makeText(this, "Dia no habil, seleccione otro dia", Toast.LENGTH_LONG);
            toast1.show();

        }

        else {

            // monthOfYear is zero-based, hence the +1, and single digits get a leading zero; year
            // 2021, month 2, day 5 becomes "2021-03-05".
            String date = year+"-"+(((monthOfYear+1)<10)?"0":"")+(monthOfYear+1)+"-"+ ((dayOfMonth<10)?"0":"")+dayOfMonth;

            textFecha.setText(date);
        }
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent ifs, but a view can match only one of the fields.
        if (view==textFecha){
            showCalendar();
        }

        if (view == btnPagar) {
            showdialogConfirmacion();
        }
    }

    /**
     * Callback for the payment-method task. It adds one radio button per method and selects the
     * first. It expects at least one entry, because child 0 is checked without a guard.
     */
    @Override
    public void metodosPago(String[] mediospago) {

        //Opciones Metodo de Pago
        RadioGroup opcionesMetodo = (RadioGroup) findViewById(R.id.rb_medio_pago);
        for (String mediopago : mediospago) {
            opcionesMetodo.addView(crearRadioButton(mediopago));
        }

        // First option checked by default
        RadioButton tdc= (RadioButton) opcionesMetodo.getChildAt(0);
        tdc.setChecked(true);

        // Reads back the checked button so that the label and metodoPago start with the default
        // choice even if the user never taps another option.
        RadioButton defaultSelected = (RadioButton)opcionesMetodo.findViewById(opcionesMetodo.getCheckedRadioButtonId());
        String metodoPagoItem = (String) defaultSelected.getText();
        tituloEfectivo.setText(metodoPagoItem);
        metodoPago = metodoPagoItem;

        //Verificando método de pago seleccionado
        opcionesMetodo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                // Each change replaces both the displayed title and metodoPago, so the last option
                // chosen is the one sent with the order.
                RadioButton ctipoSeleccionado = (RadioButton)opcionesMetodo.findViewById(id);
                String metodoPagoItem = (String) ctipoSeleccionado.getText();
                tituloEfectivo.setText(metodoPagoItem);
                metodoPago = metodoPagoItem;
            }
        });
    }


    /**
     * Called from muestraDedoBono with the bonus values to subtract. The amount to pay is valuePay
     * minus both bonuses, and the subtotal adds the discount back.
     */
    public void getData(int obligatorio, int opcional) {

        Bundle b = getIntent().getExtras();
        // Requires the intent to carry extras; getExtras returning null would fail on this line.
        valuePay = b.getInt("valor_pedido");
        valueDcto = b.getInt("valor_pedido_dto");

        String total= Utils.nf().format(valuePay);
        // For example, valor_pedido 50000 with a 5000 mandatory and a 3000 optional bonus gives
        // 42000 on the pay button.
        int endTotal = valuePay - obligatorio - opcional;
        // With valor_pedido 50000 and valor_pedido_dto 2000, the subtotal line reads 52000.
        int sutbtotalDedo =  valuePay + valueDcto;
        String subTotal= Utils.nf().format(sutbtotalDedo);
        String end= Utils.nf().format(endTotal);
        // The discount line is hidden when there is no discount, but its text and style are still
        // set below.
        if (valueDcto == 0){
            valorDescuento.setVisibility(View.GONE);
        }

        String descuento = "DESCUENTO   " +  Utils.nf().format(valueDcto);
        String subtotal = "SUBTOTAL   " + subTotal;
        valorDescuento.setTextColor(Color.parseColor("#1FA236"));
        textsubtoDedo.setText(subtotal);
        valorDescuento.setText(descuento);
        valorDescuento.setTypeface(null, Typeface.BOLD);
        String labelTotal = getString(R.string.total_pagar) + " " + end;

        // Both of these fields show the order value before bonuses; only the button label shows
        // the reduced total.
        textTotalPagar.setText(total);
        textEfectivo.setText(total);
        btnPagar.setText(labelTotal);

    }

    /**
     * Builds the balance-summary request from the channel, credentials, a timestamp and the
     * logged-in phone number, then sends it as JSON. The result comes back through muestraResumen.
     */
    private void consultaSaldoResumen() {
        //Declaramos un objeto e inmediatamente asignamos uno
        ConsultaSaldoRes mkConsultaSaldoRes = new ConsultaSaldoRes();
        mkConsultaSaldoRes.setCanal("App");
        mkConsultaSaldoRes.setCredenciales("CREDENCIALES_SALDO_PLACEHOLDER");
        // The fixed ".999" suffix extends whatever timestamp Utils.determinarFechaHora returns
        // with a milliseconds part.
        mkConsultaSaldoRes.setFecha(Utils.determinarFechaHora()+".999");
        mkConsultaSaldoRes.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        String jsonConsultaSaldoRes = gson.toJson(mkConsultaSaldoRes);

        if(Utils.haveInternet(this)){
            new AsynkTaskConsSaldoResumen(this, jsonConsultaSaldoRes,this).execute();
        }else{
            Utils.toastNoInternet(this);
        }

    }

    @Override
    public void muestraResumen(HashMap<String, String> objSaldosResCons) {
        // The "saldoDisp" entry must be present and numeric, because Double.parseDouble throws on
        // null or non-numeric text.
        String subtotal = getString(R.string.saldo_disp) + " " + Utils.nf().format(Double.parseDouble(objSaldosResCons.get("saldoDisp")));
        textValor.setText(subtotal);
    }

    /**
     * Callback for the bonus task. A bonus with value 0 is ignored. A mandatory bonus always
     * applies, and an optional one applies only when the order value reaches its threshold. It
     * then hands both values to getData.
     */
    @Override
    public void muestraDedoBono (ArrayList<dedoBonosVO> objDedoBonosVO) {

        ArrayList<BonosPedido> listaDedoBonos;
        listaDedoBonos = new ArrayList<BonosPedido>();
        Bundle extra = getIntent().getExtras();
        // Uses the "valor_pedido_bono" extra only to compare against optional-bonus thresholds;
        // getData later replaces valuePay.
        valuePay = extra.getInt("valor_pedido_bono");
        int valObligatorio = 0;
        int valOpcional = 0;

        for (int k = 0 ; k < objDedoBonosVO.size(); k++) {

            BonosPedido bonosPedido = new BonosPedido();

            dedoBonosVO dedoBonosVO = objDedoBonosVO.get(k);

            if (dedoBonosVO.getBonoValor() != 0) {

                // If several mandatory bonuses arrive, the label and valObligatorio keep only the
                // last value, while every id is added to the list.
                if (dedoBonosVO.isObligatorio()) {

                    valObligatorio = dedoBonosVO.getBonoValor();
                    String obligatorio = getString(R.string.dedobono_saldo) + " " + Utils.nf().format(Double.parseDouble(String.valueOf(valObligatorio)));
                    idBono = dedoBonosVO.getBono();
                    dedobono.setTypeface(null, Typeface.BOLD);
                    dedobono.setTextColor(Color.parseColor("#1FA236"));
                    dedobono.setText(obligatorio);
                    bonosPedido.setIdBono(idBono);
                    listaDedoBonos.add(bonosPedido);

                } else {

                    // For example, valor_pedido_bono 60000 against an optional bonus with
                    // pedidosValor 50000 and bonoValor 4000 qualifies, and 4000 is subtracted in
                    // getData. An order of 40000 would not qualify.
                    if (valuePay >= dedoBonosVO.getPedidosValor()){

                        valOpcional = dedoBonosVO.getBonoValor();
                        String opcional = getString(R.string.dedobono_saldo) + " " + Utils.nf().format(Double.parseDouble(String.valueOf(valOpcional)));
                        idBono = dedoBonosVO.getBono();
                        dedobono2.setTypeface(null, Typeface.BOLD);
                        dedobono2.setTextColor(Color.parseColor("#1FA236"));
                        dedobono2.setText(opcional);
                        bonosPedido.setIdBono(idBono);
                        listaDedoBonos.add(bonosPedido);
                    }
                }
            }
        }

        // Appends rather than replaces, so a second delivery of this callback would add the
        // bonuses twice.
        bonosUso.addAll(listaDedoBonos);
        getData(valObligatorio, valOpcional);

    }

    @Override
    public void mostrarDireccion(HashMap<String, String> direccion) {

    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until dismissProgressDialog is
     * called.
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
        // Dismissing only when it is showing avoids dismissing a dialog that was never shown.
        if ( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismissing here keeps a still-showing progress dialog from outliving the destroyed
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    /**
     * Gates submission: a delivery date must be chosen first, then a payment method. Only then is
     * the non-cancellable confirmation dialog opened with this instance as its callback.
     */
    private void showdialogConfirmacion() {
        if (!textFecha.getText().toString().isEmpty()) {
            if (metodoPago != null) {
                    DialogConfirmarSolPedido dialog = new DialogConfirmarSolPedido(this, this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
            } else {
                showToast(getResources().getString(R.string.messageMetodoPago));
            }
        } else {
            showToast(getResources().getString(R.string.messageFechaPed));
        }
    }

    /**
     * Observing with this activity as lifecycle owner keeps proveedoresList in step with the cart
     * for as long as the screen is active.
     */
    private void setObserverProveedores(){
        repository.getCarritoRepository().getAllProveedores().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> proveedor) {
                proveedoresList.clear();
                proveedoresList.addAll(proveedor);
            }
        });
    }

    /**
     * Builds a pseudo-unique string: a random three-digit prefix from 100 to 998 followed by the
     * current epoch milliseconds.
     */
    private static String retornarInstante() {
        return String.valueOf(100 + ((int)(Math.random() * (999 - 100)))).concat(
                String.valueOf(ZonedDateTime.now().toInstant().toEpochMilli()));
    }

    /**
     * Each emission rebuilds promocionesList, sending each promotion row as its SKU, quantity and
     * product type.
     */
    private void setObserverPromociones() {

        repository.getCarritoRepository().getAllPromo().observe(this, new Observer<List<CarritoEntity>>() {
            @Override
            public void onChanged(@Nullable List<CarritoEntity> carritoEntities) {
                promocionesList.clear();

                if (carritoEntities != null && carritoEntities.size() != 0 ) {

                    for (CarritoEntity promo : carritoEntities) {

                        PromocionesPedido promociones = new PromocionesPedido();
                        promociones.setSku(promo.getId());
                        promociones.setCantidad(promo.getCant());
                        promociones.setTipo(promo.getTypeProduct());

                        promocionesList.add(promociones);
                    }


                }
            }
        });
    }

    //Cantidad de productos del carrito incluidos en el pedido
    int index = 0;

    /**
     * PagoPedidoInterface callback that builds productoList from the cart rows and submits the
     * order. With no providers it submits only when there are promotions; otherwise it does
     * nothing.
     */
    @Override
    public void setObserver() {

        // A one-element array, so the anonymous observer can change the count; it is not reset
        // between emissions.
        final int[] iterador = {0};
        if (proveedoresList.size() != 0){
            repository.getCarritoRepository().getAllSinT3().observe(this,
                    new Observer<List<CarritoEntity>>() {
                        @Override
                        public void onChanged (@Nullable List<CarritoEntity> carritoEntity){
                            index = 0; // se reinicia para que no se acumulen resultados
                            if (carritoEntity != null && carritoEntity.size() != 0) {

                                productoList.clear();

                                for (CarritoEntity producto : carritoEntity) {

                                    //Contando productos
                                    index++;

                                    int price = (int) producto.getValorunit();
                                    int cantidad = producto.getCant();
                                    Producto products = new Producto();

                                    // For type codes 1, 2 and 31, only the text before the first
                                    // hyphen of the id is sent as nombre. Such ids need at least
                                    // one hyphen, because parts[1] is read.
                                    if (producto.getTypeProduct() == 1 ||
                                            producto.getTypeProduct() == 2 ||
                                            producto.getTypeProduct() == 31) {

                                        //Descomponer id de productos cuando es talla o color
                                        String id_producto = producto.getId();
                                        String parts[] = id_producto.split("-");
                                        String part1 = parts[0];
                                        String part2 = parts[1];
                                        products.setNombre(part1);
                                    } else {

                                        products.setNombre(producto.getId());
                                    }

                                    products.setProducto(producto.getNameProd());
                                    products.setDescripcion(producto.getDescripcion());
                                    products.setImagen(producto.getUrl());
                                    products.setValor(producto.getValorunit());
                                    products.setIva(producto.getIvaProducto());
                                    products.setDescuento(producto.getDescuento());
                                    products.setContenido(producto.getContenido());
                                    products.setUnidadMedida(producto.getUnidad());
                                    products.setCantidadDisponible(producto.getCantidadDisponible());
                                    products.setCategoriaNivel1(producto.getCategoriaNivel1());
                                    products.setCategoriaNivel1Imagen(producto.getCategoriaNivel1Imagen());
                                    products.setCategoriaNivel2(producto.getCategoriaNivel2());
                                    products.setCategoriaNivel2Imagen(producto.getCategoriaNivel2Imagen());
                                    products.setProveedor(producto.getProveedor());
                                    products.setProveedorImagen(producto.getProveedorImagen());
                                    products.setMarca(producto.getMarca());
                                    products.setMarcaImagen(producto.getMarcaImagen());
                                    products.setCantidad(producto.getCant());
                                    products.setImpoconsumo(producto.getImpoconsumo());
                                    products.setZona(producto.getZona());
                                    productoList.add(products);

                                    iterador[0] = iterador[0] + 1;
                                }

                                // The order is sent only when the running count equals the number
                                // of rows in this emission, which holds after the first full pass.
                                if (iterador[0] == carritoEntity.size()) {
                                    solicitaPedido();
                                }
                            }
                        }
                    });
            //Validando si viene solo promociones
        } else if (promocionesList.size() != 0 ) {

            // A promotions-only cart is sent with an empty productoList.
            solicitaPedido();
        }
    }

    /**
     * Copies the products into a new list so that a later productoList.clear() does not empty this
     * provider's entry; the Producto objects themselves are shared.
     */
    private void addProveedores(String mkProveedor, List<Producto> productoList){

        List<Producto> productList = new ArrayList<>();
        for (int j=0 ; j < productoList.size() ; j++) {

            productList.add(productoList.get(j));
        }

        Proveedores proveedores = new Proveedores();
        proveedores.setProveedor(mkProveedor);
        proveedores.setProducto(productList);
        proveedoresLista.add(proveedores);
    }

    /**
     * Builds two payloads. The flat solicitarPedido JSON is the one passed to the task. The nested
     * header and body object, with bonuses and providers, is serialized but not sent.
     */
    private void solicitaPedido(){

        solicitarPedido mkSolicitudPedido = new solicitarPedido();

        mkSolicitudPedido.setCanal("app");
        mkSolicitudPedido.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        mkSolicitudPedido.setFechaEntrega(textFecha.getText().toString());
        mkSolicitudPedido.setHoraEntrega("Cualquier hora");
        mkSolicitudPedido.setInstruccion(edtComentarios.getText().toString());
        mkSolicitudPedido.setMetodoPago(metodoPago);
        mkSolicitudPedido.setPromociones(promocionesList);
        mkSolicitudPedido.setProducto(productoList);

        // Contains only @Expose fields, because of the Gson setup in onCreate.
        String jsonSolicitudPedido = gson.toJson(mkSolicitudPedido);
        System.out.println(jsonSolicitudPedido);

        CabeceraSolPedido mkCebeceraSolPedido = new CabeceraSolPedido();

        mkCebeceraSolPedido.setCanal("App");
        mkCebeceraSolPedido.setCredenciales("CREDENCIALES_PEDIDO_PLACEHOLDER");
        mkCebeceraSolPedido.setFecha(Utils.determinarFechaHora()+".999");

        CuerpoSolPedido mkCuerpoSolPedido = new CuerpoSolPedido();

        mkCuerpoSolPedido.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this)); //set usuario
        mkCuerpoSolPedido.setReferenciaExterna(referenciaExternaNew);
        mkCuerpoSolPedido.setFechaEntrega(textFecha.getText().toString());
        mkCuerpoSolPedido.setHoraEntrega("Cualquier hora");
        mkCuerpoSolPedido.setInstruccion(edtComentarios.getText().toString());
        mkCuerpoSolPedido.setMetodoPago(metodoPago);
        mkCuerpoSolPedido.setBonos(bonosUso);
        mkCuerpoSolPedido.setPromociones(promocionesList);
        mkCuerpoSolPedido.setProveedores(proveedoresLista);

        SolicitaPedido solicitaPedido = new SolicitaPedido();
        solicitaPedido.setCabecera(mkCebeceraSolPedido);
        solicitaPedido.setCuerpo(mkCuerpoSolPedido);

        String jsonSolicitaPedido = gson.toJson(solicitaPedido);

        if(Utils.haveInternet(this)){
            // Passes the flat JSON and the product count from index; the task reports back through
            // openDialogRespuestaServicio or openDialogRespuesta.
            new AsynkTaskPedidoSolicitar2(this, jsonSolicitudPedido, this, "na", index, 2).execute();
        }else{
            Utils.toastNoInternet(this);
        }
    }

    /**
     * Shows the service's per-order results in a non-cancellable dialog, passing the interface
     * through so the dialog can call back into this screen.
     */
    @Override
    public void openDialogRespuestaServicio(ArrayList<RtaPedidoSolicitar> objRtaPedidoSolicitar, PagoPedidoInterface objPagoInterface) {

        DialogRtaServPedidoSolicitar dialogo = new DialogRtaServPedidoSolicitar(this, objRtaPedidoSolicitar, objPagoInterface);
        dialogo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogo.setCancelable(false);
        dialogo.show();
    }

    /**
     * Finalises a completed order: it clears the shared response list, empties the whole cart,
     * then restarts the home screen on top of a cleared stack.
     */
    @Override
    public void insertPedido() {
        singleton.getArrayRtaPedidoSolicitar().clear();
        deleteProductsCart();
        Intent intent =
                new Intent(this, new_HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //cierra las actividades abiertas sobre la de inicio
        startActivity(intent);
    }

    /**
     * Shows a generic transaction-response dialog that cannot be dismissed by tapping outside.
     */
    @Override
    public void openDialogRespuesta(HashMap<String, String> objRespuestaTransaccion) {
        DialogRtaServicios dialogo = new DialogRtaServicios(this, objRespuestaTransaccion);
        dialogo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogo.setCancelable(false);
        dialogo.show();
    }

    /**
     * Removes every cart row, whatever its provider.
     */
    private void deleteProductsCart() {
        repository.getCarritoRepository().deleteAll();
    }

    /**
     * Removes only the cart rows of the given provider.
     */
    private void deleteProductsCartbyProv(String proveedor) {
        repository.getCarritoRepository().deleteAllbyProv(proveedor);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown as a bottom sheet on every screen creation, on top of the checkout layout.
     */
    private void openDialogBottom(){
        DialogSeguirComprando bottomSheet = new DialogSeguirComprando();
        bottomSheet.show(getSupportFragmentManager(), "dialogBottom");
    }
}
