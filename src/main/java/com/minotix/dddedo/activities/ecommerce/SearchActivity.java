/*
 * Searches products by keyword and pages through the results as the user scrolls. A search started
 * from the keyboard's Done key or the search icon clears the stored search results, resets paging
 * to page 1 and runs AsynkTaskConsultarProdsKey. Scrolling near the end requests the next page for
 * the same word. The aptoCarga flag guards next-page requests: it is cleared before each one and
 * set again by convertTrue(true) or by a new search. The task is given this activity as a
 * ProductosInterface, which exposes the progress dialog, the empty-state toggle and the flag
 * reset.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsynkTaskConsultarProdsKey;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.adapter.AdapterEcommerce.AdapterSearchProducto;
import com.minotix.dddedo.interfaces.Ecommerce.ProductosInterface;
import com.minotix.dddedo.util.Utils;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener, ProductosInterface {

    /**
     * Widgets de la APP
     */

    ProgressDialog progressDialog;

    LinearLayout noDataSearch;
    TextView textNoenco;
    ImageView imgSearch;
    EditText edtProdsBusq;
    TextView cart_badge;
    FrameLayout frameCart;
    RecyclerView recyclerprods;

    AdapterSearchProducto adapterSearchProducto;

    /**
     * Variables de programación
    **/

    private boolean aptoCarga;
    private String palabraBuscar;
    private boolean textInicial;
    private int offset;
    EcommerceRepository repository;


    /**
     * Starting state: page 1, loading allowed and no word searched yet. textInicial is true, so
     * the empty-state text from the layout stays until the first search.
     */
    public SearchActivity() {
        super();
        offset = 1;
        aptoCarga = true;
        palabraBuscar = "";
        textInicial = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        FirebaseAnalytics.getInstance(this).logEvent("buscadorPedidos_dedo", null);

        progressDialog = new ProgressDialog(this);

        noDataSearch = (LinearLayout) findViewById(R.id.noDataSearch);
        textNoenco = (TextView) findViewById(R.id.textNoenco);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        edtProdsBusq = (EditText) findViewById(R.id.edtProdsBusq);
        cart_badge = (TextView) findViewById(R.id.cart_badge);

        ImageView imgsearch = (ImageView) findViewById(R.id.imgsearch);
        imgsearch.setVisibility(View.GONE);

        recyclerprods = (RecyclerView) findViewById(R.id.recyclerprods);
        frameCart = (FrameLayout) findViewById(R.id.frameCart);
        frameCart.setOnClickListener(this);
        imgSearch.setOnClickListener(this);

        //instanciar repositorio
        repository = Utils.getInstanceRepository(this);

        adapterSearchProducto = new AdapterSearchProducto(SearchActivity.this, this, this);

        recyclerprods.setAdapter(adapterSearchProducto);
        recyclerprods.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(SearchActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerprods.setLayoutManager(llm);
        recyclerprods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can load more; scrolling up, and layout
                // passes reported with dy 0, never do.
                if(dy > 0){
                    int visibleItemCount =  llm.getChildCount();
                    int totalItemCount = llm.getItemCount();
                    int pastvisibleItem = llm.findFirstCompletelyVisibleItemPosition();
                    // A page loads when the first fully visible index plus the number of attached
                    // rows reaches the item count, for example 15 + 5 >= 20 with 20 results.
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, which lowers that sum by one.
                    if(aptoCarga && ((visibleItemCount+pastvisibleItem) >= totalItemCount)){
                        if(!palabraBuscar.isEmpty() && Utils.haveInternet(SearchActivity.this)){
                            // The flag is cleared before the request so that further scroll events
                            // do not ask for the same page again; offset counts pages, so the
                            // first load triggered by scrolling asks for page 2.
                            aptoCarga = false;
                            offset += 1;
                            makePetition(palabraBuscar, offset);
                        }
                    }
                }
            }
        });

        edtProdsBusq.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action reuses the search icon's click path, so the
                // empty-text check and the keyboard hiding apply to both.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    imgSearch.performClick();
                    return true;
                }
                return false;
            }
        });

        Utils.updateCountCar(this, cart_badge, repository);
    }

    @Override
    public void convertTrue(Boolean trueBoolean) {
        // A false value is ignored, so this callback can only re-enable paging, never block it.
        if(trueBoolean){
            aptoCarga = true;
        }
    }


    /**
     * Metodos interfaces
     */

    @Override
    public void showProgressDialog() {
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        // Cancelling is turned off so the user cannot close the dialog by tapping outside it or
        // pressing back.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int validaItems) {
        // A count of zero hides the list and shows the empty-state panel; any other count does the
        // reverse.
        recyclerprods.setVisibility(validaItems == 0 ? View.GONE : View.VISIBLE);
        noDataSearch.setVisibility(validaItems == 0 ? View.VISIBLE : View.GONE);
        // Before the first search the panel keeps its layout text; after it, the panel shows the
        // no-products message.
        if(!textInicial){
            textNoenco.setText(getString(R.string.noproducts));
        }
    }

    @Override
    public void onClick(View view) {
        if(view == frameCart){
            Utils.changeToCarrito(this);
        }

        if(view == imgSearch){
            // With an empty box nothing happens: no request is made and the keyboard stays open.
            if(!edtProdsBusq.getText().toString().isEmpty()){
                closeKeyboard();
                proceedSearching();
            }
        }
    }

    /**
     * Metodos solos
     */

    private void proceedSearching() {
        textInicial = false;
        // Submitting the same word again does nothing, so pages already loaded stay as they are. A
        // new word wipes the stored results and restarts from page 1 with loading allowed.
        if(!palabraBuscar.equals(edtProdsBusq.getText().toString())){
            //limpia la base de datos si no es el mismo texto buscado
            repository.getSearchRepository().deleteAll();
            palabraBuscar = edtProdsBusq.getText().toString();
            aptoCarga = true;
            offset = 1;
            makePetition(palabraBuscar, offset);
        }
    }

    private void makePetition(String palabraBuscar, int offset) {
        // When offline, no task is started and the user only gets a toast.
        if(Utils.haveInternet(this)){
            AsynkTaskConsultarProdsKey asynkTaskConsultarProdsKey = new AsynkTaskConsultarProdsKey(this, palabraBuscar, offset, this);
            asynkTaskConsultarProdsKey.execute();
        }else{
            Utils.toastNoInternet(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left showing on a destroyed window, and the stored
        // results are wiped so they do not outlive this screen.
        dismissProgressDialog();
        repository.getSearchRepository().deleteAll();
    }

    private void closeKeyboard() {
        View view = this.getCurrentFocus();

        // getCurrentFocus returns null when no view has focus, and in that case no window token is
        // available to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
