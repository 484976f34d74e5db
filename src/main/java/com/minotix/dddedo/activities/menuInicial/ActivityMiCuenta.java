/*
 * Builds the account menu: a grid of services fetched in the background, where a tap stores
 * service ids in the shared Singleton and opens the matching screen. onCreate reads the recharge
 * image's bounds to size the adapter and binds an empty list. It starts AsynktaskMiCuenta only
 * when Utils reports a connection, then installs the click listener. Routing depends on the item's
 * derived service id string, and several branches write Singleton fields before startActivity so
 * they are already set when the next screen is created.
 */
package com.minotix.dddedo.activities.menuInicial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskMiCuenta;
import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.activities.ActivityConsultaExtractos;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.SaldoDetalleActivity;
import com.minotix.dddedo.adapter.AdapterMenuMiCuenta;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityMiCuenta extends Activity {
    AdapterMenuMiCuenta adapter;
    GridView gridMiCuenta;
    List<SubServiciosPrincipalesVO> listServicios;
    ProgressDialog progressDialog;
    TextView textTitulomiCta;
    private Singleton single = Singleton.getInstance();
    private String operacionServicio = "";
    private String complementoUrl = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_cuenta_new);

        Utils.buttonBack(this,true);
        gridMiCuenta = (GridView) findViewById(R.id.gridMiCuenta);
        textTitulomiCta = (TextView) findViewById(R.id.textTitulomiCta);
        textTitulomiCta.setTypeface(Tipografia.HelveticaNeueBd(this));
        progressDialog = new ProgressDialog(this);
        listServicios = new ArrayList<>();

        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and loads
        // no pixels, so the image size is read without keeping a bitmap.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.hm_recargas, bitmapOptions);
        int heightImage = bitmapOptions.outHeight;
        int widthImage = bitmapOptions.outWidth;

        adapter = new AdapterMenuMiCuenta(this, listServicios, widthImage, heightImage);
        gridMiCuenta.setAdapter(adapter);

        // Only one load attempt is made; without a connection the grid stays empty and nothing
        // here retries.
        if (!Utils.haveInternet(getApplicationContext())) {
            Utils.toastNoInternet(getApplicationContext());
        } else {
            new AsynktaskMiCuenta(this, listServicios, adapter).execute();
        }

        gridMiCuenta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {

                SubServiciosPrincipalesVO objPositionClic = adapter.getItem(position);

                if(objPositionClic.getIdServicioDerivado().equals("22")){//extracto
                    single.setIdServicioDerivado(objPositionClic.getIdServicioDerivado());
                    single.setIdServicioPrincipal(objPositionClic.getIdServicioPrincipal());

                    startActivity(new Intent(ActivityMiCuenta.this,ActivityConsultaExtractos.class));
                }else if(objPositionClic.getIdServicioDerivado().equals("21")){//cambiarPIN
                    single.setIdServicioDerivado(objPositionClic.getIdServicioDerivado());
                    single.setIdServicioPrincipal(objPositionClic.getIdServicioPrincipal());

                    startActivity(new Intent(ActivityMiCuenta.this,ActivityCambioPin.class));
                }else if(objPositionClic.getIdServicioDerivado().equals("999999")){//contactenos
                    startActivity(new Intent(ActivityMiCuenta.this,ActivityContactenos.class));
                }else{
                    single.setIdServicioDerivado(objPositionClic.getIdServicioDerivado());
                    single.setIdServicioPrincipal(objPositionClic.getIdServicioPrincipal());

                    // For 23 no activity is started; the branch only records an operation name and
                    // a URL suffix in these two fields.
                    if(objPositionClic.getIdServicioDerivado().equals("23")){//ultimas transacciones
                        operacionServicio = "ultimaTransaccion";
                        complementoUrl = "UltimaTransaccion/";
                    }else if(objPositionClic.getIdServicioDerivado().equals("24")) { //saldo y detalle
                        startActivity(new Intent(ActivityMiCuenta.this, SaldoDetalleActivity.class));
                    }else if(objPositionClic.getIdServicioDerivado().equals("25")) { //tranferencia
                        // Both Singleton values are written before startActivity, so they are in
                        // place when ActivityRecargaOperadorNuevo is created; the value is reset
                        // to "0" instead of keeping one left by an earlier action.
                        single.setValorRecarga("0");
                        single.setNombreCategoria("transferencia");

                        startActivity(new Intent(ActivityMiCuenta.this, ActivityRecargaOperadorNuevo.class));
                    }
                }

            }
        });
    }


    /**
     * Checks for null as well as isShowing, so this does nothing when no dialog is showing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Here super.onDestroy runs before the dialog is dismissed, the reverse of the order in
     * ActivityContactenos.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }
}
