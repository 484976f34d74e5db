/*
 * Bottom sheet asking whether to keep shopping. "Volver a la tienda" starts the home activity with
 * CLEAR_TOP and closes the sheet, while "No" just closes it. On attach it tries to treat the host
 * context as a BottomSheetListener. If the host doesn't implement it, the cast failure is logged
 * and the listener stays null.
 */
package com.minotix.dddedo.dialogos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.new_HomeActivity;

public class DialogSeguirComprando extends BottomSheetDialogFragment implements View.OnClickListener{

    private BottomSheetListener mListener;
    private Button btnVolverTienda;
    private Button btnNo;
    /**
     * The host may implement this interface to receive a text; it has a single method.
     */
    public interface BottomSheetListener {
        void onButtonClicked(String text);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.dialog_seguir_comprando,container,false);

        btnVolverTienda = v.findViewById(R.id.btnVolverTienda);
        btnNo = v.findViewById(R.id.btnNo);
        btnVolverTienda.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        return v;
    }
    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the stored buttons rather than by id.
        if(v==btnVolverTienda){
            Intent intent = new Intent(getActivity(), new_HomeActivity.class);
            // With CLEAR_TOP, if the home activity is already in the task, the activities above it
            // are finished and it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            dismiss();
        }
        if(v==btnNo){
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // A host that isn't a BottomSheetListener throws ClassCastException here, which is
            // caught below so attaching still succeeds.
            mListener = (BottomSheetListener) context;
        }
        catch (ClassCastException e){
            Log.e("TAG", "onAttach: "+e );
        }

    }
}
