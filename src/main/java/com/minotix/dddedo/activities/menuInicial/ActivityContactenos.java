/*
 * Shows a grid of contact options that are loaded in the background and routes each tap by the
 * item's derived service id. onCreate builds an empty list and binds it to AdapterContactenos.
 * When Utils reports a connection, it starts AsynktaskContactenos with that same list and adapter;
 * without one it only shows a toast and the grid stays empty. showProgressDialog is public and is
 * not called within this class, and onDestroy closes the dialog if it is up.
 */
package com.minotix.dddedo.activities.menuInicial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskContactenos;
import com.minotix.dddedo.activities.ActivityPreguntas;
import com.minotix.dddedo.activities.ActivityLineas;
import com.minotix.dddedo.activities.Activity_dyalogo;
import com.minotix.dddedo.adapter.AdapterContactenos;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityContactenos extends Activity {
    AdapterContactenos adapter;
    GridView gridContactenos;
    List<SubServiciosPrincipalesVO> listServicios;
    ProgressDialog progressDialog;
    private Singleton single = Singleton.getInstance();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactenos);

        Utils.buttonBack(this,true);
        progressDialog = new ProgressDialog(this);
        gridContactenos = (GridView) findViewById(R.id.gridContactenos);
        // The adapter and the task both receive this same list instance, so the grid and the task
        // share one backing list.
        listServicios = new ArrayList<>();

        // Only the drawable's intrinsic width and height are used, as sizing values for the
        // adapter; the drawable itself goes no further.
        Drawable draw = getApplicationContext().getResources().getDrawable(R.drawable.hm_recargas);
        int heightDraw = draw.getIntrinsicHeight();
        int widthDraw = draw.getIntrinsicWidth();



        adapter = new AdapterContactenos(this, listServicios, widthDraw, heightDraw);
        gridContactenos.setAdapter(adapter);

        gridContactenos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(
                    AdapterView<?> parent, View view, int position, long id) {

                // position indexes the adapter's items, which are backed by the shared list.
                SubServiciosPrincipalesVO objPositionClic = adapter.getItem(position);


                // "27" stores both ids in the Singleton and opens ActivityPreguntas. "26" stores them
                // before startActivity, so they are set when ActivityLineas starts. "25" leaves
                // the Singleton unchanged. Any other id does nothing.
                if(objPositionClic.getIdServicioDerivado().equals("27")){
                    single.setIdServicioDerivado(objPositionClic.getIdServicioDerivado());
                    single.setIdServicioPrincipal(objPositionClic.getIdServicioPrincipal());
                    startActivity(new Intent(ActivityContactenos.this,ActivityPreguntas.class));
                }
                else if(objPositionClic.getIdServicioDerivado().equals("26")){//linea atencion al cliente
                    single.setIdServicioDerivado(objPositionClic.getIdServicioDerivado());
                    single.setIdServicioPrincipal(objPositionClic.getIdServicioPrincipal());
                    startActivity(new Intent(ActivityContactenos.this,ActivityLineas.class));
                }
                else if(objPositionClic.getIdServicioDerivado().equals("25")){//dialogo
                    startActivity(new Intent(ActivityContactenos.this,Activity_dyalogo.class));
                }




            }
        });



        // Connectivity is checked only once, in onCreate, so if it is missing the list is not
        // loaded later in this activity's life.
        if (!Utils.haveInternet(getApplicationContext())) {
            Utils.toastNoInternet(getApplicationContext());
        } else {
            new AsynktaskContactenos(this, listServicios, adapter).execute();
        }


    }





    /**
     * Back-press and outside-touch cancellation are both turned off, so the dialog stays until
     * dismissProgressDialog is called.
     */
    public void showProgressDialog(){
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * The isShowing guard makes this a no-op when no dialog is up, as can happen when onDestroy
     * calls it.
     */
    public void dismissProgressDialog(){
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity it was created with.
        dismissProgressDialog();
        super.onDestroy();
    }

    private void fijarTipografiaEncabezado(){

    }




}
