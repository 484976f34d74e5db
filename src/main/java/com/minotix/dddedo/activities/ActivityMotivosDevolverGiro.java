/*
 * Runs the screen where a money transfer (giro) is returned, using the transfer id, amounts, ID
 * number and phone passed in the launching intent. onCreate starts AsynkTaskMotivosDevolucionGiro
 * with the empty arrayMotivos list, and llenarMotivos fills the spinner from that list in the same
 * order. Choosing a spinner row stores its position and picks which amount to show. The continue
 * button opens a confirmation dialog, and accepting it runs AsynkTaskDevolverGiro with the
 * selected motive's code. The task's callback then opens a success or failure dialog, and both of
 * those finish the activity.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskDevolverGiro;
import com.minotix.dddedo.Servicios.AsynkTaskMotivosDevolucionGiro;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;
import com.minotix.dddedo.vo.MotivosVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityMotivosDevolverGiro extends Activity implements View.OnClickListener {
    /**
     * Reasons list given to the motives task; spinner positions index straight into it, so its
     * order must match the spinner's rows.
     */
    List<MotivosVO> arrayMotivos;
    Spinner spinner;
    Button txtBtnContinuarMotivosDevolucion;
    /**
     * Last spinner position chosen, starting at 0; it selects both the amount shown and the motive
     * code sent.
     */
    int postionMotivo = 0;
    String id_giro = "";
    String valorMostrar = "";
    /**
     * Stays empty until the spinner reports a selection, and only then holds one of the two
     * amounts.
     */
    String valorMostrarDefinitivo = "";
    String valorTotal = "";
    String cedula = "";
    String numero_celular = "";
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motivos_devolver_giro_dddedo);
        Utils.buttonBack(this, true);
        Bundle recibeBundle = getIntent().getExtras();
        // Without extras, every field keeps its empty-string default; with extras,
        // Bundle.getString gives null for any key that is missing.
        if (recibeBundle != null) {
            id_giro = recibeBundle.getString("id_giro");
            valorMostrar = recibeBundle.getString("valor");
            cedula = recibeBundle.getString("cedula");
            numero_celular = recibeBundle.getString("numero_celular");
            valorTotal = recibeBundle.getString("valorTotal");
        }
        txtBtnContinuarMotivosDevolucion = (Button) findViewById(R.id.txtBtnContinuarMotivosDevolucion);
        txtBtnContinuarMotivosDevolucion.setOnClickListener(this);
        spinner = (Spinner) findViewById(R.id.spinneMotivosr);
        progressDialog = new ProgressDialog(this);
        arrayMotivos = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Qualified with the outer class because this anonymous listener writes the
                // activity's field, which the dialogs read later.
                ActivityMotivosDevolverGiro.this.postionMotivo = position;
                //TODO LO QUE SE VA MOSTRAR DE VALOR DEPENDE QUE SI SE DEVUELVE VALOR TOATAL//
                if (postionMotivo >= 0 && postionMotivo <= 7) {
                    // The choice is made by position, not by motive code: position 3 shows
                    // valorTotal and position 8 shows valorMostrar, so reordering the reasons list
                    // changes which amount appears.
                    valorMostrarDefinitivo = valorTotal;
                } else {
                    valorMostrarDefinitivo = valorMostrar;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //SE LLAMA AL ASYNK TASK MOTIVOS DEVOLUCION//
        AsynkTaskMotivosDevolucionGiro asynkTaskMotivosDevolucionGiro = new AsynkTaskMotivosDevolucionGiro(this, arrayMotivos);
        // Runs while arrayMotivos is still empty; the spinner shows nothing until llenarMotivos is
        // called with the list filled.
        asynkTaskMotivosDevolucionGiro.execute();
    }

    /**
     * Copies each description in list order, so spinner row i matches arrayMotivos.get(i); an
     * empty list gives an empty spinner.
     */
    public void llenarMotivos() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrayMotivos.size(); i++) {
            list.add(arrayMotivos.get(i).getDescripcionMotivo());
        }

        // Subclassed only to apply the light typeface to both the closed spinner view and each
        // drop-down row; the casts need each row view to be a TextView.
        ArrayAdapter<String> adapterMotivos = new ArrayAdapter<String>(this, R.layout.spinner_item_dos, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(Tipografia.HelveticaNeueLight(getApplicationContext()));
                return v;
            }
        };
        adapterMotivos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapterMotivos);
    }

    /**
     * Builds the confirmation dialog, not the success message; its text uses
     * valorMostrarDefinitivo, cedula and numero_celular as they stand when the button is tapped.
     */
    public void alertaDevolucionExitosa() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_reusable_layout);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        final TextView txtTitulo = (TextView) dialog.findViewById(R.id.txtTituloDialogReusable);
        TextView txtContenido = (TextView) dialog.findViewById(R.id.txtContenidoDialogReusable);
        TextView txtCancelar = (TextView) dialog.findViewById(R.id.txtBtnCancelarDialogReusable);
        TextView txtAceptar = (TextView) dialog.findViewById(R.id.txtBtnAceptarDialogReusable);
        txtTitulo.setText("Confirmación");
        txtContenido.setText("Usted esta devolviendo un giro por \n$"
                + valorMostrarDefinitivo + " al número de cedula\n" + cedula
                + " con número de celular\n" + numero_celular + "\n¿Desea confirmar la transacción?");
        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the user on the screen to pick again.
                dialog.dismiss();
            }
        });

        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String imei = Utils.retornaImei(ActivityMotivosDevolverGiro.this);
                // If the motives never loaded, size is 0, so position 0 fails the check and the
                // tap returns without a request after the dialog has closed.
                if (postionMotivo < 0 || postionMotivo >= arrayMotivos.size()) {
                    return;
                }
                final String codigoMotivo = arrayMotivos.get(postionMotivo).getCodigoMotivo();

                // Sends the IMEI, transfer id, selected motive code and an empty string; the
                // callback sends the result to one of two follow-up dialogs.
                AsynkTaskDevolverGiro asynkTaskDevolverGiro = new AsynkTaskDevolverGiro(ActivityMotivosDevolverGiro.this, imei, id_giro, codigoMotivo, "", new AsynkTaskDevolverGiro.AsynResponse() {
                    @Override
                    public void processFinish(Boolean exito, String output) {
                        if (exito) {
                            alertaDevolucionExitosaConfir();
                        } else {
                            alertaDevolucionFallidaConfir(output);
                        }
                    }
                });
                asynkTaskDevolverGiro.execute();
            }
        });
        dialog.show();
    }

    /**
     * alerta informa ejecucion del servicio que todo salio bien
     */
    public void alertaDevolucionExitosaConfir() {
        // Both buttons close the dialog and finish the activity, so after a successful return the
        // user goes back to the previous screen.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_reusable_layout);
        dialog.setCancelable(false);
        final TextView txtTitulo = (TextView) dialog.findViewById(R.id.txtTituloDialogReusable);
        TextView txtContenido = (TextView) dialog.findViewById(R.id.txtContenidoDialogReusable);
        TextView txtCancelar = (TextView) dialog.findViewById(R.id.txtBtnCancelarDialogReusable);
        TextView txtAceptar = (TextView) dialog.findViewById(R.id.txtBtnAceptarDialogReusable);
        txtTitulo.setText("Devolución exitosa");
        txtContenido.setText("Señor aliado\n Por favor indique al usuario que\n revise su correo y su celular");
        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityMotivosDevolverGiro.this.finish();
            }
        });

        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityMotivosDevolverGiro.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Alerta informa al usuario que la consulta del servicio no fue exitosa
     */
    public void alertaDevolucionFallidaConfir(final String mensaje) {
        // Shows the service's message text as given; like the success dialog, either button ends
        // the activity.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_reusable_layout);
        dialog.setCancelable(false);
        final TextView txtTitulo = (TextView) dialog.findViewById(R.id.txtTituloDialogReusable);
        TextView txtContenido = (TextView) dialog.findViewById(R.id.txtContenidoDialogReusable);
        TextView txtCancelar = (TextView) dialog.findViewById(R.id.txtBtnCancelarDialogReusable);
        TextView txtAceptar = (TextView) dialog.findViewById(R.id.txtBtnAceptarDialogReusable);
        txtTitulo.setText("Devolución fallida");
        txtContenido.setText(mensaje);
        txtCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityMotivosDevolverGiro.this.finish();
            }
        });

        txtAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityMotivosDevolverGiro.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is registered with this listener.
        switch (v.getId()) {
            case R.id.txtBtnContinuarMotivosDevolucion:
                alertaDevolucionExitosa();
                break;
        }
    }

    /**
     * Muestra PorgressDialog ProsingData Generico
     */
    public void showProgressDialog() {
        // One dialog instance from onCreate is reused; with cancel turned off, back and outside
        // taps can't close it, so dismissProgressDialog must be called.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Cierra PorgressDialog
     */
    public void dismissProgressDialog() {
        // The isShowing check lets dismissProgressDialog be called when no dialog is up.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
