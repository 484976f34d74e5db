/*
 * Shows a paged list of "top50" products in a single column and loads more pages as the user
 * scrolls to the end. Each page comes from AsynkTaskConsultarProdMasVend, which gets this fragment
 * as its MasVendidosInterface. Through that interface it toggles the progress dialog, reports
 * whether more pages may be requested (convertTrue) and hides the list when there is no data
 * (validaNohayDatos). offset and aptoCarga are shared by the scroll listener,
 * makePetitionMasVendidos and convertTrue, and together they keep at most one page request in
 * flight. Destroying the fragment empties the repository it reads through
 * getMasPedidProdRepository.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskConsultarProdMasVend;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterMasVendProducto;
import com.minotix.dddedo.interfaces.Ecommerce.MasVendidosInterface;
import com.minotix.dddedo.util.Utils;

public class MasPedidoFragment extends Fragment implements View.OnClickListener, MasVendidosInterface {

    private AdapterMasVendProducto adapterMasVendProducto;
    private RecyclerView recyclerProductoMasVend;
    /**
     * The same subcategory is given to the adapter and to every page request.
     */
    private String subCategoria = "top50";
    private ProgressDialog progressDialog;
    private EcommerceRepository repository;
    /**
     * The page number of the last requested page. The first request in onCreateView asks for page
     * 1.
     */
    private int offset = 1;
    /**
     * Blocks parallel page requests. It is cleared when a request starts and set again by
     * convertTrue(true) or when the request cannot be sent.
     */
    private boolean aptoCarga = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_mas_vendidos, container, false);
        progressDialog = new ProgressDialog(getContext());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent("maspedido_dedo",null);
        recyclerProductoMasVend = (RecyclerView)rootView.findViewById(R.id.recyclerProductoMasVend);
        repository = Utils.getInstanceRepository(getContext());
        // A span count of 1 gives one column. The grid manager still supplies the position queries
        // used by the scroll listener.
        final GridLayoutManager llm = new GridLayoutManager(getContext(), 1);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapterMasVendProducto = new AdapterMasVendProducto(getActivity(), this, subCategoria, this, this);
        recyclerProductoMasVend.setLayoutManager(llm);
        recyclerProductoMasVend.setHasFixedSize(true);
        recyclerProductoMasVend.setAdapter(adapterMasVendProducto);
        recyclerProductoMasVend.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can start a load. Upward scrolls and layout passes with dy
                // 0 are ignored.
                if(dy > 0){
                    int numItemVisibles = llm.getChildCount();
                    int totalItem = llm.getItemCount();
                    int firstItemPos = llm.findFirstCompletelyVisibleItemPosition();
                    // A load starts when the visible children plus the first fully visible
                    // position reach the item count. For example, 6 visible rows starting at
                    // position 14 of 20 items gives 6 + 14 = 20 >= 20.
                    if(aptoCarga && ((numItemVisibles+firstItemPos) >= totalItem)){
                        aptoCarga=false;
                        // offset grows before the request. If the request reports failure,
                        // aptoCarga stays false. With no connection, offset goes back and aptoCarga
                        // is set again so a later scroll retries the same page.
                        offset++;
                        makePetitionMasVendidos(offset);
                    }
                }
            }
        });
        // The first page is requested as soon as the view is built, before any scroll.
        makePetitionMasVendidos(offset);
        return rootView;
    }
    /**
     * The request uses the parameter value, while the offline branch changes the field. Both hold
     * the same number when called from the scroll listener.
     */
    private void makePetitionMasVendidos(int offset) {
        if(Utils.haveInternet(getContext())){
            new AsynkTaskConsultarProdMasVend(getActivity(), subCategoria, offset,this).execute();
        }else{
            Utils.toastNoInternet(getContext());
            this.offset--;
            aptoCarga = true;
        }
    }

    @Override
    public void convertTrue(Boolean success) {
        // A false result leaves aptoCarga false, so scrolling asks for no further pages until a
        // later successful response.
        if(success){
            aptoCarga = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed are ignored. The cart and search cases hand navigation to Utils using the
        // host activity.
        switch (v.getId()){
            case R.id.frameCart:
                Utils.changeToCarrito(getActivity());
                break;
            case R.id.imgsearch:
                Utils.changeToSearch(getActivity());
                break;
        }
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
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int dato) {
        // A count of 0 hides the list entirely. Any other value shows it.
        recyclerProductoMasVend.setVisibility(dato == 0? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Empties the repository behind getMasPedidProdRepository, so the next time the screen
        // opens it starts from an empty store.
        repository.getMasPedidProdRepository().deleteAll();
    }
}
