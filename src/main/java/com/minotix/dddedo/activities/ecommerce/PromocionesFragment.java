/*
 * Shows the promotions list inside a fragment, using the same layout as PromocionesActivity with
 * its title hidden. onCreateView logs an analytics event, picks a banner height from the screen
 * width, builds the adapter with that height and starts the four promotion tasks through
 * peticionBanner. The tasks receive the host activity, not this fragment. When the view is
 * destroyed the stored promotion rows are deleted, and the next onCreateView requests them again.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT1;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT3;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskPromocionesT4;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPromociones;
import com.minotix.dddedo.util.Utils;

public class PromocionesFragment extends Fragment {

    private EcommerceRepository repository;
    private RecyclerView recyclerPromos;
    private ImageView ivCard;
    private TextView txtTitulo;
    private AdapterPromociones adapter;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static PromocionesFragment newInstance() {
        return new PromocionesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_promociones, container, false);

        FirebaseAnalytics mFirebaseAnalytics =  FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent("promocionesPedidos_dedo", null);

        repository = Utils.getInstanceRepository(getContext());

        recyclerPromos = (RecyclerView) view.findViewById(R.id.recyclermasPromos);
        ivCard = (ImageView) view.findViewById(R.id.imgcart);
        txtTitulo = (TextView) view.findViewById(R.id.txtTitulo);
        txtTitulo.setVisibility(View.GONE);
        repository = Utils.getInstanceRepository(getContext());

        // Only the width is used to choose the height; the screen height is kept only when the
        // width is below 320.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Banner height chosen by screen width
        if(width>=320 && width<480){
            height = 100;
        }
        if(width>=480 && width<720){
            height = 100;
        }
        if(width>=720 && width<=1080){
            height = 320;
        }
        if(width>1080){
            height = 370;
        }

        // Adds 140 to the banner height; for a screen 1080 wide that is 320 + 140 = 460. That sum
        // goes in the argument slot where PromocionesActivity passes the screen width.
        int heightTotal = height + 140;
        // The fragment itself is passed as the last argument, where the activity passes null.
        adapter = new AdapterPromociones(getActivity(), this, heightTotal, height, 2, this);

        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerPromos.setLayoutManager(llm);
        recyclerPromos.setHasFixedSize(true);
        recyclerPromos.setAdapter(adapter);

        peticionBanner();

        return view;
    }
    private void peticionBanner(){
        if (Utils.haveInternet(getContext())) {
            AsynkTaskPromocionesT1 promocionesT1 = new AsynkTaskPromocionesT1(getActivity());
            promocionesT1.execute();

            AsynkTaskPromocionesT2 promocionesT2 = new AsynkTaskPromocionesT2(getActivity());
            promocionesT2.execute();

            AsynkTaskPromocionesT3 promocionesT3 = new AsynkTaskPromocionesT3(getActivity());
            promocionesT3.execute();

            AsynkTaskPromocionesT4 promocionesT4 = new AsynkTaskPromocionesT4(getActivity());
            promocionesT4.execute();
        }else {
            Utils.toastNoInternet(getContext());
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, not only when the fragment is destroyed, so each new view
        // starts from an emptied promotion cache.
        repository.getPromocionesProdRepository().deleteAll();


    }

}
