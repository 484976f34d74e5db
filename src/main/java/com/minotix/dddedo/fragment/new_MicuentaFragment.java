/*
 * Shows the account menu as a grid and acts on taps. onCreateView starts AsynktaskMiCuenta with
 * this fragment, the item list and the adapter to load the items. It then routes each tapped item
 * by its derived-service id: most ids open another screen, one calls a logout helper, and one
 * builds a JSON request here and sends it through AsynktaskConsultarSaldo. Before most
 * navigations, the item's derived and principal ids are written into the shared Singleton.
 * operacionServicio and complementoUrl must be set before armarJsonConsultaSaldoV2 runs. The
 * progress-dialog methods and mostrarSaldo are public entry points for code that holds this
 * fragment.
 */
package com.minotix.dddedo.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskConsultarSaldo;
import com.minotix.dddedo.Servicios.AsynktaskMiCuenta;
import com.minotix.dddedo.activities.ActivityCambioPin;
import com.minotix.dddedo.activities.ActivityConsultaExtractos;
import com.minotix.dddedo.activities.ActivityRecargaOperadorNuevo;
import com.minotix.dddedo.activities.MapaEfectyActivity;
import com.minotix.dddedo.activities.PerfilActivity;
import com.minotix.dddedo.activities.SaldoDetalleActivity;
import com.minotix.dddedo.activities.ecommerce.TipoPedidoActivity;
import com.minotix.dddedo.activities.menuInicial.ActivityContactenos;
import com.minotix.dddedo.adapter.AdapterMenuMiCuenta;
import com.minotix.dddedo.dialogos.DialogGenericoMC;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class new_MicuentaFragment extends Fragment {


    GridView gridMiCuenta;
    AdapterMenuMiCuenta adapter;
    /**
     * The same list object is handed to both the adapter and the loading task.
     */
    List<SubServiciosPrincipalesVO> listServicios;
    ProgressDialog progressDialog;
    AsynktaskMiCuenta asynk;
    private Singleton single = Singleton.getInstance();
    /**
     * Set only by the branch for id "23", just before the request is built. They keep their last
     * values between taps.
     */
    private String operacionServicio = "", complementoUrl = "";

    public new_MicuentaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_micuenta, container, false);
        gridMiCuenta = (GridView) rootView.findViewById(R.id.gridMiCuenta);

        FirebaseAnalytics mFireb = FirebaseAnalytics.getInstance(getActivity());
        mFireb.logEvent("micuenta_dedo", null);
        // Created once per view so showProgressDialog and dismissProgressDialog always work on the
        // same dialog.
        progressDialog = new ProgressDialog(getContext());

        listServicios = new ArrayList<>();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight and
        // returns no pixels. The recargas drawable's size therefore costs no bitmap memory and is
        // passed to the adapter as the cell image size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.hm_recargas, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        adapter = new AdapterMenuMiCuenta(getContext(), listServicios, imageWidth, imageHeight);
        gridMiCuenta.setAdapter(adapter);

        // The menu loads only when a connection exists. Otherwise a toast appears and the grid
        // stays empty, because nothing here retries the load.
        if (Utils.haveInternet(getContext())) {
            asynk = new AsynktaskMiCuenta(new_MicuentaFragment.this, listServicios, adapter);
            asynk.execute();
        } else {
            Utils.toastNoInternet(getContext());
        }

        gridMiCuenta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SubServiciosPrincipalesVO item = adapter.getItem(position);
                // Ids are compared as exact strings. Ids "22" and "21" store both ids in the
                // Singleton before opening their screens, while "999999" opens its screen without
                // touching the Singleton.
                if (item.getIdServicioDerivado().equals("22")) {
                    single.setIdServicioDerivado(item.getIdServicioDerivado());
                    single.setIdServicioPrincipal(item.getIdServicioPrincipal());
                    startActivity(new Intent(getContext(), ActivityConsultaExtractos.class));
                }else if (item.getIdServicioDerivado().equals("21")) {
                    single.setIdServicioDerivado(item.getIdServicioDerivado());
                    single.setIdServicioPrincipal(item.getIdServicioPrincipal());
                    startActivity(new Intent(getContext(), ActivityCambioPin.class));
                //La opc de contactenos tiene codigo 999999
                } else if (item.getIdServicioDerivado().equals("999999")) {
                    startActivity(new Intent(getContext(), ActivityContactenos.class));
                } else {
                    // Every remaining id stores both ids first. An id that matches none of the
                    // inner branches therefore only updates the Singleton and opens nothing.
                    single.setIdServicioDerivado(item.getIdServicioDerivado());
                    single.setIdServicioPrincipal(item.getIdServicioPrincipal());

                    if (item.getIdServicioDerivado().equals("23")) {
                        // For example, id "23" sets operacion "ultimaTransaccion" and suffix
                        // "UltimaTransaccion/", then sends the request. No screen is started from
                        // this branch.
                        operacionServicio = "ultimaTransaccion";
                        complementoUrl = "UltimaTransaccion/";
                        armarJsonConsultaSaldoV2();
                    } else if (item.getIdServicioDerivado().equals("24")) {
                        startActivity(new Intent(getContext(), SaldoDetalleActivity.class));
                    } else if (item.getIdServicioDerivado().equals("25")) {
                        // Id "25" resets the recharge value to "0" and the category to
                        // "transferencia" before opening the recharge screen.
                        single.setValorRecarga("0");
                        single.setNombreCategoria("transferencia");
                        startActivity(new Intent(getContext(), ActivityRecargaOperadorNuevo.class));
                    } else if (item.getIdServicioDerivado().equals("26")) {
                        startActivity(new Intent(getContext(), PerfilActivity.class));
                    } else if (item.getIdServicioDerivado().equals("27")) {
                        // Id "27" calls Utils.retornarLogin instead of starting an activity from
                        // this fragment.
                        Utils.retornarLogin(getContext());
                    } else if (item.getIdServicioDerivado().equals("29")) {
                        startActivity(new Intent(getContext(), TipoPedidoActivity.class));
                    } else if (item.getIdServicioDerivado().equals("30")) {
                        startActivity(new Intent(getContext(), MapaEfectyActivity.class));
                    }
                }

            }
        });

        return rootView;
    }


    public void mostrarSaldo(String saldo) {
        DialogGenericoMC dialog = new DialogGenericoMC(new_MicuentaFragment.this, saldo);
        // The dialog's window background is made transparent. setCancelable(false) then stops the
        // back key from closing it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(false);
    }


    /**
     * Builds {"cabecera":{...},"cuerpo":{"destino":{"linea":...},"operacion":{"operacion":...}}} and sends it with the derived
     * id from the Singleton and complementoUrl.
     */
    public void armarJsonConsultaSaldoV2() {
        JSONObject JSONOBJETO = null;

        // Each section has its own try block, so a JSONException only prints a stack trace and
        // leaves that one object partly filled while the rest is still built and sent.
        JSONObject origen = new JSONObject();
        try {
            origen.put("direccionOrigen", Utils.determinarDireccionIpv4Dispositivo());
            origen.put("direccionIntermediario", Utils.determinarDireccionIpv4Intermediario());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject cabecera = new JSONObject();
        try {
            // The header is filled only when Utils.determinarFechaHora returns a non-empty string.
            // Otherwise it goes out as {}.
            if (!Utils.determinarFechaHora().equals("")) {
                cabecera.put("canal", "App");
                cabecera.put("credenciales", "CREDENCIALES_PLACEHOLDER");
                cabecera.put("fechaSolicitud", Utils.determinarFechaHora());
                cabecera.put("origen", origen);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject destino = new JSONObject();
        try {
            // The destination line is the phone number saved at login.
            destino.put("linea", SharedPreferencesDDDEDO.getNumeroCelularLogin(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject operacion = new JSONObject();
        try {
            operacion.put("operacion", operacionServicio);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject cuerpo = new JSONObject();
        try {
            // The same date check gates the body. With an empty date the payload becomes
            // {"cabecera":{},"cuerpo":{}}.
            if (!Utils.determinarFechaHora().equals("")) {
                cuerpo.put("destino", destino);
                cuerpo.put("operacion", operacion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject raiz = new JSONObject();
        try {
            raiz.put("cabecera", cabecera);
            raiz.put("cuerpo", cuerpo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONOBJETO = raiz;
        String envioJson = JSONOBJETO.toString();

        // Connectivity is checked again here. The task receives the JSON string, the derived id
        // read back from the Singleton (stored by the click handler just before) and the URL
        // suffix.
        if (Utils.haveInternet(getContext())) {

            AsynktaskConsultarSaldo asy = new AsynktaskConsultarSaldo(new_MicuentaFragment.this, envioJson, single.getIdServicioDerivado(), complementoUrl);
            asy.execute();
        } else {
            Utils.toastNoInternet(getContext());
        }
    }

    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Touch-outside and back are both disabled, so only dismissProgressDialog closes this
        // dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The guard makes the call harmless when the dialog was never shown or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a still-visible dialog when the fragment is destroyed, so it is not left attached
        // to a window that is going away.
        dismissProgressDialog();
    }
}
