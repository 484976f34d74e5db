/*
 * Shows the support screen as a grid of contact options and routes a tap to a questions, lines or
 * dialog activity by the option's derived service id. onCreateView builds the progress dialog, an
 * empty list and an adapter over that list, then, only with a connection, starts
 * AsynktaskContactenos with this fragment, the same list and the adapter. The selected principal
 * and derived ids are written into the Singleton before ActivityPreguntas or ActivityLineas opens.
 * showProgressDialog and dismissProgressDialog operate on the dialog created in onCreateView.
 */
package com.minotix.dddedo.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskContactenos;
import com.minotix.dddedo.activities.ActivityLineas;
import com.minotix.dddedo.activities.ActivityPreguntas;
import com.minotix.dddedo.activities.Activity_dyalogo;
import com.minotix.dddedo.adapter.AdapterContactenos;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.SubServiciosPrincipalesVO;

import java.util.ArrayList;
import java.util.List;

public class new_SoporteFragment extends Fragment {
    GridView gridContactenos;
    AdapterContactenos adapter;
    /**
     * The same list is held by the adapter and handed to the contact task, so both work on one
     * collection.
     */
    List<SubServiciosPrincipalesVO> listServicios;
    AsynktaskContactenos asynk;
    ProgressDialog progressDialog;
    private Singleton single;

    /**
     * The singleton is fetched once at construction; the click handler later writes the selected
     * ids into it.
     */
    public new_SoporteFragment() {

        single = Singleton.getInstance();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_soporte, container, false);

        progressDialog = new ProgressDialog(getContext());
        FirebaseAnalytics.getInstance(getActivity()).logEvent("soporte_dedo", null);
        //Obtine el grid
        gridContactenos = (GridView) rootView.findViewById(R.id.gridContactenos);

        //Inicializa el array list
        listServicios = new ArrayList<>();

        // The intrinsic size of the hm_recargas drawable, in pixels, is passed to the adapter,
        // width first and then height.
        int alto,ancho;
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.hm_recargas);
        alto=drawable.getIntrinsicHeight();
        ancho=drawable.getIntrinsicWidth();

        // Starts over the still-empty list; the grid shows nothing until that list gets entries.
        adapter = new AdapterContactenos(getContext(), listServicios,ancho,alto );
        gridContactenos.setAdapter(adapter);

        gridContactenos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubServiciosPrincipalesVO servicio = adapter.getItem(position);

                // "27" stores the ids in the singleton and opens ActivityPreguntas. "26" stores them
                // and then opens ActivityLineas. "25" opens Activity_dyalogo without storing
                // anything. Any other id does nothing.
                if (servicio.getIdServicioDerivado().equals("27")){
                    single.setIdServicioDerivado(servicio.getIdServicioDerivado());
                    single.setIdServicioPrincipal(servicio.getIdServicioPrincipal());
                    startActivity(new Intent(getContext(), ActivityPreguntas.class));
                }else if (servicio.getIdServicioDerivado().equals("26")){

                    single.setIdServicioDerivado(servicio.getIdServicioDerivado());
                    single.setIdServicioPrincipal(servicio.getIdServicioPrincipal());

                    Intent intent = new Intent(getContext(),ActivityLineas.class);
                    startActivity(intent);

                }else if (servicio.getIdServicioDerivado().equals("25")){

                    Intent intent = new Intent(getContext(),Activity_dyalogo.class);
                    startActivity(intent);


                }

            }
        });

        // Without a connection no task starts, only a toast is shown, and the grid stays empty.
        if (Utils.haveInternet(getContext())) {

           asynk= new AsynktaskContactenos(this, listServicios, adapter);
            asynk.execute();

        } else {
            Utils.toastNoInternet(getContext());
        }



        return rootView;
    }
    /**
     * Depends on the dialog created in onCreateView; calling it before that throws
     * NullPointerException.
     */
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Once shown, the dialog cannot be closed by Back or by touching outside, so only
        // dismissProgressDialog closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    public void dismissProgressDialog() {
        // The isShowing check makes repeated calls harmless.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }




}
