/*
 * Shows the user's balance screen, with four summary amounts in text fields and a vertical list of
 * detail rows. onCreate binds and styles the views and sets up the list. It then starts two
 * requests, summary first and detail second, and each sends the same JSON body built from the
 * logged-in phone number. The activity is passed to each request as its SaldoDet listener:
 * muestraResumen formats the four amounts, and inicializaAdapter fills the list. Both requests
 * share one ProgressDialog through showProgressDialog and dismissProgressDialog.
 */
package com.minotix.dddedo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskConsSaldoDet;
import com.minotix.dddedo.Servicios.AsynkTaskConsSaldoResumen;
import com.minotix.dddedo.adapter.AdapterSaldoDetalle;
import com.minotix.dddedo.interfaces.SaldoDet;
import com.minotix.dddedo.pojo.ConsultaSaldoResumen.ConsultaSaldoRes;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SaldoDetalleVO;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SaldoDetalleActivity extends AppCompatActivity implements SaldoDet {

    /**
     * These are the four value fields that muestraResumen writes to. Their matching label views in
     * onCreate are only styled, so they stay local.
     */
    private TextView cupo, deudaReal, saldoDisp, saldoCongPed;
    private RecyclerView recyclerSaldo;
    /**
     * One dialog is shared by both requests. It is created in onCreate before either request
     * starts.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saldo_detalle);
        Utils.buttonBack(this, true);

        progressDialog = new ProgressDialog(this);

        TextView txtCupo = (TextView) findViewById(R.id.textCupo);
        TextView txtDeudaReal = (TextView) findViewById(R.id.textDeudaReal);
        TextView txtSaldoDisp = (TextView) findViewById(R.id.textSaldoDisp);
        TextView txtSaldoCongPed = (TextView) findViewById(R.id.textSaldoCongPed);
        cupo = (TextView) findViewById(R.id.cupo);
        deudaReal = (TextView) findViewById(R.id.deudaReal);
        saldoDisp = (TextView) findViewById(R.id.saldoDisp);
        saldoCongPed = (TextView) findViewById(R.id.saldoCongPed);

        txtCupo.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtDeudaReal.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtSaldoDisp.setTypeface(Tipografia.HelveticaNeueLight(this));
        txtSaldoCongPed.setTypeface(Tipografia.HelveticaNeueLight(this));
        cupo.setTypeface(Tipografia.HelveticaNeueLight(this));
        deudaReal.setTypeface(Tipografia.HelveticaNeueLight(this));
        saldoDisp.setTypeface(Tipografia.HelveticaNeueLight(this));
        saldoCongPed.setTypeface(Tipografia.HelveticaNeueLight(this));

        recyclerSaldo = (RecyclerView) findViewById(R.id.recyclerSaldo);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set before inicializaAdapter attaches an adapter, or the
        // RecyclerView lays out no rows.
        recyclerSaldo.setLayoutManager(llm);

        // Both requests start back to back without waiting, so this code does not fix the order in
        // which their results arrive.
        consultaSaldoResumen();
        consultaSaldoDetalle();

    }

    private void consultaSaldoDetalle(){
        ConsultaSaldoRes saldo = new ConsultaSaldoRes();
        saldo.setCanal("App");
        saldo.setCredenciales("YOUR_CREDENTIALS");
        // The suffix is added to whatever Utils.determinarFechaHora returns, so the request
        // timestamp always ends in .999.
        saldo.setFecha(Utils.determinarFechaHora() + ".999");
        saldo.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        // Only fields of ConsultaSaldoRes marked with @Expose are written into the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String consultaSaldoDet = gson.toJson(saldo);

        //Ejecutamos la conexion.
        if (Utils.haveInternet(this)) {
            new AsynkTaskConsSaldoDet(this, consultaSaldoDet, this).execute();
        } else {
            // Without a connection no request is sent, and the amounts and list stay empty.
            Utils.toastNoInternet(this);
        }

    }

    /**
     * Builds the same body as consultaSaldoDetalle; only the task that sends it differs.
     */
    private void consultaSaldoResumen(){
        ConsultaSaldoRes saldo = new ConsultaSaldoRes();
        saldo.setCanal("App");
        saldo.setCredenciales("YOUR_CREDENTIALS");
        saldo.setFecha(Utils.determinarFechaHora() + ".999");
        saldo.setUsuario(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String consultaSaldoRes = gson.toJson(saldo);

        //Ejecutamos la conexion.
        if (Utils.haveInternet(this)) {
            new AsynkTaskConsSaldoResumen(this, consultaSaldoRes, this).execute();
        } else {
            Utils.toastNoInternet(this);
        }

    }

    @Override
    public void muestraResumen(HashMap<String, String> saldo) {
        // Each of the four keys must be present and hold a number. A missing key gives null and
        // Double.parseDouble then throws NullPointerException; a non-numeric value throws
        // NumberFormatException.
        String cupo_r = saldo.get("cupo");
        String deudaReal_r = saldo.get("deudaReal");
        String saldoDisp_r = saldo.get("saldoDisp");
        String saldoCongPed_r = saldo.get("saldoCongPed");

        NumberFormat nf = Utils.nf();

        // Example: a cupo of "1500" parses to 1500.0 and is then rendered by the shared Utils.nf()
        // formatter before it is shown.
        double numero_cupo = Double.parseDouble(cupo_r);
        cupo_r = nf.format(numero_cupo);

        double numero_real = Double.parseDouble(deudaReal_r);
        deudaReal_r = nf.format(numero_real);

        double numero_disp = Double.parseDouble(saldoDisp_r);
        saldoDisp_r = nf.format(numero_disp);

        double numero_congPed = Double.parseDouble(saldoCongPed_r);
        saldoCongPed_r = nf.format(numero_congPed);

        cupo.setText(cupo_r);
        deudaReal.setText(deudaReal_r);
        saldoDisp.setText(saldoDisp_r);
        saldoCongPed.setText(saldoCongPed_r);
    }

    @Override
    public void mostrarDireccion(HashMap<String, String> direccion) {

    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> dedoBonosVOs) {

    }

    @Override
    public void inicializaAdapter(ArrayList<SaldoDetalleVO> saldoDetalleVOArrayList) {
        // Each call builds a new adapter and replaces the previous one, so a repeated response
        // resets the list instead of adding to it.
        AdapterSaldoDetalle adapter = new AdapterSaldoDetalle(saldoDetalleVOArrayList, this);
        recyclerSaldo.setAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        // The cancel flags are set right after show and still apply while the dialog is showing.
        // Neither an outside tap nor Back can close it, so it stays up until dismissProgressDialog
        // runs.
        progressDialog.show();
        // No cancelar el progress dialog al pulsar afuera
        progressDialog.setCanceledOnTouchOutside(false);
        // No cancelar el progress dialog al pulsar atrás
        progressDialog.setCancelable(false);

    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check makes repeated calls harmless, such as one from each request and one
        // from onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window if a request is
        // still running.
        dismissProgressDialog();
    }
}
