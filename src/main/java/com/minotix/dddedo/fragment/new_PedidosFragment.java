/*
 * Shows the orders screen: a tab strip over a ViewPager whose pages come from SectionsPedidos, a
 * cart badge, cart and search shortcuts, and a label for a bono balance. onCreateView binds the
 * views first, then wires the pager and tabs, starts the bono request and refreshes the badge,
 * while the two clicks hand navigation to Utils. The bono request starts only when Utils reports a
 * connection and receives this fragment as its SaldoResumenInterface callback, whose
 * muestraDedoBono fills the label. When the fragment is destroyed it empties the provider and
 * product data held by the repository.
 */
package com.minotix.dddedo.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.minotix.dddedo.adapter.SectionsPedidos;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.HashMap;

public class new_PedidosFragment extends Fragment implements SaldoResumenInterface {

    TabLayout tabs;
    ViewPager viewPager;
    private ImageView imgsearch;
    private FrameLayout frameCart;
    private TextView cart_badge,dedobono;
    private String idBono;
    /**
     * List handed to the bono request; it is created in bindUI, so it exists before makePetition
     * runs.
     */
    ArrayList<dedoBonosVO> bonosVOArrayList;
    /**
     * Taken from Utils in bindUI; used for the cart count and emptied in onDestroy.
     */
    private EcommerceRepository repository;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_fragment_pedidos, container, false);

        // bindUI must run first, because every field used below is assigned there, including the
        // repository and the bono list.
        bindUI(rootView);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("pedidos_dedo", null);
        // Pages are built with the child fragment manager, so they belong to this fragment and not
        // to the activity.
        SectionsPedidos sectionsPedidos= new SectionsPedidos(getChildFragmentManager());
        viewPager.setAdapter(sectionsPedidos);

        // setupWithViewPager builds the tabs from the adapter's pages, and MODE_SCROLLABLE lets
        // the tabs scroll when they do not fit the width.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Without a connection this only shows a toast, and the bono label keeps the visibility
        // set in the layout.
        makePetition();
        // Passes this fragment, the badge view and the repository to Utils to refresh the cart
        // count.
        Utils.updateCountCar(this, cart_badge, repository);
        frameCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.changeToCarrito(new_PedidosFragment.this.getActivity());
            }
        });
        imgsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.changeToSearch(new_PedidosFragment.this.getActivity());

            }
        });

        return rootView;
    }
    public void bindUI(View v) {
        repository = Utils.getInstanceRepository(getContext());
        viewPager=(ViewPager)v.findViewById(R.id.pagerPedidos);
        tabs=(TabLayout)v.findViewById(R.id.tabsPedidos);
        frameCart = (FrameLayout)v.findViewById(R.id.frameCart);
        cart_badge=(TextView)v.findViewById(R.id.cart_badge);
        imgsearch=(ImageView)v.findViewById(R.id.imgsearch);
        dedobono =(TextView)v.findViewById(R.id.dedobono);

        bonosVOArrayList=new ArrayList<>();
    }
    private void makePetition(){
        // The connection is checked on each call; with none, no task starts.
        if (Utils.haveInternet(getContext())) {
            // A new task is built on each call, because an AsyncTask instance can only be executed
            // once; it gets the shared list and this fragment as callback.
            new AsyncTaskDedoBonoPedidos2(getActivity(), bonosVOArrayList, this).execute();

        }else{
            Utils.toastNoInternet(getContext());

        }
    }
    /**
     * Of the SaldoResumenInterface callbacks, this screen gives a body only to muestraDedoBono;
     * these four do nothing.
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
        // The first bono with a value that is not obligatorio is shown and ends the loop. A bono
        // with value 0 or marked obligatorio before it hides the label. An empty list always hides
        // it.
        if (bonosVOArrayList.size()!= 0){
            // Example: for bonos valued 0, 3000 marked obligatorio, then 2000, the first two set
            // the label GONE and the third makes it VISIBLE with 2000 formatted; a list of only
            // the first two leaves it GONE.
            for (int i = 0; i< bonosVOArrayList.size();i++){
                dedoBonosVO dedoBonosVO = bonosVOArrayList.get(i);
                if (dedoBonosVO.getBonoValor() != 0){
                    if (!dedoBonosVO.isObligatorio()){
                        dedobono.setVisibility(View.VISIBLE);

                        String dedobono_saldo_favor = getString(R.string.dedobono_saldo_favor);
                        // The value is turned into a double through its string form before
                        // Utils.nf() formats it, and the result follows the localized prefix after
                        // one space.
                        String dedobono_formateado = Utils.nf().format(Double.parseDouble(String.valueOf(dedoBonosVO.getBonoValor())));
                        String dedobono_texto = dedobono_saldo_favor + " " + dedobono_formateado;
                        // idBono is only set when a bono is shown.
                        idBono = dedoBonosVO.getBono();
                        // A null family with BOLD makes the view use the platform's default bold
                        // typeface.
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

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the provider and product stores are emptied so their
        // data does not outlive this screen.
        super.onDestroy();
        repository.getProveedorRepository().deleteAll();
        repository.getProductoRepository().deleteAll();
    }
}
