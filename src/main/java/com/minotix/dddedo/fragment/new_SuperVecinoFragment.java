/*
 * Shows the user's community screen: a greeting built from the stored nombreP value, the stored
 * usuario code, and four clickable items. The coupon and prizes buttons replace the activity's
 * main placeholder with another fragment through the back stack, the invite button opens a
 * phone-number dialog, and the underlined popup text opens a community image dialog. Every click
 * also clears new_HomeActivity.viewIsAtHome. bindUI must run before the user data is read, since
 * it assigns the text views that data fills.
 */
package com.minotix.dddedo.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.dialogos.DialogoIngresarCelular;
import com.minotix.dddedo.dialogos.DialogoPopupsComunidad;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

public class new_SuperVecinoFragment extends Fragment implements View.OnClickListener {

    private int ancho;
    private int alto;
    ImageView boton_ingreso_cupon,boton_mis_premios,boton_invitar;
    TextView text_nombre,codigoTendero,popups_superveci;
    String texto;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_fragment_supervecino, container, false);
            bindUI(v);
        FirebaseAnalytics.getInstance(getActivity()).logEvent("superVecinos_dedo", null);
        texto = "Hola, "+ (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("nombreP");
        text_nombre.setText(texto);

        Drawable drawable= getContext().getResources().getDrawable(R.drawable.boton_recargas_tamano);
        alto = drawable.getIntrinsicHeight();
        ancho = drawable.getIntrinsicWidth();

        String codigo= (String) SharedPreferencesDDDEDO.getDatosUsuario(getContext()).get("usuario");
        // String.valueOf keeps this from throwing on a null code; the view would then show the
        // text null.
        codigoTendero.setText(String.valueOf(codigo));

        return v;
    }

    public void bindUI(View v){
        text_nombre=v.findViewById(R.id.text_nombre);
        codigoTendero=v.findViewById(R.id.codigoTendero);
        boton_ingreso_cupon= v.findViewById(R.id.boton_ingreso_cupon);
        boton_mis_premios= v.findViewById(R.id.boton_mis_premios);
        boton_invitar=v.findViewById(R.id.boton_invitar);
        popups_superveci=v.findViewById(R.id.popups_superveci);

        boton_ingreso_cupon.setOnClickListener(this);
        boton_mis_premios.setOnClickListener(this);
        boton_invitar.setOnClickListener(this);
        popups_superveci.setOnClickListener(this);
        // OR-ing the flag adds the underline while keeping the flags the view already has.
        popups_superveci.setPaintFlags(popups_superveci.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        progressDialog = new ProgressDialog(getContext());
    }

    @Override
    public void onClick(View v) {

        // Stays null for the invite and popup branches, so only the coupon and prizes buttons
        // reach replaceFragment.
        Fragment fragment = null;

        switch (v.getId()){
            case R.id.boton_ingreso_cupon:
                fragment = new new_ingresecuponFragment();
                // Every branch clears this static flag on new_HomeActivity, whether it swaps the
                // fragment or opens a dialog.
                new_HomeActivity.viewIsAtHome = false;
                break;
                case R.id.boton_mis_premios:
                    fragment = new new_mispremiosFragment();
                new_HomeActivity.viewIsAtHome = false;
                break;

                case R.id.boton_invitar:
                ingresarCelular();
                    new_HomeActivity.viewIsAtHome = false;
                    break;
                case R.id.popups_superveci:
                    abrirPopup(R.drawable.popup_comunidad);
                    new_HomeActivity.viewIsAtHome = false;
                    break;

        }

        if (fragment != null){
            replaceFragment(fragment);
        }
    }

    public void ingresarCelular(){
        DialogoIngresarCelular dialogoIngresarCelular = new DialogoIngresarCelular(getActivity());
        // A transparent window background leaves only the dialog's own layout visible; this dialog
        // closes on Back or an outside touch.
        dialogoIngresarCelular.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogoIngresarCelular.setCancelable(true);
        dialogoIngresarCelular.show();
    }

    private void replaceFragment(Fragment fragment) {
        // The transaction uses the activity's fragment manager, since the placeholder belongs to
        // the activity.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_placeholder, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Adding to the back stack lets Back return to this screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }
    public void showToast(String mensaje, AppCompatActivity activityContext) {
        Toast.makeText(activityContext, mensaje, Toast.LENGTH_SHORT).show();
    }

    public void abrirPopup(int idimagenAMostrar){
        DialogoPopupsComunidad dialogoPopupsComunidad = new DialogoPopupsComunidad(getActivity(),idimagenAMostrar);
        dialogoPopupsComunidad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This popup does not close on Back or outside touches, so closing it rests on the dialog
        // itself.
        dialogoPopupsComunidad.setCancelable(false);
        dialogoPopupsComunidad.show();
    }
}
