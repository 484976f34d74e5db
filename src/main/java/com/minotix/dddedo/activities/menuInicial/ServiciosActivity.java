/*
 * Shows the services menu as a grid whose items come from AsynktaskMenuServicios. The grid is
 * wired to an empty list and its adapter first, and the task is then handed that same list and
 * adapter. Item taps route by derived service id, some through role flags read from
 * SharedPreferencesDDDEDO, and an id with no branch does nothing. The snackbar menu builder at the
 * end works on layoutServicios as its anchor.
 */
package com.minotix.dddedo.activities.menuInicial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskMenuServicios;
import com.minotix.dddedo.activities.ActivityCanalSeguros;
import com.minotix.dddedo.activities.ActivityTpagaBilletera;
import com.minotix.dddedo.activities.MenuNequiActivity;
import com.minotix.dddedo.activities.PlanExequialActivity;
import com.minotix.dddedo.activities.Psp.ActivityCorresponsalia;
import com.minotix.dddedo.activities.SegurosActivity;
import com.minotix.dddedo.adapter.AdapterMenuServicios;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

public class ServiciosActivity extends Activity implements View.OnClickListener{

    Context context = this;
    private Singleton single = Singleton.getInstance();

    AsynktaskMenuServicios asynk;
    /**
     * This one list is shared by the adapter and the task. It starts empty, so the grid shows
     * nothing until items are added.
     */
    List<SubServiciosPrincipalesVO> listServicios;
    AdapterMenuServicios adapter;
    ProgressDialog progressDialog;

    //VISTA PRINCIPAL
    RelativeLayout layoutServicios;

    GridView gridMenuServicios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicios);
        Utils.buttonBack(this, true);

        fijarTipografiaEncabezado();

        layoutServicios = (RelativeLayout) findViewById(R.id.layoutServicios);
        gridMenuServicios = (GridView) findViewById(R.id.gridMenuServicios);
        progressDialog = new ProgressDialog(this);

        listServicios = new ArrayList<SubServiciosPrincipalesVO>();

        // The intrinsic size of the ser_compadre icon goes to the adapter, width first and then
        // height.
        Drawable icono = getApplicationContext().getResources().getDrawable(R.drawable.ser_compadre);
        int altoIcono = icono.getIntrinsicHeight();
        int anchoIcono = icono.getIntrinsicWidth();

        adapter = new AdapterMenuServicios(this, listServicios, anchoIcono, altoIcono);
        gridMenuServicios.setAdapter(adapter);

        gridMenuServicios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubServiciosPrincipalesVO vo = adapter.getItem(position);

                // Id 17 only stores a zero amount and the transferencia category in the Singleton
                // and shows the not-available toast; no screen opens.
                if(vo.getIdServicioDerivado().equals("17")) {
                    single.setValorRecarga("0");
                    single.setNombreCategoria("transferencia");
                    showToast(getString(R.string.servicio_no_disponible));
                }else if(vo.getIdServicioDerivado().equals("21")){
                    startActivity(new Intent(context, MenuNequiActivity.class));
                }else if(vo.getIdServicioDerivado().equals("9999")){
                    // The warning appears only on API 21 (Lollipop) or lower; on newer versions
                    // this tap does nothing.
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                        showToast(getString(R.string.advertencia_giros));
                }else if(vo.getIdServicioDerivado().equals("18")){
                    // ActivityCorresponsalia opens only when the pagosMoviired role is true. The
                    // cast and unboxing throw if the stored value is null or not a Boolean.
                    if((Boolean) SharedPreferencesDDDEDO.getDataRoles(ServiciosActivity.this).get("pagosMoviired")){
                        startActivity(new Intent(context, ActivityCorresponsalia.class));
                    }else {
                        showToast(getString(R.string.usuario_sin_permisos));
                    }
                }else if(vo.getIdServicioDerivado().equals("23")){
                    startActivity(new Intent(ServiciosActivity.this, SegurosActivity.class));
                }else if(vo.getIdServicioDerivado().equals("24")){
                    startActivity(new Intent(context, ActivityTpagaBilletera.class));
                }
            }
        });

        // Without a connection the task never starts and the grid keeps its empty list.
        if(Utils.haveInternet(this)) {
            asynk = new AsynktaskMenuServicios(this, listServicios, adapter);
            asynk.execute();
        }else{
            Utils.toastNoInternet(this);
        }

    }

    private void fijarTipografiaEncabezado(){
        TextView txtTitulo = (TextView) findViewById(R.id.txtTitulo);
        txtTitulo.setText(R.string.servicios);
        txtTitulo.setTypeface(Tipografia.HelveticaNeueBd(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
    }

    public void showProgressDialog(){
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Set after show, these flags still keep the dialog open against the back key and outside
        // taps until dismissProgressDialog runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog(){
        // Unlike the other screens there is no null check here, so this relies on progressDialog
        // having been assigned in onCreate.
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showToast(String mensaje){
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a 15000 ms Snackbar holding custom_snackbar_con_menu, with the default text hidden,
     * the background transparent and the padding removed. The PlanExequialActivity entry sets
     * option 1 in the Singleton before opening that screen, the seguros entry opens
     * ActivityCanalSeguros, and textOcultar only dismisses the banner.
     */
    private void crearMostrarSnackbarPersonalizadoMenu() {
        final Snackbar snackbarPersonalizado = Snackbar.make(layoutServicios, "", 15000);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarPersonalizado.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(0, 0, 0, 0);
        View snackView = getLayoutInflater().inflate(R.layout.custom_snackbar_con_menu, null);

        TextView txtPlanExequial = snackView.findViewById(R.id.txtMenuPlanExequial);
        TextView textOcultar = snackView.findViewById(R.id.textOcultar);
        TextView txtSeguros = snackView.findViewById(R.id.txtMenuSeguros);

        Typeface fontRegular = Tipografia.HelveticaNeueRoman(getApplicationContext());

        txtPlanExequial.setTypeface(fontRegular);
        textOcultar.setTypeface(fontRegular);
        txtSeguros.setTypeface(fontRegular);

        txtPlanExequial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                single.setOpcionPlanExequial("1");
                startActivity(new Intent(context, PlanExequialActivity.class));
            }
        });
        txtSeguros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
                startActivity(new Intent(context, ActivityCanalSeguros.class));
            }
        });
        textOcultar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbarPersonalizado.dismiss();
            }
        });

        // Index 0 places the inflated view ahead of the Snackbar's own children inside its layout.
        layout.addView(snackView, 0);
        snackbarPersonalizado.show();
    }
}
