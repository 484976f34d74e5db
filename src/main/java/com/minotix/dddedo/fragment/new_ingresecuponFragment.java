package com.minotix.dddedo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.DialogoIngresarCupon;
import com.minotix.dddedo.interfaces.Comunidad.QueryInterface;
import com.minotix.dddedo.util.Utils;

/**
 * Ingreso de cupones de la comunidad: el boton abre el dialogo donde la tienda digita el codigo
 * que le muestra el cliente. La lectura por QR (ActivityCaptureQR) le entrega su respuesta.
 */
public class new_ingresecuponFragment extends Fragment implements View.OnClickListener, QueryInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.new_fragment_ingresecupon, container, false);
        v.findViewById(R.id.boton_digitar_cupon).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        DialogoIngresarCupon dialogoIngresarCupon = new DialogoIngresarCupon(getActivity());
        dialogoIngresarCupon.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogoIngresarCupon.setCancelable(true);
        dialogoIngresarCupon.show();
    }

    @Override
    public void respuestaQR(String queryData) {
        Utils.toastGenerico(getContext(), queryData);
    }
}
