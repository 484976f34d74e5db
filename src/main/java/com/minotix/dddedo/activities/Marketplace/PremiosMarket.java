/*
 * Shows one reward's name, points, description and image, and lets the user add it to or remove it
 * from the local market cart. Each newInstance overload puts the reward's fields into the
 * arguments bundle and keeps the entity on the new instance. onCreate reads the bundle back, and
 * onCreateView binds the views, loads the image and wires the two tap targets. Each tap starts a
 * points fetch through AsyncTaskPointsEncuestas, whose result comes back in dialogoPuntos, and
 * then changes the stored quantity through addCarrito. getCantidad reads the cart row for the sku
 * and shows either the price controls or the cancel control, so what is shown follows the
 * database.
 */
package com.minotix.dddedo.activities.Marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosMarketplace.AsyncTaskPointsEncuestas;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.interfaces.InterfacePuntos;
import com.minotix.dddedo.util.Utils;
import com.squareup.picasso.Picasso;

public class PremiosMarket extends Fragment implements View.OnClickListener, InterfacePuntos {

    /**
     * View references filled by bindIU; they stay null until onCreateView runs, so getCantidad and
     * the click handlers depend on the view having been created.
     */
    TextView text_nombre, text_descripcion, text_x, textValorPuntos, textCancelar, cart_badge;
    ImageView imgPremio;
    private ImageView ivCard;


    int valorPuntos;
    /**
     * sku keys every cart lookup in getCantidad and addCarrito; puntosActual is written only by
     * dialogoPuntos.
     */
    String sku, nombrePremio, urlImagen, puntosActual, descripcion;
    Boolean premioGeneral;
    /**
     * Set by newInstance. Because they are static, each holds the entity
     * from the most recent newInstance call of its kind, not one per fragment.
     */
    static PremiosPopularesEntity premiosPopulares;
    MarketplaceRepository repository;
    static PremioMarketEntity premiosGeneral;
    /**
     * Per-instance copies of the entity given to newInstance. They are not in the bundle, so a
     * fragment rebuilt from its arguments alone has them null, and addCarrito then cannot build a
     * new cart row.
     */
    private PremiosPopularesEntity premioPopular;
    private PremioMarketEntity premioGeneralEntity;

