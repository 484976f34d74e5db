/*
 * Shows the promotions screen: a tab strip over a ViewPager filled by SectionsPromoymas, a cart
 * badge with a shortcut to the cart, and a label for a bono balance. onCreateView binds the views,
 * logs an analytics event, wires pager and tabs, refreshes the badge and then starts the bono
 * request. The request runs only with a connection and receives this fragment as its
 * SaldoResumenInterface callback; muestraDedoBono is the one callback with a body and decides what
 * the label shows.
 */
package com.minotix.dddedo.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDedoBonoPedidos2;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.SectionsPromoymas;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.HashMap;

public class new_PromoymasFragment extends Fragment implements SaldoResumenInterface {

    TabLayout tabs;
    ViewPager viewPager;
    private FrameLayout frameCart;
    private TextView cart_badge,dedobono;
    private String idBono;
    /**
     * Obtained from Utils in bindUI and used here only to count the cart items.
     */
    private EcommerceRepository repository;
    /**
     * Created empty in bindUI and passed to the bono request in makePetition.
     */
    ArrayList<dedoBonosVO> bonosVOArrayList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_promoymas, container, false);

        // Runs before everything below, since the pager, tabs, badge, repository and bono list are
        // all assigned in bindUI.
        bindUI(rootView);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("promocionesymas_dedo", null);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        SectionsPromoymas sectionsPromoymas= new SectionsPromoymas(getChildFragmentManager());
        viewPager.setAdapter(sectionsPromoymas);

        // Tabs are generated from the adapter's pages; scrollable mode keeps them reachable when
        // they overflow the screen width.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        // The badge is refreshed before the bono request starts, so it does not wait on the
        // network.
        Utils.updateCountCar(this, cart_badge, repository);
        makePetition();



        // Only the cart frame gets a click handler on this screen; Utils switches the host
        // activity to the cart.
        frameCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.changeToCarrito(new_PromoymasFragment.this.getActivity());
            }
        });

        return rootView;
    }
    public void bindUI(View v) {
        repository = Utils.getInstanceRepository(getContext());
        viewPager=(ViewPager)v.findViewById(R.id.pagerPromoymas);
        tabs=(TabLayout)v.findViewById(R.id.tabsPromoymas);
        frameCart = (FrameLayout)v.findViewById(R.id.frameCart);
        cart_badge=(TextView)v.findViewById(R.id.cart_badge);
        dedobono =(TextView)v.findViewById(R.id.dedobono);

        bonosVOArrayList=new ArrayList<>();
    }
    private void makePetition(){
        // Checked on every call; without a connection a toast is shown and the bono label is left
        // as the layout defines it.
        if (Utils.haveInternet(getContext())) {
            // A fresh task is needed for each request because an AsyncTask can be executed only
            // once.
            new AsyncTaskDedoBonoPedidos2(getActivity(), bonosVOArrayList, this).execute();

        }else{
            Utils.toastNoInternet(getContext());

        }
    }
    /**
     * These SaldoResumenInterface callbacks are left empty on this screen.
     */
    @Override
    public void mostrarDireccion(HashMap<String, String> mapDatosEnvioCliente) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void muestraResumen(HashMap<String, String> mapDatosSaldo) {

    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> bonosVOArrayList) {
        // The first bono with a value that is not obligatorio is shown and ends the loop. Zero-valued
        // or obligatorio bonos before it hide the label, and an empty list hides it.
        if (bonosVOArrayList.size()!= 0){
            // Example: for bonos valued 1500 marked obligatorio and then 4000, the label is first
            // set GONE, then shown with the localized prefix and 4000 formatted, and the loop
            // stops.
            for (int i = 0; i< bonosVOArrayList.size();i++){
                dedoBonosVO dedoBonosVO = bonosVOArrayList.get(i);
                if (dedoBonosVO.getBonoValor() != 0){
                    if (!dedoBonosVO.isObligatorio()){
                        dedobono.setVisibility(View.VISIBLE);

                        String dedobono_saldo_favor = getString(R.string.dedobono_saldo_favor);
                        // The value goes through String.valueOf and Double.parseDouble so that
                        // Utils.nf() receives a double to format.
                        String dedobono_formateado = Utils.nf().format(Double.parseDouble(String.valueOf(dedoBonosVO.getBonoValor())));
                        String dedobono_texto = dedobono_saldo_favor + " " + dedobono_formateado;
                        // Only updated when a bono is shown.
                        idBono = dedoBonosVO.getBono();
                        // With a null family, BOLD selects the platform's default bold typeface.
                        dedobono.setTypeface(null, Typeface.BOLD);
                        dedobono.setText(dedobono_texto);
                        break;
                    }else {
                        dedobono.setVisibility(View.GONE);
                    }
                }else {
                    dedobono.setVisibility(View.GONE);
                }
            }
        }else {
            dedobono.setVisibility(View.GONE);
        }

    }

}
