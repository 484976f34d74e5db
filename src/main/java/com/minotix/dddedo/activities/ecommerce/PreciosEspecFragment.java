/*
 * Shows a paginated list of special-price products for the fixed subcategory "top50", together
 * with a label for the first usable bonus balance. onCreateView wires up the list and requests
 * page 1, and the scroll listener asks for later pages. The aptoCarga flag allows one
 * scroll-triggered page request at a time, and convertTrue(true) reopens it. Each request passes
 * this fragment to the two background tasks as their callback, so results come back through
 * validaNohayDatos, muestraDedoBono and the progress-dialog methods. On destroy the cached
 * special-price rows are deleted from the repository.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDedoBonoPedidos2;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskConsultarPreciosEspec;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterPreciosEspecProducto;
import com.minotix.dddedo.interfaces.Ecommerce.PreciosEspInterface;
import com.minotix.dddedo.interfaces.SaldoResumenInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.dedoBonosVO;

import java.util.ArrayList;
import java.util.HashMap;

public class  PreciosEspecFragment extends Fragment implements View.OnClickListener, PreciosEspInterface, SaldoResumenInterface {
    private EcommerceRepository repository;
    private RecyclerView recyclerPreciosEsp;
    private TextView cart_badge;
    private TextView dedobono;
    private FrameLayout frameCart;
    private ProgressDialog progressDialog;

    private AdapterPreciosEspecProducto adapterPreciosEspecProducto;
    /**
     * Page number sent with each request; it starts at 1 and goes up by one for each
     * scroll-triggered load.
     */
    private int offset = 1;
    /**
     * Gate for scroll loading: false while a page request is pending, true when another may start.
     */
    private boolean aptoCarga = true;
    /**
     * Sent both to the adapter and to every page request, so the list always queries this
     * subcategory.
     */
    private String subCategoria = "top50";
    ArrayList<dedoBonosVO> bonosVOArrayList;

    LinearLayout noDataSearch;
    private String idBono;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.activity_precios_especiales, container, false);
        repository = Utils.getInstanceRepository(getContext());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent("precios_especiales_dedo", null);
        progressDialog = new ProgressDialog(getContext());

        frameCart = (FrameLayout) view.findViewById(R.id.frameCart);
        cart_badge    = (TextView) view.findViewById(R.id.cart_badge);
        recyclerPreciosEsp = (RecyclerView) view.findViewById(R.id.recyclerPreciosEsp);
        noDataSearch     = (LinearLayout) view.findViewById(R.id.noDataSearch);
        dedobono = (TextView) view.findViewById(R.id.dedobono);
        bonosVOArrayList =  new ArrayList<>();

        frameCart.setOnClickListener(this);
        repository = Utils.getInstanceRepository(getContext());
        // A one-column grid lays items out as a plain vertical list; the scroll listener below
        // reads this same manager.
        GridLayoutManager llm = new GridLayoutManager(getContext(),1);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapterPreciosEspecProducto = new AdapterPreciosEspecProducto(getActivity(), this, subCategoria,this, this);
        recyclerPreciosEsp.setLayoutManager(llm);
        recyclerPreciosEsp.setHasFixedSize(true);
        recyclerPreciosEsp.setAdapter(adapterPreciosEspecProducto);
        // Pagination: request the next page when the end of the list is reached
        recyclerPreciosEsp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger a load.
                if (dy > 0)
                {
                    int visibleItemCount = llm.getChildCount();
                    int totalItemCount = llm.getItemCount();
                    int firstVisibleItemPosition = llm.findFirstCompletelyVisibleItemPosition();

                    if(aptoCarga) {
                        // Example: 5 children on screen, the first completely visible item at
                        // position 15 and 20 items in total give 5 + 15 = 20 >= 20, so the gate
                        // closes and page 2 is requested. When no item is completely visible the
                        // position is -1, which lowers the sum and delays the load.
                        if ((visibleItemCount+firstVisibleItemPosition) >= totalItemCount) {
                            aptoCarga = false;
                            offset++;
                            makePetitionMasVendidos(offset);
                        }
                    }
                }
            }
        });
        // The first page is requested at once, without waiting for a scroll.
        makePetitionMasVendidos(offset);

        // Fills the badge with the current cart count from the repository.
        Utils.updateCountCar(this,cart_badge, repository);
        return view;
    }
    /**
     * Each page request also fetches the bonus list again. With no connection only a toast is
     * shown, and after a scroll-triggered call the gate is reopened and the page number restored.
     */
    private void makePetitionMasVendidos(int offset){
        if(Utils.haveInternet(getContext())) {
            new AsynkTaskConsultarPreciosEspec(getActivity(), subCategoria, offset, this).execute();
            new AsyncTaskDedoBonoPedidos2(getActivity(),bonosVOArrayList,this).execute();
        }else {
            if (!aptoCarga) {
                aptoCarga = true;
                this.offset--;
            }
            Utils.toastNoInternet(getContext());
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frameCart:
                Utils.changeToCarrito(getActivity());
                break;
        }
    }

    @Override
    public void convertTrue(Boolean apto) {
        if(apto)
            aptoCarga = true;
    }

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int tamano) {
        recyclerPreciosEsp.setVisibility(tamano == 0 ? View.GONE : View.VISIBLE);
        noDataSearch.setVisibility(tamano == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Clears the stored special-price rows, so the next visit starts from an empty cache.
        repository.getPreciosEspecProdRepository().deleteAll();
    }

    @Override
    public void mostrarDireccion(HashMap<String, String> datos_usuario) {

    }

    @Override
    public void muestraResumen(HashMap<String, String> datosResumen) {

    }

    @Override
    public void muestraDedoBono(ArrayList<dedoBonosVO> bonosVOS) {
        if(bonosVOS.size() != 0) {
            for (int i = 0; i < bonosVOS.size(); i++) {
                dedoBonosVO vO = bonosVOS.get(i);
                if(vO.getBonoValor() != 0) {
                    if (!vO.isObligatorio()){
                        dedobono.setVisibility(View.VISIBLE);
                        // The value is turned into a string and parsed back to a double before
                        // Utils.nf() formats it.
                        String dedoBono = getString(R.string.dedobono_saldo_favor) + " " + Utils.nf().format(Double.parseDouble(String.valueOf(vO.getBonoValor())));
                        idBono = vO.getBono();
                        dedobono.setTypeface(null, Typeface.BOLD);
                        dedobono.setText(dedoBono);
                        break;
                    } else {
                        dedobono.setVisibility(View.GONE);
                    }
                } else dedobono.setVisibility(View.GONE);
            }
        }else
        {
            dedobono.setVisibility(View.GONE);
        }

    }
}
