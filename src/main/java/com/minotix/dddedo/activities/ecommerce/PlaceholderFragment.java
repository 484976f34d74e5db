/*
 * One product tab for a single subcategory, loading its products page by page from the server.
 * newInstance stores a copy of the request map in the arguments, and onCreate reads it back along
 * with the subcategory id and the two names. onCreateView sets up the list, the cart and search
 * buttons and the cart badge, then requests page 1. A scroll listener asks for the next page once
 * the end of the list is reached. This fragment is passed to both the adapter and
 * AsynkTaskConsultarProdCat as their ProductosInterface, and paging only resumes when
 * convertTrue(true) is called.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.graphics.Point;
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
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterCatProducto;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;

import java.util.HashMap;

/**
 * Una pestana de subcategoria: sus productos, pagina a pagina al desplazarse.
 */
public class PlaceholderFragment extends Fragment implements View.OnClickListener, ProductosInterface {

    private ProgressDialog progressDialog;
    private LinearLayout noDataBusq;
    private RecyclerView recyclerProducto;
    /**
     * Gate against overlapping page requests. It is cleared when a scroll-triggered request starts
     * and set again only by convertTrue(true).
     */
    private boolean aptoCarga = true;
    /**
     * Page number sent to the server. It starts at 1 and is increased before each later request.
     */
    private int offset = 1;
    private String id_subcategoria = "";
    private String nombre_subcategoria = "";
    private String nombre_categoria = "";
    /**
     * Request parameters for the products query. The empty map is replaced in onCreate by the copy
     * stored in the arguments.
     */
    private HashMap<String, String> dataPeticion = new HashMap<>();

    public PlaceholderFragment() {
    }

    /**
     * Copia los datos al crearla: SectionsPagerAdapter reutiliza el mismo mapa para cada pestana.
     */
    public static PlaceholderFragment newInstance(HashMap<String, String> datos) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable under "has", the key that onCreate reads back.
        args.putSerializable("has", new HashMap<>(datos));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unchecked cast matches what newInstance stores. If a key is missing, the
            // matching id or name becomes null.
            dataPeticion = (HashMap<String, String>) getArguments().getSerializable("has");
            id_subcategoria = dataPeticion.get("id_subcategoria");
            nombre_subcategoria = dataPeticion.get("nombre_subcategoria");
            nombre_categoria = dataPeticion.get("nombre_categoria");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_productos, container, false);
        EcommerceRepository repository = Utils.getInstanceRepository(getContext());
        progressDialog = new ProgressDialog(getContext());
        FrameLayout frameCart = rootView.findViewById(R.id.frameCart);
        noDataBusq = rootView.findViewById(R.id.noDataBusq);
        ImageView imgsearch = rootView.findViewById(R.id.imgsearch);
        ImageView ivCard = rootView.findViewById(R.id.imgcart);
        TextView txtBadge = rootView.findViewById(R.id.cart_badge);
        recyclerProducto = rootView.findViewById(R.id.recyclerProducto);
        frameCart.setOnClickListener(this);
        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);

        Point size = new Point();
        // The display size in pixels goes to the adapter, for example size.x 1080 and size.y 1920
        // on a 1080 x 1920 screen.
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        AdapterCatProducto adapter = new AdapterCatProducto(getActivity(), getViewLifecycleOwner(), size.x, size.y, id_subcategoria, this, this);
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerProducto.setLayoutManager(llm);
        recyclerProducto.setHasFixedSize(true);
        recyclerProducto.setAdapter(adapter);
        recyclerProducto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count. For example, with 6 children attached, the first
                // fully visible item at 14 and 20 items in total, 6 + 14 = 20 is at least 20, so
                // the next page is requested. When no item is fully visible, the position is -1,
                // which lowers the sum.
                if (dy > 0 && aptoCarga && llm.getChildCount() + llm.findFirstCompletelyVisibleItemPosition() >= llm.getItemCount()) {
                    // The gate is cleared before the request so that further scroll events during
                    // loading do not ask for the same page again.
                    aptoCarga = false;
                    offset++;
                    makePetition(offset);
                }
            }
        });
        // Page 1 is requested as soon as the view is built, without touching aptoCarga.
        makePetition(offset);
        Utils.updateCountCar(getViewLifecycleOwner(), txtBadge, repository);
        return rootView;
    }

    private void makePetition(int offset) {
        if (Utils.haveInternet(getContext())) {
            // Each request carries the full parameter map, both names, the subcategory id and the
            // page number.
            new AsynkTaskConsultarProdCat(getActivity(), dataPeticion, nombre_categoria, nombre_subcategoria, id_subcategoria, offset, this).execute();
        } else {
            Utils.toastNoInternet(getContext());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frameCart || v.getId() == R.id.imgcart) {
            Utils.changeToCarrito(getActivity());
        } else if (v.getId() == R.id.imgsearch) {
            Utils.changeToSearch(getActivity());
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
        // The null check covers calls made before onCreateView has created the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int cantidad) {
        // A count of zero swaps the list for the no-data panel; any other count shows the list and
        // hides the panel.
        recyclerProducto.setVisibility(cantidad == 0 ? View.GONE : View.VISIBLE);
        noDataBusq.setVisibility(cantidad == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convertTrue(Boolean contieneDatos) {
        // Only true re-enables paging. With false, aptoCarga stays false and scrolling requests no
        // more pages.
        if (contieneDatos) {
            aptoCarga = true;
        }
    }
}
