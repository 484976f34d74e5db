/*
 * Screen where the user enters an amount to ask for, with the logged-in phone number as the sender
 * of every request. On creation it asks the server for a suggested amount and shows it in a custom
 * snackbar. Continue opens ActivityCompadreRecargado when the field is not empty. When the screen
 * is resumed, the shared Singleton's option flag picks the next step. With "1" it checks the range
 * and asks for the cost of the errand. With "2" or "3" it sends the request through
 * retornoDialogConfirmacion. Each async task reports back through a retorno* callback and drives
 * the shared progress dialog, and onDestroy resets both Singleton flags.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynktaskConsultarValorMandado;
import com.minotix.dddedo.Servicios.AsynktaskConsultarValorSugerido;
import com.minotix.dddedo.Servicios.AsynktaskSolicitudCompadre;
import com.minotix.dddedo.dialogos.DialogConfirmacionMiCompadreLoAyuda;
import com.minotix.dddedo.interfaces.MiCompadre;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class MiCompadreLoAyudaActivity extends AppCompatActivity implements View.OnClickListener, MiCompadre {

    private static final String TAG = MiCompadreLoAyudaActivity.class.getSimpleName();
    private Singleton single = Singleton.getInstance();
    TextView txtCantidadNecesita;
    Button btnContinuarAyudaCompadre, btnCerrarSnackbar;
    EditText editValorAyuda;
    /**
     * Static handle to the most recent instance, assigned in onCreate, so other classes can reach
     * this screen.
     */
    public static Activity actitityMiCompadreLoAyuda;
    String origen;
    Context context = this;
    /**
     * Both limits are inclusive and compared against the typed digits after dots are removed:
     * "1.000.000" is accepted and "49.999" is not.
     */
    int valorMaximoAyudaCompadre = 1000000;
    int valorMinimoAyudaCompadre = 50000;
    int valorSugeridoAyudaCompadre;
    LinearLayout layoutActivityMiCompadreLoAyuda;
    TextView txtDescripcionSnackBarAyudante;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_compadre_lo_ayuda);

        Utils.buttonBack(this, true);

        progressDialog = new ProgressDialog(this);

        actitityMiCompadreLoAyuda = this;

        // Hides the soft keyboard only when a view already holds focus, since getCurrentFocus() is
        // null otherwise.
        if(getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }

        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
        // This number is passed as the origin to all three async requests made by this screen.
        origen = SharedPreferencesDDDEDO.getNumeroCelularLogin(this);
        // The activity is passed both as the context and as the MiCompadre listener, so the result
        // arrives in retornoConsultarValorSugerido.
        new AsynktaskConsultarValorSugerido(MiCompadreLoAyudaActivity.this, origen, this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only "1", "2" and "3" trigger work. Any other value, including the "0" written in
        // onDestroy, leaves the screen unchanged on resume.
        if (single.getOpcionRecargado().equals("1")){

            int valor = 0;

            // An empty field counts as 0, which is below the minimum, so the range toast appears
            // instead of a request.
            if ((editValorAyuda.getText().toString()).equals(""))
                valor = 0;
            else
                valor = Integer.parseInt((editValorAyuda.getText().toString()).trim().replace(".",""));

            // Accepts only values from the minimum to the maximum, inclusive. For example, 50000
            // sends the cost query and 1000001 shows the toast.
            if(!(valor < valorMinimoAyudaCompadre) && !(valor > valorMaximoAyudaCompadre)) {
                new AsynktaskConsultarValorMandado(MiCompadreLoAyudaActivity.this, origen, valor).execute();
            }else { // TOAST
                Toast.makeText(context, "Digita un valor valido(entre $ " + Utils.formatearValorNumerico(valorMinimoAyudaCompadre)+" y $ "+ Utils.formatearValorNumerico(valorMaximoAyudaCompadre)+")", Toast.LENGTH_LONG).show();
            }
        }else if (single.getOpcionRecargado().equals("2")) {
            // Options "2" and "3" take the same path. Whether anything is sent is decided inside
            // retornoDialogConfirmacion by the VerMapaCompadre flag.
            retornoDialogConfirmacion();
        }
        else if (single.getOpcionRecargado().equals("3")) {
            retornoDialogConfirmacion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flags so a later instance of this screen does not act on a stale option in
        // onResume, and can send a new request.
        single.setOpcionRecargado("0");
        single.setVerMapaCompadre("no");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the continue button registers this listener, so every other id falls through to
            // default.
            case R.id.btnContinuarAyudaCompadre: miCompadreRecargado(); break;
            default:
                break;
        }
    }

    private void asociarComponentesGraficos() {
        txtCantidadNecesita = (TextView) findViewById(R.id.txtCantidadNecesita);
        editValorAyuda = (EditText) findViewById(R.id.editValorAyuda);
        btnContinuarAyudaCompadre = (Button) findViewById(R.id.btnContinuarAyudaCompadre);
        layoutActivityMiCompadreLoAyuda = (LinearLayout) findViewById(R.id.layoutActivityMiCompadreLoAyuda);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        btnContinuarAyudaCompadre.setOnClickListener(this);
        // The watcher gets the EditText itself, so it can rewrite the text as the user types. The
        // dots it may insert are stripped again before each parse.
        editValorAyuda.addTextChangedListener(new ObservadorFormatoNumeros(editValorAyuda));
    }

    private void fijarTipografiaEnComponentesGraficos() {
        Typeface tipografiaCampos = Tipografia.HelveticaNeueLight(getApplicationContext());

        txtCantidadNecesita.setTypeface(Tipografia.HelveticaNeueBd(this));
        editValorAyuda.setTypeface(tipografiaCampos);
        btnContinuarAyudaCompadre.setTypeface(tipografiaCampos);
    }

    @Override
    public void retornoConsultarValorSugerido(String rta, String msg, int valorSugerido) {
        // The value is stored whether or not the query succeeded. The snackbar appears only when
        // the response text is exactly "Consulta OK".
        valorSugeridoAyudaCompadre = valorSugerido;

        if (rta.equals("Consulta OK")) {
            crearMostrarSnackbarPersonalizado(valorSugerido);
        } else
            showToastLong(getResources().getString(R.string.consultaValorSugerido));
    }

    public void retornoConsultarValorMandado(String rta, String msg, int valorMandado) {

        DialogConfirmacionMiCompadreLoAyuda dialog;

        // The comparison is exact and case-sensitive against the uppercase "CONSULTA OK". On any
        // other response, the server text itself is shown in the dialog with the flag false.
        if (rta.equals("CONSULTA OK")) {
            dialog = new DialogConfirmacionMiCompadreLoAyuda(MiCompadreLoAyudaActivity.this, "El costo del mandado es de $ " + Utils.formatearValorNumerico(valorMandado), true);
        } else {
            dialog = new DialogConfirmacionMiCompadreLoAyuda(MiCompadreLoAyudaActivity.this, rta, false);
        }
        // A transparent window background lets only the dialog's own layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Non-cancelable is set after show(), so the user can only leave through the dialog's own
        // controls.
        dialog.setCancelable(false);
    }

    public void retornoSolicitudCompadre(String rta, String msg, int idPedido) {
        // Success is judged by msg equal to "200", not by rta. On failure the rta text is shown in
        // a toast.
        if (msg.equals("200")) {
            DialogConfirmacionMiCompadreLoAyuda dialog = new DialogConfirmacionMiCompadreLoAyuda(MiCompadreLoAyudaActivity.this, "Pedido exitoso id= " + idPedido, true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCancelable(false);
            // Setting "si" makes retornoDialogConfirmacion skip sending on later resumes, so one
            // accepted request is not sent again until onDestroy resets the flag.
            single.setVerMapaCompadre("si");
        }else
            showToastLong(rta);
    }

    /**
     * Only emptiness is checked here. The range check runs in onResume when the flag is "1".
     */
    public void miCompadreRecargado() {

        if(!editValorAyuda.getText().toString().isEmpty()) {
            Intent intent = new Intent(this, ActivityCompadreRecargado.class);
            startActivity(intent);
        }else // TOAST
            showToastShort(getResources().getString(R.string.completar_campos_continuar));
    }

    public void retornoDialogConfirmacion(){

        int valorIngresado;

        // Requests are built only while the flag is "no", the value written in onDestroy and
        // before any successful request.
        if (single.getVerMapaCompadre().equals("no")) {

            if (!(editValorAyuda.getText().toString().trim()).equals("")) {
                // Dots are stripped before the numeric check and before parsing, so both see the
                // same digits.
                if (Utils.esValorNumerico((editValorAyuda.getText().toString().trim().replace(".","")))) {
                    valorIngresado = Integer.parseInt((editValorAyuda.getText().toString().trim().replace(".","")));
                    // This path checks only the upper bound. For example, 1000000 is sent and
                    // 1000001 shows the toast with the formatted maximum.
                    if (!(valorIngresado > valorMaximoAyudaCompadre)) {

                        Log.i(TAG, "retornoDialogConfirmacion: ENTROOOOO!!!");
                        new AsynktaskSolicitudCompadre(MiCompadreLoAyudaActivity.this, origen, valorIngresado).execute();

                    } else {
                        // The resource text is completed with the formatted maximum and a closing
                        // parenthesis.
                        showToastLong(getResources().getString(R.string.DigitaValorValido) + " " + Utils.formatearValorNumerico(valorMaximoAyudaCompadre) + ")");
                    }
                } else {
                    showToastShort(getResources().getString(R.string.toast_valores_numericos));
                }
            }else {
                showToastLong(getResources().getString(R.string.cant_requerida));
            }
        }
    }

    private void crearMostrarSnackbarPersonalizado(int valorRta) {

        // The snackbar is indefinite, so it stays on screen until the close button inside the
        // custom view dismisses it.
        final Snackbar snackbarPersonalizado = Snackbar.make(layoutActivityMiCompadreLoAyuda, "", BaseTransientBottomBar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbarPersonalizado.getView();

        TextView textoSnackBar = snackbarView.findViewById(R.id.snackbar_text);
        // The default text is hidden, and the background and padding are cleared, so only the
        // inflated custom layout is visible.
        textoSnackBar.setVisibility(View.INVISIBLE);
        snackbarView.setBackgroundColor(Color.TRANSPARENT);
        snackbarView.setPadding(0, 0, 0, 0);
        View customView = getLayoutInflater().inflate(R.layout.custom_snackbar, null);
        btnCerrarSnackbar = (Button) customView.findViewById(R.id.btnCerrarSnackbar);
        // The close button gets a single space as its text, which replaces any label set in the
        // layout.
        btnCerrarSnackbar.setText(" ");
        btnCerrarSnackbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarPersonalizado.dismiss();
            }
        });
        txtDescripcionSnackBarAyudante = (TextView) customView.findViewById(R.id.txtDescripcionSnackBarAyudante);
        txtDescripcionSnackBarAyudante.setTypeface(Tipografia.HelveticaNeueRoman(getApplicationContext()));
        txtDescripcionSnackBarAyudante.setText("En este momento puedo llevarte hasta $ " + Utils.formatearValorNumerico(valorRta));

        // Index 0 places the custom view before the snackbar's built-in children.
        snackbarView.addView(customView, 0);

        snackbarPersonalizado.show();
    }

    @Override
    public void showProgressDialog() {
        // The dialog blocks touches outside it and the back key, so it stays until
        // dismissProgressDialog is called.
        progressDialog.setMessage(getResources().getString(R.string.msgProgressDialog));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgressDialog() {
        // The isShowing guard makes an extra dismiss call harmless.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void showToastShort(String msg) {
        Toast.makeText(MiCompadreLoAyudaActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(MiCompadreLoAyudaActivity.this, msg, Toast.LENGTH_LONG).show();
    }
    

}