    /**
     * Builds the fragment for a popular reward. "estado" false makes addCarrito use
     * the popular reward.
     */
    public static PremiosMarket newInstance(PremiosPopularesEntity premios) {
        PremiosMarket fragment = new PremiosMarket();
        Bundle args = new Bundle();
        args.putString("id_categoria", premios.getSku());
        args.putString("nombre", premios.getNombre());
        args.putString("imagen", premios.getImagen());
        args.putString("DESCRIPCION", premios.getDescription());
        args.putInt("valor_pedido", premios.getPuntos());
        args.putBoolean("estado", false);
        premiosPopulares = premios;
        fragment.premioPopular = premios;
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Uses the same bundle keys for a general reward. "estado" true makes addCarrito use
     * the general reward.
     */
    public static PremiosMarket newInstance(PremioMarketEntity premios) {
        PremiosMarket fragment = new PremiosMarket();
        Bundle args = new Bundle();
        args.putString("id_categoria", premios.getSku());
        args.putString("nombre", premios.getNombre());
        args.putString("imagen", premios.getImagen());
        args.putString("DESCRIPCION", premios.getDescription());
        args.putInt("valor_pedido", premios.getPuntos());
        args.putBoolean("estado", true);
        premiosGeneral = premios;
        fragment.premioGeneralEntity = premios;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sku = getArguments().getString("id_categoria");
            nombrePremio = getArguments().getString("nombre");
            urlImagen = getArguments().getString("imagen");
            valorPuntos = getArguments().getInt("valor_pedido");
            premioGeneral = getArguments().getBoolean("estado");
            descripcion = getArguments().getString("DESCRIPCION");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_premio_market, container, false);
        bindIU(view);
        // Example: valorPuntos 150 is shown as "150 pts".
        String puntos = valorPuntos + " pts";
        text_nombre.setText(nombrePremio);
        textValorPuntos.setText(puntos);
        text_descripcion.setText(descripcion);
        // fit() scales the image to imgPremio's size; a failed load shows the notfound drawable
        // instead.
        Picasso.with(getContext()).load(urlImagen)
                .fit()
                .error(R.drawable.notfound)
                .into(imgPremio);
        // Removes this URL from Picasso's memory cache, so a later load of it is not served from
        // there.
        Picasso.with(getContext()).invalidate(urlImagen);
        // repository must be set before getCantidad and the click handlers, which all read the
        // cart through it.
        repository = Utils.getInstanceMarketRepository(getContext());
        Utils.updateCountCarMark(this, cart_badge, repository);

        // Sets the first visibility of the controls from whether a cart row already exists for
        // this sku.
        getCantidad(sku);


        textValorPuntos.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                    // Starts the points fetch; its result arrives later in dialogoPuntos, and
                    // addCarrito below does not wait for it.
                    validaPuntos();
                    textCancelar.setVisibility(View.GONE);
                    textValorPuntos.setVisibility(View.VISIBLE);
                    text_x.setVisibility(View.VISIBLE);
                    // Adds one unit. addCarrito ends with getCantidad, which replaces the
                    // visibility set just above with the state read from the cart.
                    addCarrito(true);



            }
        });


        textCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    validaPuntos();
                    textValorPuntos.setVisibility(View.GONE);
                    text_x.setVisibility(View.GONE);
                    textCancelar.setVisibility(View.VISIBLE);
                    // Removes one unit; when the quantity reaches 0 the repository deletes the row
                    // and getCantidad switches back to the price controls.
                    addCarrito(false);


            }
        });

        return view;
    }

    @Override
    public void dialogoPuntos(String puntos) {
        // Callback from AsyncTaskPointsEncuestas with the points as text; nothing else in this
        // class reads puntosActual.
        puntosActual = puntos;
    }

    @Override
    public void validaPuntos() {
        // Builds a new task on each call, because an AsyncTask instance can be executed only once.
        new AsyncTaskPointsEncuestas(getActivity(), this).execute();
    }


    /**
     * add true raises and false lowers the cart quantity for sku by one. An existing cart row is
     * changed in place; otherwise a new CarritoMarketEntity is built from the reward entity chosen
     * by premioGeneral, with 0 as its last constructor argument. addRemoveProducto then applies
     * the change and the limits.
     */
    private void addCarrito(boolean add) {
        CarritoMarketEntity carritoMarketEntity = null;

        if (!premioGeneral) {
            PremiosPopularesEntity premiosPopulares = premioPopular;
            CarritoMarketEntity productos = repository.getCarritoMarketRepository().getCarrito(sku);
            // Nothing to change: there is no cart row and no entity to build one from, as after
            // the fragment is recreated without its instance fields.
            if (productos == null && premiosPopulares == null) {
                return;
            }
            carritoMarketEntity = productos != null ? productos : new CarritoMarketEntity(premiosPopulares.getSku(), premiosPopulares.getNombre(), premiosPopulares.getDescription(), premiosPopulares.getImagen(), premiosPopulares.getPuntos(), premiosPopulares.getCantidadMaxima(), premiosPopulares.getCategoriaNivel1(), premiosPopulares.getCategoriaNivel1Imagen(), premiosPopulares.getCategoriaNivel2(), premiosPopulares.getCategoriaNivel2Imagen(), 0);
            repository.getCarritoMarketRepository().addRemoveProducto(carritoMarketEntity, add);
            getCantidad(sku);
        } else {
            PremioMarketEntity premiosGeneral = premioGeneralEntity;
            CarritoMarketEntity productos = repository.getCarritoMarketRepository().getCarrito(sku);
            if (productos == null && premiosGeneral == null) {
                return;
            }
            carritoMarketEntity = productos != null ? productos : new CarritoMarketEntity(premiosGeneral.getSku(), premiosGeneral.getNombre(), premiosGeneral.getDescription(), premiosGeneral.getImagen(), premiosGeneral.getPuntos(), premiosGeneral.getCantidadMaxima(), premiosGeneral.getCategoriaNivel1(), premiosGeneral.getCategoriaNivel1Imagen(), premiosGeneral.getCategoriaNivel2(), premiosGeneral.getCategoriaNivel2Imagen(), 0);
            repository.getCarritoMarketRepository().addRemoveProducto(carritoMarketEntity, add);
            getCantidad(sku);
        }

    }


    /**
     * A cart row means the reward is in the cart, so the cancel control is shown; no row shows the
     * price and text_x instead. Example: removing the last unit deletes the row, getCarrito
     * returns null and the price shows again.
     */
    public void getCantidad(String id_producto) {
        CarritoMarketEntity productos = repository.getCarritoMarketRepository().getCarrito(id_producto);
        if (productos == null){
            textCancelar.setVisibility(View.GONE);
            textValorPuntos.setVisibility(View.VISIBLE);
            text_x.setVisibility(View.VISIBLE);

        }else{
            textValorPuntos.setVisibility(View.GONE);
            text_x.setVisibility(View.GONE);
            textCancelar.setVisibility(View.VISIBLE);
        }
    }


    public void bindIU(View view) {
        text_nombre = view.findViewById(R.id.text_nombre);
        text_descripcion = view.findViewById(R.id.text_descripcion);
        text_x = view.findViewById(R.id.text_x);
        textValorPuntos = view.findViewById(R.id.textValorPuntos);
        textCancelar = view.findViewById(R.id.textCancelar);
        imgPremio = view.findViewById(R.id.imgPremio);
        cart_badge = view.findViewById(R.id.cart_badge);
        // Only the cart icon is routed to this fragment's onClick; the two text controls get their
        // own listeners in onCreateView.
        ivCard = view.findViewById(R.id.imgcart);
        ivCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgcart){
            // Opens the cart screen through Utils.
            Utils.changeToCarritoMarket(getActivity());
        }
    }
}
