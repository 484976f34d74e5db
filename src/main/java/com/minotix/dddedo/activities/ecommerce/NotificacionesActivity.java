/*
 * Loads the user's notifications through AsyncTaskConsultarNotificaciones and shows them in a
 * vertical list. The activity is the NotificacionesInterface callback, so the task delivers both
 * the notification list and the totals list to cargarNotificaciones, which builds the adapter. The
 * notificacion flag decides whether back opens SplashActivity or performs the normal back action.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskConsultarNotificaciones;
import com.minotix.dddedo.activities.Login.SplashActivity;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterNotificaciones;
import com.minotix.dddedo.interfaces.Ecommerce.NotificacionesInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.notificacionTotalVO;
import com.minotix.dddedo.vo.notificacionesVO;

import java.util.ArrayList;

public class NotificacionesActivity extends AppCompatActivity implements NotificacionesInterface {

    private RecyclerView recyclerNotificaciones;
    /**
     * When true, back starts SplashActivity instead of finishing normally. It starts as false.
     */
    Boolean notificacion = false;
    NotificacionesInterface notificacionesInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaciones);
        notificacionesInterface = new EcommerceActivity();

        recyclerNotificaciones = (RecyclerView) findViewById(R.id.recyclerNotificaciones);
        recyclerNotificaciones.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNotificaciones.setLayoutManager(llm);
        // The query runs after the layout manager is attached, so the adapter set in
        // cargarNotificaciones has a manager to lay it out.
        consultaNotificaciones();

    }

    private void consultaNotificaciones() {
        // When offline, a toast is shown and no adapter is ever set, so the list stays empty.
        if(Utils.haveInternet(this)){
            new AsyncTaskConsultarNotificaciones(this, this, true).execute();
        }else{
            Utils.toastNoInternet(this);
        }
    }

    @Override
    public void cargarNotificaciones(ArrayList<notificacionesVO> notificacionesVOS, ArrayList<notificacionTotalVO> notificacionTotalVOS, boolean activarDialog) {
        AdapterNotificaciones adapterNotificaciones = new AdapterNotificaciones(this, notificacionesVOS, notificacionTotalVOS);
        recyclerNotificaciones.setAdapter(adapterNotificaciones);
    }
    @Override
    public void onBackPressed() {
        // With notificacion true, SplashActivity is started on top and this activity is not
        // finished by this method.
        if(notificacion){
            Intent intent = new Intent(NotificacionesActivity.this, SplashActivity.class);
            startActivity(intent);
        }else{
            super.onBackPressed();
        }
    }
}
