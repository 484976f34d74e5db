/*
 * Shows the survey screen: a participate button that opens ActivityEncuestas and a text view with
 * the user's points. On every resume the points are requested through AsyncTaskPointsEncuestas
 * with this fragment as its InterfacePuntos callback, and dialogoPuntos writes the string it
 * receives into that view.
 */
package com.minotix.dddedo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsEncuestas;
import com.minotix.dddedo.activities.ActivityEncuestas;
import com.minotix.dddedo.interfaces.InterfacePuntos;

public class new_SuperVeciEncuesta extends Fragment implements View.OnClickListener, InterfacePuntos {

    ImageView boton_participe;
    TextView cantidadPuntos;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_superveci_encuesta, container, false);
            bindUI(v);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("superVeci_encuesta", null);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Al volver de una encuesta los puntos ya son otros.
        validaPuntos();
    }

    public void bindUI(View v){
        boton_participe = v.findViewById(R.id.boton_participe);
        cantidadPuntos = v.findViewById(R.id.cantidadPuntos);

        // The fragment itself is the listener, and onClick picks the action by view id.
        boton_participe.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the participate button is registered, so this is the only action.
        if (v.getId() == R.id.boton_participe){
        startActivity(new Intent(getActivity(), ActivityEncuestas.class));
        }
    }
    @Override
    public void dialogoPuntos(String puntos) {
        // The points string is shown exactly as received.
        cantidadPuntos.setText(puntos);

    }
    @Override
    public void validaPuntos() {
        // Starts a new task on every call. onResume calls it each time the screen is shown.
        new AsyncTaskPointsEncuestas(getActivity(), this).execute();

    }

    /**
     * Shows a short toast using the context passed in, not this fragment's own context.
     */
    public void showToast(String mensaje, AppCompatActivity activityContext) {
        Toast.makeText(activityContext, mensaje, Toast.LENGTH_SHORT).show();
    }
}
