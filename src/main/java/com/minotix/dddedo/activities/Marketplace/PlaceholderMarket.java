/*
 * Lists one subcategory's marketplace products vertically and loads them page by page. newInstance
 * copies four strings from the given map into the fragment arguments, which onCreate reads back,
 * and also keeps the whole map in a static field shared by every instance. onCreateView requests
 * page 1, and a scroll listener requests the next page once the end of the list is reached.
 * aptoCarga keeps loads from overlapping: it is cleared when a page request starts and set again
 * by convertTrue(true) or when the device is offline.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskConsultarProdCat;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskProductosMarketplace;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterPremios;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

public class PlaceholderMarket extends Fragment implements View.OnClickListener,ProductosInterface {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private ProgressDialog progressDialog;
    private MarketplaceRepository repository;
    FrameLayout frameCart;
    private ImageView imgsearch, ivCard;
    private LinearLayout noDataBusq;
    private RecyclerView recyclerCatProducto;
    private AdapterPremios adapterCatProducto;
    private boolean aptoCarga = true;
    private TextView txtBadge;
    /**
     * Number of the last requested page, starting at 1.
     */
    private int offset = 1;
    String id_subcategoria="";
    String nombre_subcategoria="";
    String nombre_categoria="";
    String nombre_proveedor="";
    /**
     * Static, so each newInstance call replaces it for every instance; only
     * makePetitionConsProdCat reads it.
     */
    private static  HashMap<String,String> dataPeticiones;

    public PlaceholderMarket() {
    }


    /**
     * A key missing from datos stores null, which onCreate then copies over the empty-string
     * defaults.
     */
    public static PlaceholderMarket newInstance(HashMap<String,String> datos) {
        PlaceholderMarket fragment = new PlaceholderMarket();
        Bundle args = new Bundle();
        args.putString("id_subcategoria", datos.get("id_subcategoria"));
        args.putString("nombre_subcategoria", datos.get("nombre_subcategoria"));
        args.putString("nombre_categoria", datos.get("nombre_categoria"));
        args.putString("nombre_proveedor", datos.get("nombre_proveedor"));
        dataPeticiones = datos;
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id_subcategoria = getArguments().getString("id_subcategoria");
            nombre_subcategoria = getArguments().getString("nombre_subcategoria");
            nombre_categoria = getArguments().getString("nombre_categoria");
            nombre_proveedor = getArguments().getString("nombre_proveedor");
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_premios_market, container, false);


        repository = Utils.getInstanceMarketRepository(getContext());
        progressDialog = new ProgressDialog(getContext());
        frameCart = (FrameLayout)rootView.findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);


        noDataBusq = (LinearLayout)rootView.findViewById(R.id.noDataBusq);
        imgsearch = (ImageView)rootView.findViewById(R.id.imgsearch);

        txtBadge = (TextView)rootView.findViewById(R.id.cart_badge);
        ivCard = (ImageView)rootView.findViewById(R.id.imgcart);


        recyclerCatProducto = (RecyclerView)rootView.findViewById(R.id.recyclerProducto);

        // The adapter receives the subcategory id and this fragment as its callback.
        adapterCatProducto = new AdapterPremios(getActivity(),getViewLifecycleOwner(),id_subcategoria, this, this, this);
        final  LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerCatProducto.setLayoutManager(llm);
        recyclerCatProducto.setHasFixedSize(true);
        recyclerCatProducto.setAdapter(adapterCatProducto);

        // Carga la primera pagina de productos
        makePetition(offset);

        // Carga la siguiente pagina al llegar al final de la lista
        recyclerCatProducto.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. When the visible child count plus the first
                // fully visible position reaches the item count, the next page is requested. For
                // example, 5 visible items with the first at position 15 out of 20 gives 20 >= 20,
                // so page 2 is requested after page 1 and aptoCarga becomes false.
                if(dy>0){
                    int countItem = llm.getChildCount();
                    int totalItem = llm.getItemCount();
                    int firstVisibleItem = llm.findFirstCompletelyVisibleItemPosition();
                    if(aptoCarga){
                        if(countItem + firstVisibleItem>=totalItem){
                            aptoCarga = false;
                            offset = offset + 1;
                            makePetition(offset);
                        }
                    }
                }
            }
        });


        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The cart frame and the cart icon both open the marketplace cart; clicks on other
        // registered views do nothing.
        if (v.getId() == R.id.frameCart || v.getId() == R.id.imgcart) {
            Utils.changeToCarritoMarket(getActivity());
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
        if ((progressDialog!=null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The list and the no-data notice are never visible at the same time.
     */
    @Override
    public void validaNohayDatos(int cantidad) {
        //si hay datos se muestra el recycler, si no, el aviso de que no hay datos
        recyclerCatProducto.setVisibility(cantidad==0?View.GONE:View.VISIBLE);
        noDataBusq.setVisibility(cantidad==0?View.VISIBLE:View.GONE);

    }

    /**
     * Only true re-enables paging; false leaves aptoCarga as it is, so further scrolls stay
     * blocked.
     */
    @Override
    public void convertTrue(Boolean bonoT) {
        if(bonoT){
            aptoCarga = true;
        }
    }

    /**
     * When offline, the page counter rolls back to one below the requested page and loading is
     * re-enabled, so the next trigger retries the same page. For example, a failed page 3 leaves
     * offset at 2, and the next scroll asks for page 3 again.
     */
    private void makePetition(int offset){
        if (Utils.haveInternet(getContext())) {
            new AsyncTaskProductosMarketplace(getActivity(),nombre_categoria,nombre_subcategoria,id_subcategoria, offset, this).execute();
        } else {
            this.offset = offset - 1;
            aptoCarga = true;
            Utils.toastNoInternet(getContext());
        }
    }

    /**
     * Works like makePetition but passes the static dataPeticiones map to
     * AsynkTaskConsultarProdCat. When offline it only shows a toast and leaves offset and
     * aptoCarga unchanged.
     */
    private void makePetitionConsProdCat(int offset){
        if (Utils.haveInternet(getContext())) {
            new AsynkTaskConsultarProdCat(getActivity(),dataPeticiones,nombre_categoria,nombre_subcategoria,id_subcategoria, offset, this).execute();
        } else {
            Utils.toastNoInternet(getContext());
        }
    }
}
