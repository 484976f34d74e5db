/*
 * Builds the marketplace home screen. When its view is created it starts background tasks for the
 * banners, the user's points and the first page of popular prizes. Their results come back through
 * the InterfacePuntos and MarketplaceInterface callbacks implemented here. The popular prizes load
 * in pages: offset holds the last page asked for, and aptoCarga is a gate that a scroll closes
 * when it asks for the next page. bindIU must run before any view is touched, and bannerList is
 * shared by the banner task, the slider adapter and the slide click handler.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskBanners;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsEncuestas;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPremiosPopuMarketplace;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterBannerMarket;
import com.minotix.dddedo.adapter.AdapterMarketPlace.AdapterPremiosPopulares;
import com.minotix.dddedo.adapter.PicassoImageLoadingService;
import com.minotix.dddedo.dialogos.DialogMis_Puntos;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.interfaces.Marketplace.MarketplaceInterface;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.bannerMarketVO;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

// Fragmento principal del market
public class HomeMarketPlace extends Fragment implements View.OnClickListener, InterfacePuntos, MarketplaceInterface {

    private Slider slider;
    private TextView txtBadge;
    /**
     * A slide's position is used directly as an index into this list when the slide is clicked.
     */
    ArrayList<bannerMarketVO> bannerList;

    //Para la lista de premios populares
    private AdapterPremiosPopulares adapterPremiosPopulares;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerPopularesMarket;
    private ImageView imgsearch, ivCard;

    /**
     * Page numbers start at 1. The first request in onCreateView uses this value unchanged.
     */
    private int offset = 1;
    /**
     * The load gate. While it is false, scrolling asks for no further page until convertTrue(true)
     * arrives or the request could not be sent.
     */
    private boolean aptoCarga = true;
    private TextView textViewPtsMarket;
    LinearLayout buttonCategoriaMarket;
    MarketplaceRepository marketplaceRepository;
    AdapterBannerMarket adapterBannerMarket;
    /**
     * Set from the same factory call as marketplaceRepository. This field feeds the cart badge,
     * and the other is cleared in onDestroy.
     */
    private MarketplaceRepository repository;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_marketplace, container, false);
        // Runs first because every later step uses the recycler, button or badge views it looks
        // up.
        bindIU(view);
        progressDialog = new ProgressDialog(getContext());
        marketplaceRepository = Utils.getInstanceMarketRepository(getContext());
        // The slider needs its image loader set before setupViews gives it an adapter.
        Slider.init(new PicassoImageLoadingService(getActivity()));
        // The list is created before bannerMarket passes it to the banner task.
        bannerList = new ArrayList<>();
        bannerMarket();
        validaPuntos();
        adapterPremiosPopulares = new AdapterPremiosPopulares(getActivity(), this, HomeMarketPlace.this, HomeMarketPlace.this);

        repository = Utils.getInstanceMarketRepository(getContext());

        // A grid with one column and vertical orientation, so the prizes show as a single list.
        final GridLayoutManager llm = new GridLayoutManager(getContext(), 1);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerPopularesMarket.setLayoutManager(llm);
        recyclerPopularesMarket.setHasFixedSize(true);

        recyclerPopularesMarket.setAdapter(adapterPremiosPopulares);
        recyclerPopularesMarket.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger a new page.
                if (dy > 0) {
                    int numItems = llm.getChildCount();
                    int totalItems = llm.getItemCount();
                    int primerItemVisible = llm.findFirstCompletelyVisibleItemPosition();
                    // For example, with 4 children attached and the first fully visible item at
                    // position 6, the sum is 10. If the adapter holds 10 items, the end is reached
                    // and the next page is asked for.
                    int offsetprox = numItems + primerItemVisible;

                    if (aptoCarga) {
                        if (offsetprox >= totalItems) {

                            // The gate closes before the request so that further scroll events
                            // during the load do not ask for the same page again.
                            aptoCarga = false;

                  /*
                   Ejecutamos el proceso de cargado de mas
                   elementos pero aumentando la variable offset
                  */
                            offset++;
                            makePetitionPopulares(offset);

                        }

                    }
                }
            }
        });
        // The gate is still open for this first call, so if there is no internet the offset is not
        // given back and stays at 1.
        makePetitionPopulares(offset);

        buttonCategoriaMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CatalogoMarketFragment fragment = new CatalogoMarketFragment();
                // The catalog replaces this fragment. It is added to the back stack so that Back
                // returns here.
                replaceFragment(fragment);
            }
        });
        Utils.updateCountCarMark(HomeMarketPlace.this, txtBadge, repository);
        return view;
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_placeholder, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    //OBTENER PREMIOS POPULARES
    private void makePetitionPopulares(int offset) {
        // The task gets the page number and this fragment as its callback target.
        if (Utils.haveInternet(getContext())) {
            new AsyncTaskPremiosPopuMarketplace(getActivity(), offset, HomeMarketPlace.this).execute();
        } else {
            Utils.toastNoInternet(getContext());
            // A page asked for by scrolling is not sent, so its number is given back and the
            // load gate reopens to allow the same page to be asked for again.
            if (!aptoCarga) {
                this.offset--;
                aptoCarga = true;
            }
        }
    }


    public void bindIU(View view) {
        recyclerPopularesMarket = view.findViewById(R.id.RecyclerPopularesMarket);
        slider = view.findViewById(R.id.banner_market);
        textViewPtsMarket = view.findViewById(R.id.textViewPtsMarket);
        buttonCategoriaMarket = view.findViewById(R.id.buttonCategoriaMarket);
        txtBadge = view.findViewById(R.id.cart_badge);
        imgsearch = view.findViewById(R.id.imgsearch);
        ivCard = view.findViewById(R.id.imgcart);
        imgsearch.setOnClickListener(this);
        ivCard.setOnClickListener(this);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is shown and then made non-cancelable. Neither a touch outside nor Back
        // closes it, only dismissPreviewDialog's caller through dismissProgressDialog.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The checks make a call with no dialog showing, such as the one from onDestroy, do
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void validaNohayDatos(int elementos) {
        // With a count of zero the whole list is hidden rather than shown empty.
        recyclerPopularesMarket.setVisibility(elementos == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void convertTrue(Boolean apto) {
        // Only true reopens the load gate. False leaves it as it is.
        if (apto) {
            aptoCarga = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Every stored popular prize is deleted through the repository when the fragment is
        // destroyed, after any open dialog is closed.
        marketplaceRepository.getPremiosPopularesRepository().deleteAll();
    }

    public void bannerMarket() {
        new AsyncTaskBanners(getActivity(), adapterBannerMarket, bannerList, HomeMarketPlace.this).execute();
    }

    @Override
    public void setupViews(final Activity activity) {
        // Each slide stays for 3700 ms before the next one.
        slider.setInterval(3700);

        // The adapter is set 1500 ms later, on the slider's message queue. The activity must
        // implement LifecycleOwner, or the cast fails.
        slider.postDelayed(new Runnable() {
            @Override
            public void run() {
                slider.setAdapter(new AdapterBannerMarket(activity, (LifecycleOwner) activity, bannerList));

                slider.setSelectedSlide(0);
                slider.setOnSlideClickListener(new OnSlideClickListener() {
                    @Override
                    public void onSlideClick(int position) {
                        // The clicked position selects the banner, and its getLarge value becomes
                        // the dialog's message.
                        bannerMarketVO banner = bannerList.get(position);
                        showDialog(banner.getLarge());
                    }
                });

            }
        }, 1500);
    }

    private void showDialog(String mensaje) {
        DialogMis_Puntos c = new DialogMis_Puntos(getActivity(), getActivity(), mensaje);
        // The window background is made transparent so only the dialog's own layout is drawn.
        c.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        c.show();
    }


    @Override
    public void dialogoPuntos(String value) {
        // A value of "120" is shown as "120 pts".
        textViewPtsMarket.setText(value.concat(" pts"));
    }

    @Override
    public void validaPuntos() {
        new AsyncTaskPointsEncuestas(getActivity(), this).execute();
    }

    @Override
    public void onClick(View view) {
        // Only the cart icon has an action here. It opens the marketplace cart.
        if (view.getId() == R.id.imgcart) {
            Utils.changeToCarritoMarket(getActivity());
        }
    }
}
