/*
 * Shows a banner image from the URL stored under URL_IMAGEN in datosEnviar, with a spinner until
 * Picasso reports back. Each button hands the same map back to the HomeActivity that opened the
 * dialog and then dismisses: confirm calls showdialogSegurosFechaNac and cancel calls
 * cancelarSeguro.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.util.Tipografia;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Clase que muestra un dialogo para mostrar una publicidad o banner por un canal de seguros
 */
public class DialogCanalSeguros extends Dialog implements View.OnClickListener{
    private Activity activity;
    private TextView cancelar_seguro;
    private TextView confirmar_seguro;
    private ImageView imgBanner;
    private HomeActivity homeActivity;
    private FrameLayout containerView1;
    /**
     * Must hold URL_IMAGEN for the banner; the whole map is passed unchanged to the HomeActivity
     * callbacks.
     */
    private HashMap<String, String> datosEnviar;

    public DialogCanalSeguros(Activity activity, HashMap<String, String> datosEnviar) {
        super(activity);
        this.activity = activity;
        this.datosEnviar = datosEnviar;
        // The cast requires the activity to be a HomeActivity; any other Activity throws
        // ClassCastException here, so the null checks in onClick only cover a null activity.
        homeActivity = (HomeActivity) activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_canal_seguros);

        containerView1 = (FrameLayout)findViewById(R.id.containerView1);

        // The spinner sits in containerView1 and keeps turning until one of the Picasso callbacks
        // hides that container.
        CircularProgressView progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.startAnimation();

        cancelar_seguro = (TextView)findViewById(R.id.cancelar_seguro);
        confirmar_seguro = (TextView)findViewById(R.id.confirmar_seguro);
        imgBanner = (ImageView)findViewById(R.id.imgBanner);

        cancelar_seguro.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar_seguro.setOnClickListener(this);

        confirmar_seguro.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar_seguro.setOnClickListener(this);

        // Success and error do the same swap, so a failed load still hides the spinner and leaves
        // imgBanner showing whatever it held before.
        Picasso.with(activity).load(datosEnviar.get("URL_IMAGEN")).into(imgBanner, new Callback() {
            @Override
            public void onSuccess() {
                imgBanner.setVisibility(View.VISIBLE);
                containerView1.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                imgBanner.setVisibility(View.VISIBLE);
                containerView1.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == confirmar_seguro) {
            if(homeActivity != null) {
                homeActivity.showdialogSegurosFechaNac(datosEnviar);
            }
            // The callback runs before dismiss, so if it throws, this dialog stays open.
            dismiss();
        }
        if (v == cancelar_seguro) {
            if(homeActivity != null) {
                homeActivity.cancelarSeguro(datosEnviar);
            }
            dismiss();
        }
    }
}
