/*
 * Shows the detail of one promotional campaign. newInstance packs an activity id, an image URL and
 * twelve title, subtitle and detail strings into the arguments bundle, and onCreate copies them
 * into fields. onCreateView then binds the views, refreshes the cart badge, loads the image and
 * shows or hides each text. The participate button maps the stored id to a destination: most ids
 * start an activity, while ids 1 and 9 swap a fragment into the host's main placeholder. The cart
 * frame opens the cart.
 */
package com.minotix.dddedo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDdePromos;
import com.minotix.dddedo.activities.ActivityWPlay;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ParticipeyganeVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class new_ParticipedetalleFragment extends Fragment {

    /**
     * Filled from the arguments in onCreate. A key missing from the bundle leaves its field null,
     * because Bundle.getString returns null for absent keys.
     */
    private String url, titulo1, subtitulo1, titulo2, subtitulo2, titulo3, subtitulo3, titulo4, subtitulo4, detalle1, detalle2, detalle3, detalle4;
    /**
     * Stays 0 when there are no arguments, or when the key is absent because getInt defaults to 0.
     * No case in the button switch matches 0.
     */
    private int idactivity;
    private TextView boton_participe, cart_badge,
            titulo1t, subtitulo1t,
            titulo2t, subtitulo2t,
            titulo3t, subtitulo3t,
            titulo4t, subtitulo4t,
            detalle1t, detalle2t, detalle3t, detalle4t;

    private LinearLayout LinearParte1, LinearParte2, LinearParte3, LinearParte4;
    private FrameLayout frameCart;
    private ImageView img_campana;
    private ArrayList<ParticipeyganeVO> campanas;
    private EcommerceRepository repository;

    public new_ParticipedetalleFragment() {
    }

    /**
     * The bundle keys written here must match the ones read in onCreate. Renaming a key on only
     * one side silently yields null for that field.
     */
    public static new_ParticipedetalleFragment newInstance(int idActivity, String imagenParticipeactivity, String titulo1Participeactivity, String titulo2Participeactivity, String titulo3Participeactivity, String titulo4Participeactivity,
                                                           String subtitulo1Participeactivity, String subtitulo2Participeactivity, String subtitulo3Participeactivity, String subtitulo4Participeactivity,
                                                           String detalle1Participeactivity, String detalle2Participeactivity, String detalle3Participeactivity, String detalle4Participeactivity) {
        new_ParticipedetalleFragment fragment = new new_ParticipedetalleFragment();

        Bundle args = new Bundle();
        args.putInt("idactivity", idActivity);
        args.putString("imagenParticipe", imagenParticipeactivity);

        args.putString("titulo1", titulo1Participeactivity);
        args.putString("titulo2", titulo2Participeactivity);
        args.putString("titulo3", titulo3Participeactivity);
        args.putString("titulo4", titulo4Participeactivity);

        args.putString("subtitulo1", subtitulo1Participeactivity);
        args.putString("subtitulo2", subtitulo2Participeactivity);
        args.putString("subtitulo3", subtitulo3Participeactivity);
        args.putString("subtitulo4", subtitulo4Participeactivity);

        args.putString("detalle1", detalle1Participeactivity);
        args.putString("detalle2", detalle2Participeactivity);
        args.putString("detalle3", detalle3Participeactivity);
        args.putString("detalle4", detalle4Participeactivity);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the no-argument constructor instead
        // of newInstance. In that case every string stays null and idactivity stays 0.
        if (getArguments() != null) {
            idactivity = getArguments().getInt("idactivity");
            url = getArguments().getString("imagenParticipe");
            titulo1 = getArguments().getString("titulo1");
            titulo2 = getArguments().getString("titulo2");
            titulo3 = getArguments().getString("titulo3");
            titulo4 = getArguments().getString("titulo4");

            subtitulo1 = getArguments().getString("subtitulo1");
            subtitulo2 = getArguments().getString("subtitulo2");
            subtitulo3 = getArguments().getString("subtitulo3");
            subtitulo4 = getArguments().getString("subtitulo4");

            detalle1 = getArguments().getString("detalle1");
            detalle2 = getArguments().getString("detalle2");
            detalle3 = getArguments().getString("detalle3");
            detalle4 = getArguments().getString("detalle4");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_fragment_participedetalle, container, false);
        // bindUI must run first because it assigns both the repository and cart_badge that
        // updateCountCar receives.
        bindUI(v);
        Utils.updateCountCar(this, cart_badge, repository);

        FirebaseAnalytics mFireb = FirebaseAnalytics.getInstance(getActivity());
        mFireb.logEvent("participeyganedetalle_dedo", null);

        // The image is fitted to the ImageView, and the notfound drawable is shown if loading
        // fails. invalidate then evicts this URL from Picasso's memory cache, so a later visit
        // does not reuse a cached copy.
        Picasso.with(this.getContext()).load(url).fit().error(R.drawable.notfound).into(img_campana);
        Picasso.with(this.getContext()).invalidate(url);

        // Each text is hidden with GONE when its value is the four-letter string "null", so the
        // layout closes the gap. Otherwise the value is shown. The same rule repeats for all
        // twelve text views below.
        if (!"null".equals(titulo1)) {
            titulo1t.setText(titulo1);
        } else {
            titulo1t.setVisibility(View.GONE);
        }

        if (!"null".equals(titulo2)) {
            titulo2t.setText(titulo2);
        } else {
            titulo2t.setVisibility(View.GONE);
        }

        if (!"null".equals(titulo3)) {
            titulo3t.setText(titulo3);
        } else {
            titulo3t.setVisibility(View.GONE);
        }

        if (!"null".equals(titulo4)) {
            titulo4t.setText(titulo4);
        } else {
            titulo4t.setVisibility(View.GONE);
        }

        if (!"null".equals(subtitulo1)) {
            subtitulo1t.setText(subtitulo1);
        } else {
            subtitulo1t.setVisibility(View.GONE);
        }

        if (!"null".equals(subtitulo2)) {
            subtitulo2t.setText(subtitulo2);
        } else {
            subtitulo2t.setVisibility(View.GONE);
        }

        if (!"null".equals(subtitulo3)) {
            subtitulo3t.setText(subtitulo3);
        } else {
            subtitulo3t.setVisibility(View.GONE);
        }

        if (!"null".equals(subtitulo4)) {
            subtitulo4t.setText(subtitulo4);
        } else {
            subtitulo4t.setVisibility(View.GONE);
        }

        if (!"null".equals(detalle1)) {
            detalle1t.setText(detalle1);
        } else {
            detalle1t.setVisibility(View.GONE);
        }

        if (!"null".equals(detalle2)) {
            detalle2t.setText(detalle2);
        } else {
            detalle2t.setVisibility(View.GONE);
        }

        if (!"null".equals(detalle3)) {
            detalle3t.setText(detalle3);
        } else {
            detalle3t.setVisibility(View.GONE);
        }

        if (!"null".equals(detalle4)) {
            detalle4t.setText(detalle4);
        } else {
            detalle4t.setVisibility(View.GONE);
        }


        boton_participe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's context is cast to AppCompatActivity, so the cast throws if the
                // fragment is hosted in anything else.
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                // Ids with no case here, such as 0 or 8, make the button do nothing.
                switch (idactivity) {
                    case 6:
                        activity.startActivity(new Intent(activity, ServiciosActivity.class));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, ActivityDdePromos.class));
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, RecargasActivity.class));
                        break;
                    case 4:
                        activity.startActivity(new Intent(activity, MediosPagoActivity.class));
                        break;
                    case 5:
                        activity.startActivity(new Intent(activity, MiCompadreActivity.class));
                        break;
                    case 1:
                        // Ids 1 and 9 replace the current content in place instead of launching an
                        // activity. The chat fragment receives the activity in its constructor.
                        Fragment fragment1 = new new_PedidosFragment();
                        replaceFragment(fragment1, activity);
                        break;
                    case 9:
                        Fragment fragment9 =new new_ChatFragment(activity);
                        replaceFragment(fragment9, activity);
                        break;
                    case 7:
                        activity.startActivity(new Intent(activity, ActivityWPlay.class));
                        break;

                }
            }
        });


        frameCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart is opened through the hosting activity from getActivity.
                Utils.changeToCarrito(getActivity());
            }
        });


        return v;
    }

    /**
     * Swaps the given fragment into the activity's main_fragment_placeholder with a fade. The host
     * layout must contain that id. commit() schedules the change, and committing after the
     * activity has saved its state throws IllegalStateException.
     */
    private void replaceFragment(Fragment fragment, AppCompatActivity activity) {
        FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_placeholder, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack(null);  // necessary so twe can press back and get to earlier fragement
        fragmentTransaction.commit();
    }

    /**
     * Must receive a view inflated from new_fragment_participedetalle, because every id looked up
     * here comes from that layout. It also obtains the repository that the badge refresh uses.
     */
    public void bindUI(View v) {
        repository = Utils.getInstanceRepository(getContext());
        frameCart = v.findViewById(R.id.frameCart);
        cart_badge = v.findViewById(R.id.cart_badge);
        boton_participe = v.findViewById(R.id.boton_participe);
        img_campana = v.findViewById(R.id.img_campana);

        titulo1t = v.findViewById(R.id.titulo1);
        titulo2t = v.findViewById(R.id.titulo2);
        titulo3t = v.findViewById(R.id.titulo3);
        titulo4t = v.findViewById(R.id.titulo4);

        subtitulo1t = v.findViewById(R.id.subtitulo1);
        subtitulo2t = v.findViewById(R.id.subtitulo2);
        subtitulo3t = v.findViewById(R.id.subtitulo3);
        subtitulo4t = v.findViewById(R.id.subtitulo4);

        detalle1t = v.findViewById(R.id.detalle1);
        detalle2t = v.findViewById(R.id.detalle2);
        detalle3t = v.findViewById(R.id.detalle3);
        detalle4t = v.findViewById(R.id.detalle4);
    }
}
