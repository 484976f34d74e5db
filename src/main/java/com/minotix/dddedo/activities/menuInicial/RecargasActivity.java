/*
 * Lists recharge and package options in a vertical RecyclerView, and starts AsynktaskRecargas in
 * onCreate only when a connection is available. inicializeAdapter builds the adapter from a loaded
 * list and the two section titles, passing this activity as the AdapterMenuNew listener. A tap
 * comes back through realizaIntent, which picks the next screen from the item's derived service
 * id. Most of its branches first write a category name into the shared Singleton.
 */
package com.minotix.dddedo.activities.menuInicial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskRecargas;
import com.minotix.dddedo.activities.ActivityCategoriaPaquetes;
import com.minotix.dddedo.activities.ActivityValoresParaRecarga;
import com.minotix.dddedo.activities.ActivityWPlay;
import com.minotix.dddedo.activities.Activity_MiJugada;
import com.minotix.dddedo.adapter.AdapterMenuOpNew;
import com.minotix.dddedo.interfaces.AdapterMenuNew;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;

public class RecargasActivity extends Activity implements AdapterMenuNew {

    ArrayList<String> titulos;
    ProgressDialog progressDialog;

    private RecyclerView lista_valores_recarga;
    AdapterMenuOpNew adapterMenuOpNew;
    AsynktaskRecargas asynk;
    private Singleton single = Singleton.getInstance();

    private Typeface font;
    private String operador, iconos[], nombres[];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recargas);

        Utils.buttonBack(this, true);

        font = Tipografia.HelveticaNeueLight(this);
        lista_valores_recarga=(RecyclerView)findViewById(R.id.lista_valores_recarga);
        progressDialog =new ProgressDialog(this);

        // Two section titles, in this order, handed to the adapter in inicializeAdapter.
        titulos = new ArrayList<>();
        titulos.add("Recargas y paquetes");
        titulos.add("Apuestas Deportivas");

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lista_valores_recarga.setLayoutManager(linearLayoutManager);

        int alturaImagen,anchoImagen;

        Drawable imagenAlto = getResources().getDrawable(R.drawable.hm_recargas);
        alturaImagen = imagenAlto.getIntrinsicHeight();
        anchoImagen = imagenAlto.getIntrinsicWidth();

        // Without a connection no task is started and only the no-internet toast appears.
        if(Utils.haveInternet(this)) {
            asynk = new AsynktaskRecargas(this,adapterMenuOpNew);
            asynk.execute();
        }else{
            Utils.toastNoInternet(this);
        }

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Builds a new adapter on each call and replaces the one attached to the list. titulos must
     * already be filled, which onCreate does before the task starts.
     */
    public void inicializeAdapter(ArrayList<SubServiciosPrincipalesVO> listaRecargas) {
        adapterMenuOpNew=new AdapterMenuOpNew(this,titulos,this);
        adapterMenuOpNew.setData(listaRecargas);
        lista_valores_recarga.setAdapter(adapterMenuOpNew);


    }

    /**
     * Slides the view by the given deltas over duration milliseconds, and setFillAfter keeps it
     * drawn at the end position. Example: moveView(v, 0, 200, 0, 0, 300) draws v 200 pixels to the
     * right after 300 ms. Only where the view is drawn changes, not its layout position.
     */
    public static  void moveView(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, int duration) {
        TranslateAnimation animate = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Set after show, these flags still block the back key and outside taps until
        // dismissProgressDialog runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        if(progressDialog != null){
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }



    @Override
    public void realizaIntent(SubServiciosPrincipalesVO vo) {
        // Matches exact id strings. Ids 2, 4, 1212, 13, 14 and 15 each set a fixed operator name
        // and open ActivityCategoriaPaquetes, while id 12 keeps the service name unchanged and
        // opens ActivityValoresParaRecarga. getIdServicioDerivado must not return null, since
        // equals is called on it.
        if(vo.getIdServicioDerivado().equals("2")) {
            single.setNombreCategoria("Claro");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("4")) {
            single.setNombreCategoria("Tigo");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("1212")) {
            single.setNombreCategoria("Virgin");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("12")){
            single.setNombreCategoria(vo.getServicio());
            Intent intent = new Intent(this, ActivityValoresParaRecarga.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("13")) {
            single.setNombreCategoria("Movistar");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("14")) {
            single.setNombreCategoria("Avantel");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("15")) {
            single.setNombreCategoria("Etb");
            Intent intent = new Intent(this, ActivityCategoriaPaquetes.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("201801")) {
            Intent intent = new Intent(this, Activity_MiJugada.class);
            startActivity(intent);
        }else if(vo.getIdServicioDerivado().equals("201802")) {
            // ActivityWPlay opens only when the user's juegos_azar role is true; otherwise a toast
            // reports the missing permission.
            if(habilitaWplay(this)) {
                Intent intent = new Intent(this, ActivityWPlay.class);
                startActivity(intent);
            }else{
                showToast(getString(R.string.usuario_sin_permisos_pedidos));
            }
        }else{
            // Only this fallback branch writes the DirecTV flag, and its match is exact: a service
            // named DirecTV sets si, any other name sets no. Example: servicio DirecTV gives the
            // flag si and the category directv.
            if(vo.getServicio().equals("DirecTV"))
                single.setIsDirectTV("si");
            else
                single.setIsDirectTV("no");
            single.setNombreCategoria(vo.getServicio().toLowerCase());
            Intent intent = new Intent(this, ActivityValoresParaRecarga.class);
            startActivity(intent);
        }
    }

    /**
     * Reads juegos_azar from the stored role data. The value is cast to Boolean and unboxed, so a
     * null value throws NullPointerException and a non-Boolean one throws ClassCastException.
     */
    private boolean habilitaWplay(Context context){
        boolean isActivo = false;
        isActivo = (Boolean) SharedPreferencesDDDEDO.getDataRoles(context).get("juegos_azar");

        return isActivo;
    }

    public void showToast(String mensaje){
        Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
    }

}
