package com.minotix.dddedo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsyncTaskPublicidadRta;
import com.minotix.dddedo.activities.ActivityDdePromos;
import com.minotix.dddedo.activities.ActivityWPlay;
import com.minotix.dddedo.activities.MediosPagoActivity;
import com.minotix.dddedo.activities.MyReactActivity;
import com.minotix.dddedo.activities.menuInicial.MiCompadreActivity;
import com.minotix.dddedo.activities.menuInicial.RecargasActivity;
import com.minotix.dddedo.activities.menuInicial.ServiciosActivity;
import com.minotix.dddedo.fragment.new_PedidosFragment;
import com.minotix.dddedo.interfaces.InterfacePublicidad;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.PublicidadRta;
import com.minotix.dddedo.vo.PublicidadVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one banner per item with "accept" and "decline" buttons. Either button reports the answer
 * for that banner's id through AsyncTaskPublicidadRta and then closes the popup through
 * interfacePublicidad.
 */
public class AdapterPublicidad extends RecyclerView.Adapter<AdapterPublicidad.ViewHolder> {

    private ArrayList<PublicidadVO> banners;
    private Activity activity;
    String jsonStringPublicidad;
    private int width, heigth;
    InterfacePublicidad interfacePublicidad;

    public AdapterPublicidad(ArrayList<PublicidadVO> banners, Activity activity, int width, int heigth, InterfacePublicidad interfacePublicidad) {
        this.banners  = banners;
        this.activity = activity;
        this.width = width;
        this.heigth = heigth;
        this.interfacePublicidad = interfacePublicidad;
    }

    @NonNull
    @Override
    public AdapterPublicidad.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

       View view = null;
       // Screens narrower than 720 get the _v2 layout, and 720 or wider get the other one. Both
       // layouts must contain the four ids the ViewHolder looks up.
       if(width < 720){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_publicidad_v2, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_publicidad, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPublicidad.ViewHolder holder, int position) {

        final PublicidadVO publicidadVO = banners.get(position);
        String url = publicidadVO.getUrl();
        publicidadVO.getDescripcion();

        // Every image is resized to 1080x900 whatever width and heigth hold. Invalidating the URL
        // after the load drops Picasso's cached copy, so the next bind fetches the image again.
        Picasso.with(activity).load(url).resize(1080,900).into(holder.img_publicidad);
        Picasso.with(activity).invalidate(url);
        getItemCount();

        // The arrow is hidden when there is only one banner or on the last one. Otherwise its
        // visibility is not set here.
        if (getItemCount() <= 1){
            holder.flechaPopupPositiveImg.setVisibility(View.GONE);
        }else if(getItemCount() == (position+1)){
            holder.flechaPopupPositiveImg.setVisibility(View.GONE);
        }


        holder.txtTerAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The answer is sent before any navigation. The activity code picks the screen to
                // open: codes 1 to 7 and 9 open a screen, and 8 or any unknown code only closes
                // the popup. Every branch closes it.
                String jsonString = enviaValidarPublicidad(publicidadVO.getId(),true);
                new AsyncTaskPublicidadRta(activity,jsonString).execute();
                // The rows live in the popup's Dialog: the screens open from the adapter's activity.
                Activity contexto = activity;

                switch (publicidadVO.getActivity()){
                    case 1:

                        // Only an AppCompatActivity with main_fragment_placeholder hosts the
                        // orders fragment.
                        if (contexto instanceof AppCompatActivity) {
                            Fragment fragment2 = new new_PedidosFragment();
                            replaceFragment(fragment2, (AppCompatActivity) contexto);
                        }
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 2:

                        contexto.startActivity(new Intent(contexto, ActivityDdePromos.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 3:

                        contexto.startActivity(new Intent(contexto, RecargasActivity.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 4:

                        contexto.startActivity(new Intent(contexto, MediosPagoActivity.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 5:

                        contexto.startActivity(new Intent(contexto, MiCompadreActivity.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 6:

                        contexto.startActivity(new Intent(contexto, ServiciosActivity.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 7:

                        contexto.startActivity(new Intent(contexto, ActivityWPlay.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    case 9:

                        contexto.startActivity(new Intent(contexto, MyReactActivity.class));
                        interfacePublicidad.dismissPublicidad();
                        break;

                    default:
                        interfacePublicidad.dismissPublicidad();
                        break;
                }
            }
        });

        holder.txtTerNoAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jsonString = enviaValidarPublicidad(publicidadVO.getId(),false);
                new AsyncTaskPublicidadRta(activity,jsonString).execute();
                interfacePublicidad.dismissPublicidad();
            }
        });
    }

    /**
     * The transaction is put on the back stack, so Back returns to the fragment that was replaced.
     */
    private void replaceFragment(Fragment fragment, AppCompatActivity contexto) {
        FragmentTransaction transaction = contexto.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_publicidad, flechaPopupPositiveImg, txtTerAceptar, txtTerNoAceptar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_publicidad = itemView.findViewById(R.id.img_publicidad);
            flechaPopupPositiveImg = itemView.findViewById(R.id.flechaPopupPositiveImg) ;
            txtTerAceptar = itemView.findViewById(R.id.img_lo_quiero) ;
            txtTerNoAceptar = itemView.findViewById(R.id.img_ahora_no) ;
        }
    }


    public String enviaValidarPublicidad(int idImagen, Boolean respuesta){

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        String codigo = null;
        HashMap<String, String> data = SharedPreferencesDDDEDO.getDatosUsuario(activity);
        if( data != null ){
            codigo = Utils.generarCod(Integer.valueOf(data.get("usuario")));
        }

            PublicidadRta publicidadRta = new PublicidadRta();

            publicidadRta.setCodigo(codigo);
            publicidadRta.setId_imagen(idImagen);
            publicidadRta.setRespuesta(respuesta);

            jsonStringPublicidad = gson.toJson(publicidadRta);

        return jsonStringPublicidad;
    }

}
