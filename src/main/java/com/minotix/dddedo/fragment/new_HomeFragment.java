/*
 * Builds the home screen. It greets the user by the stored name, wires four shortcut buttons that
 * swap in other fragments, and starts background tasks that look up the user's geography and
 * SuperVeci membership. The fragment passes itself as InterfaceHome to these tasks and to the
 * services adapter, and its callbacks act on their results: showMenu sets up and loads the
 * services grid, llamarPrimerDialog enables the SuperVeci shortcut, and intentFloatingButton
 * configures the orders button on the host activity. Navigation replaces
 * main_fragment_placeholder, adds a back-stack entry and clears new_HomeActivity.viewIsAtHome.
 */
package com.minotix.dddedo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskGeografia;
import com.minotix.dddedo.Servicios.AsynktaskHome;
import com.minotix.dddedo.Servicios.ServiciosComunidad.AsyncTaskClientessuperVeci;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.ecommerce.PreciosEspecFragment;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.adapter.AdapterServiciosNew;
import com.minotix.dddedo.interfaces.InterfaceHome;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.ServiciosVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class new_HomeFragment extends Fragment implements View.OnClickListener, InterfaceHome {


    /**
     * Intrinsic size of the recharge-button drawable. It is measured in onCreateView and handed to
     * the adapter as width, then height.
     */
    private int alto, ancho;
    String texto;
    TextView text_nombre;
    ProgressDialog progressDialog;
    RecyclerView recyclerHomeServicios;
    List<ServiciosVO> listServicios;
    AdapterServiciosNew adapterServiciosNew;
    /**
     * Static, so every instance of this fragment shares it. showMenu sets it, and
     * intentFloatingButton reads it to decide whether to hide the floating button.
     */
    public static Boolean estadoMenu;
    ImageView boton_precios_ep,boton_promociones,boton_pedidos,boton_supervecino;
    /**
     * Stays false until llamarPrimerDialog runs, so until then the SuperVeci button shows a
     * no-permission toast.
     */
    Boolean validaSuperVeci=false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.new_fragment_home, container, false);
        bindUI(root);

        // Marks home as the visible screen for the host activity; each navigation away from this
        // fragment sets it back to false.
        new_HomeActivity.viewIsAtHome=true;

        HashMap<String, String> mapDatosusuarios = SharedPreferencesDDDEDO.getDatosUsuario(getContext());

        // A stored nombreP of "0" means no name, so the greeting is plain "Hola"; a stored "Pedro"
        // gives "Hola, Pedro".
        if(mapDatosusuarios!=null){
            String nombreUsuario = (String) mapDatosusuarios.get("nombreP");
            if (!nombreUsuario.equals("0")) {
                texto = "Hola, " + nombreUsuario;
            } else {
                texto = "Hola";
            }
        }else{
            texto = "Hola";
        }

        text_nombre.setText(texto);
        // Only the drawable's size is used; showMenu later uses it to size the service tiles.
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.boton_recargas_tamano);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        // Views and the tile size are prepared first, because these tasks receive this fragment as
        // the InterfaceHome whose callbacks use them.
        permisosGeo();

        return root;
    }


    public void bindUI(View view) {
        text_nombre=(TextView) view.findViewById(R.id.text_nombre);
        boton_precios_ep =(ImageView) view.findViewById(R.id.boton_precios_ep);
        boton_promociones =(ImageView) view.findViewById(R.id.boton_promociones);
        boton_pedidos=(ImageView) view.findViewById(R.id.boton_pedidos);
        boton_supervecino=(ImageView) view.findViewById(R.id.boton_supervecino);
        recyclerHomeServicios=(RecyclerView) view.findViewById(R.id.recyclerHomeServicios);

        boton_precios_ep.setOnClickListener(this);
        boton_promociones.setOnClickListener(this);
        boton_pedidos.setOnClickListener(this);
        boton_supervecino.setOnClickListener(this);

        // This same list instance is given later to both the adapter and AsynktaskHome in
        // showMenu.
        listServicios=new ArrayList();
        // Created once per view and reused by showProgressDialog and dismissProgressDialog.
        progressDialog=new ProgressDialog(this.getContext());
    }


    @Override
    public void onClick(View view) {

        // Obtenemos la AppCompatActivity a partir del contexto de la vista
        AppCompatActivity activity = (AppCompatActivity) view.getContext();

        // Fragment vacio(sin valores) para reemplazo
        Fragment fragment=null;
        // Every shortcut except SuperVeci is gated on new_HomeActivity.VALIDAV. When that is
        // false, the user is told to update the app, fragment stays null and no navigation
        // happens.
        switch (view.getId()){
            case R.id.boton_precios_ep:
                if (new_HomeActivity.VALIDAV) {
                    new_HomeActivity.viewIsAtHome=false;
                    fragment = new PreciosEspecFragment();
                }else{
                    // This case shows a short toast through showToast, while the other cases show
                    // a long one.
                    showToast(getString(R.string.actualiza_version), activity);
                }
                break;

            case R.id.boton_promociones:
                if (new_HomeActivity.VALIDAV) {
                    new_HomeActivity.viewIsAtHome=false;
                    fragment = new new_PromoymasFragment();
                }else{
                    Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.actualiza_version), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.boton_pedidos:
                if (new_HomeActivity.VALIDAV) {
                    new_HomeActivity.viewIsAtHome = false;
                    fragment = new new_PedidosFragment();
                } else {
                    Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.actualiza_version), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.boton_supervecino:
                // validaSuperVeci becomes true only through llamarPrimerDialog.
                if(validaSuperVeci) {
                    new_HomeActivity.viewIsAtHome=false;
                    fragment = new new_SuperVeciEncuesta();
                }else{
                    Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.usuario_sin_permisos_pedidos), Toast.LENGTH_LONG).show();
                }
                break;
        }

        if (fragment!=null){
            // Reemplazamos el fragmentó
            replaceFragment(fragment);
        }

    }

    /*Método que permite reemplazar fragments*/
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back-stack entry lets the back button return to this home fragment.
        transaction.addToBackStack(null);
        transaction.commit();
    }


    public void showToast(String message, AppCompatActivity activity){
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }


    //Método para consultar la geografía
    //del usuario por su número de celular
    private void permisosGeo() {

        // The phone number saved at login identifies the user for the geography lookup.
        String celular = SharedPreferencesDDDEDO.getNumeroCelularLogin(getContext());

        AsynkTaskGeografia asynkTaskGeografia = new AsynkTaskGeografia(getActivity(), celular, this);
        asynkTaskGeografia.execute();

        //Verifica si el usuario esta dentro de la forma del SuperVeci
        new AsyncTaskClientessuperVeci(getActivity(), this).execute();

    }

    //Método de consumo para saber si la
    //ciudad tiene habilitada el menú.
    @Override
    public void showMenu(String namegeoMunicipio) {
        // estadoMenu is true when Utils.validaCiudad returns false for the municipality, and
        // intentFloatingButton then hides the floating button.
        if(Utils.validaCiudad(namegeoMunicipio)==false) {
            estadoMenu=true;

        }else{
            estadoMenu=false;
        }

        // Two columns, scrolling vertically, for the service tiles.
        GridLayoutManager glmInformativo = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        adapterServiciosNew = new AdapterServiciosNew(getContext(), listServicios, ancho, alto,namegeoMunicipio,this);
        recyclerHomeServicios.setAdapter(adapterServiciosNew);
        recyclerHomeServicios.setLayoutManager(glmInformativo);

        //Carga los servicios del menú.
        AsynktaskHome asynkTaskhome = new AsynktaskHome(this, listServicios, adapterServiciosNew);
        // AsynktaskHome gets the same listServicios the adapter was built with, along with the
        // adapter itself.
        asynkTaskhome.execute();
    }


    /*
    Método usado para tomar acción cuando
    elegimos uno de los elementos de el menú.
     */
    @Override
    public void onClickListener(ServiciosVO obj) {

        // With no connection, no activity starts and a no-internet toast is shown instead.
        if (Utils.haveInternet(this.getContext())) {
            // se aplica un switch para la respuesta y verificar si tiene acción.
            switch (obj.getId()) {
                // Ids are compared as strings: "1" opens recharges, "2" services, "3" MiCompadre
                // and "4" payment methods; any other id does nothing.
                case "1":
                    Intent intentRecarga = new Intent(this.getContext(), RecargasActivity.class);
                    startActivity(intentRecarga);
                    break;

                case "2":
                    Intent intentServicios = new Intent(this.getContext(), ServiciosActivity.class);
                    startActivity(intentServicios);
                    break;

                case "3":
                    Intent intenCompadre = new Intent(this.getContext(), MiCompadreActivity.class);
                    startActivity(intenCompadre);
                    break;


                case "4":
                    Intent intentMedios = new Intent(this.getContext(), MediosPagoActivity.class);
                    startActivity(intentMedios);

                    break;

            }
        } else {
            Utils.toastNoInternet(this.getContext());
        }
    }

    @Override
    public void intentFloatingButton(Activity activity) {

        // The button is in the host activity's layout, not in this fragment's view, so it is
        // looked up on the activity passed in.
        final ImageButton button = (ImageButton) activity.findViewById(R.id.imageButton1);

        // Reads the static estadoMenu that showMenu sets; a true value hides the button and
        // attaches no listener.
        if(estadoMenu){
            button.setVisibility(View.GONE);
        }else {

            // Añade la acción al botón.
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Obtenemos la AppCompatActivity a partir del contexto de la vista
                    AppCompatActivity newContext = (AppCompatActivity) view.getContext();
                    // The role is checked when the button is tapped, not when it is set up. A user
                    // without the tiendaVirtual role sees the button until the first tap hides it.
                    if (habilitaPedidos(activity)) {

                        if (Utils.haveInternet(activity)) {

                            if ((new_HomeActivity.VALIDAV)) {
                                new_HomeActivity.viewIsAtHome = false;
                                new_PedidosFragment fragment = new new_PedidosFragment();
                                // Reemplazamos el fragmentó
                                replaceFragment(fragment, newContext);
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.actualiza_version), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Utils.toastNoInternet(activity);
                        }
                    } else {
                        button.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /*Método que permite reemplazar fragments*/
    private void replaceFragment(Fragment fragment, AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /*
      Método de consumo para saber si encuentra el item
      que contiene el permisos para el botón flotante de
      pedidos en la App.
      */
    private boolean habilitaPedidos(Context context) {

        boolean tiendaVirtual = false;
        HashMap<String, Boolean> mapRoles   = SharedPreferencesDDDEDO.getDataRoles(context);
        // The tiendaVirtual flag from the stored roles decides whether the orders floating button
        // stays usable.
        tiendaVirtual = (Boolean) mapRoles.get("tiendaVirtual");

        return tiendaVirtual;
    }


    @Override
    public void llamarPrimerDialog() {
        // Enables the SuperVeci shortcut that onClick checks.
        validaSuperVeci=true;
    }

    @Override
    public void showProgressDialog() {
        // The dialog can't be closed by touching outside it or by pressing back, so only
        // dismissProgressDialog closes it.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing check skips the dismiss when no dialog is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void retornarLogin() {
        // Hands off to Utils to send the user back to the login screen.
        Utils.retornarLogin(getContext());
    }

    /**
     * The coupon callbacks of InterfaceHome have no effect in this fragment.
     */
    @Override
    public void retornoValidaCupon(String estadoCupo, String cupon, int status) {

    }

    @Override
    public void retornoDialogoDDeDescuento(String cupon) {

    }

    @Override
    public void retornoDialogoConfirmarRedencionCupon() {

    }

    @Override
    public void retornoRedimeCupon(String estadoCupo, String cupon, int status) {

    }
}
