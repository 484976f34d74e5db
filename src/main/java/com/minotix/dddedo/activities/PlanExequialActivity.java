/*
 * Collects a holder's name, ID number, email, phone, address and beneficiary count for a plan
 * option chosen earlier, validates them step by step and stores each accepted value in the shared
 * Singleton. onCreate sets the title from the option already held in the Singleton, so that option
 * has to be set before this screen opens. onClick first requires all six fields to be non-blank,
 * then checks ID, email, phone and count in that order, stopping at the first failure with a
 * toast. Only when every check passes does it open PlanExequialDetalleActivity.
 * retornoPlanExequial shows a confirmation dialog for a given reference.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.dialogos.DialogConfirmacionPlanExequial;
import com.minotix.dddedo.util.ObservadorFormatoNumeros;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.util.Utils;

public class PlanExequialActivity extends Activity implements View.OnClickListener {

    Context context = this;
    TextView txtTitulo, txtNombreCompleto, txtNumeroCedula, txtCorreoElectronico, txtNumeroCelular, txtDireccionGirador, txtNumeroBeneficiarios;
    EditText editNombreCompleto, editNumeroCedula, editCorreoElectronico, editNumeroCelular, editDireccionGirador, editNumeroBeneficiarios;
    Button btnContinuarPlanExequial;
    /**
     * Static, so every instance of this activity shares the one Singleton reference.
     */
    static Singleton single = Singleton.getInstance();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_exequial);

        Utils.buttonBack(this, true);
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();

        // Options "1", "2" and "3" pick the three titles; any other value leaves the title from
        // the layout.
        if (single.getOpcionPlanExequial().equals("1")){
            txtTitulo.setText("Plan Exequial");
        } else if (single.getOpcionPlanExequial().equals("2")) {
            txtTitulo.setText("Asistencia Hogar");
        } else if (single.getOpcionPlanExequial().equals("3")) {
            txtTitulo.setText("Plan exequial + Asistencia Hogar ");
        }
    }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnContinuarPlanExequial) {
                String nombreCompleto = editNombreCompleto.getText().toString();
                // The ID field carries a number-format observer, and every '.' is removed here, so
                // "1.234.567" becomes "1234567".
                String numeroCedulaPE = editNumeroCedula.getText().toString().trim().replace(".", "");
                String correoElectronico = editCorreoElectronico.getText().toString().trim();
                String direccionGiradorPE = editDireccionGirador.getText().toString();
                String numCelular = editNumeroCelular.getText().toString().trim();

                // Each of the six fields is tested after trimming, so a field holding only spaces
                // counts as empty and leads to the fill-in message in the else branch.
                if (!editNombreCompleto.getText().toString().trim().equals("") && !editNombreCompleto.getText().toString().trim().isEmpty()
                        && !editNumeroCedula.getText().toString().trim().equals("") && !editNumeroCedula.getText().toString().trim().isEmpty()
                        && !editCorreoElectronico.getText().toString().trim().equals("") && !editCorreoElectronico.getText().toString().trim().isEmpty()
                        && !editNumeroCelular.getText().toString().trim().equals("") && !editNumeroCelular.getText().toString().trim().isEmpty()
                        && !editNumeroBeneficiarios.getText().toString().trim().equals("")  && !editNumeroBeneficiarios.getText().toString().trim().isEmpty()
                        && !editDireccionGirador.getText().toString().trim().equals("") && !editDireccionGirador.getText().toString().trim().isEmpty()) {

                    //TRUE Se llena el nombre del titular
                    single.setNombreUsuarioPlanExequial(nombreCompleto);
                    // Name and address are stored untrimmed and before the later checks, so they
                    // stay in the Singleton even when a later check rejects the form.
                    single.setDireccionUsuarioPlanExequial(direccionGiradorPE);

                    // After dot removal the ID needs at least 8 characters: "1234567" (7) is
                    // rejected, "12345678" passes.
                    if (numeroCedulaPE.length() <= 7) {
                        // TRUE Se verifica la cedula
                        Utils.toastGenerico(getApplicationContext(), "Debes verificar el número de cédula");

                    } else {

                        //FALSE Se llena la cédula y se verifica el correo electronico
                        single.setNumeroCedulaUsuarioPlanExequial(numeroCedulaPE);

                        // The trimmed text is matched, and the trimmed text is what gets stored.
                        if (!Patterns.EMAIL_ADDRESS.matcher(editCorreoElectronico.getText().toString().trim()).matches() || editCorreoElectronico.getText().toString().trim().length() == 0) {
                            // TRUE Se verifica el correo electronico
                            Utils.toastGenerico(getApplicationContext(), "Debes verificar la dirección de correo electrónico");
                        } else {
                            // FALSE Se llena el correo electronico y se verifica el numero celular
                            single.setEmailUsuarioPlanExequial(correoElectronico);

                            // Exactly 10 characters of the trimmed text. The characters are
                            // not checked for digits, and the trimmed value is stored.
                            if (numCelular.length() != 10) {
                                //TRUE se verifica el numero celular
                                Utils.toastGenerico(getApplicationContext(), "Debes verificar el número de celular");
                            } else {
                                //FALSE se llena el numero celular y se verifica el numero de beneficiarios
                                single.setNumeroCelularUsuarioPlanExequial(numCelular);

                                // A non-numeric count shows no message and stores nothing, so the
                                // screen simply stays as it is.
                                if(Utils.esValorNumerico(editNumeroBeneficiarios.getText().toString()))
                                {
                                    // Parses the raw, untrimmed text, and runs only after
                                    // esValorNumerico accepted that same text.
                                    int numeroBeneficiariosUsuarioPlanExequial = Integer.parseInt(editNumeroBeneficiarios.getText().toString());
                                    Log.e("TAG", "numeroBeneficiariosUsuarioPlanExequial= " + numeroBeneficiariosUsuarioPlanExequial );

                                    // Counts from 1 to 7 inclusive are accepted, as the message
                                    // says. 0, negative counts or 8 and above are rejected.
                                    if (numeroBeneficiariosUsuarioPlanExequial < 1 || numeroBeneficiariosUsuarioPlanExequial >= 8) {
                                        //TRUE se verifica el numero de beneficiarios
                                        Utils.toastGenerico(getApplicationContext(), "Debes digitar un número de beneficiarios entre 1 y 7");
                                    } else {
                                        //FALSE se llena el numero de beneficiarios
                                        single.setNumeroBeneficiariosUsuarioPlanExequial(numeroBeneficiariosUsuarioPlanExequial);
                                        // Reached only when every check has passed and all six
                                        // values have been written to the Singleton.
                                        startActivity(new Intent(context, PlanExequialDetalleActivity.class));
                                    }

                                }

                            }
                        }
                    }
                } else {
                    Utils.toastGenerico(getApplicationContext(), getString(R.string.completar_campos_continuar));
                }
            }
        }

    /**
     * Shows DialogConfirmacionPlanExequial for the given reference with false as its flag;
     * descripcion and opcionEntrada are not passed on.
     */
    public void retornoPlanExequial(String referencia, String descripcion, int opcionEntrada){
        DialogConfirmacionPlanExequial dialogConfirmacionPlanExequial = new DialogConfirmacionPlanExequial(this, referencia,false);
        dialogConfirmacionPlanExequial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogConfirmacionPlanExequial.show();
    }

    /**
     * Must run before the listener and typeface setup, since both use the fields set here.
     */
    private void asociarComponentesGraficos() {
        txtTitulo = findViewById(R.id.txtTitulo);
        txtNombreCompleto = findViewById(R.id.txtNombreCompleto);
        txtNumeroCedula = findViewById(R.id.txtNumeroCedula);
        txtCorreoElectronico = findViewById(R.id.txtCorreoElectronico);
        txtNumeroCelular = findViewById(R.id.txtNumeroCelular);
        txtDireccionGirador = findViewById(R.id.txtDireccionGirador);
        txtNumeroBeneficiarios = findViewById(R.id.txtNumeroBeneficiarios);

        editNombreCompleto = findViewById(R.id.editNombreCompleto);
        editNumeroCedula = findViewById(R.id.editNumeroCedula);
        editCorreoElectronico = findViewById(R.id.editCorreoElectronico);
        editNumeroCelular = findViewById(R.id.editNumeroCelular);
        editDireccionGirador = findViewById(R.id.editDireccionGirador);
        editNumeroBeneficiarios = findViewById(R.id.editNumeroBeneficiarios);

        btnContinuarPlanExequial = findViewById(R.id.btnContinuarPlanExequial);
    }

    /**
     * The title is set in bold, the labels in roman, and the inputs and button in light.
     */
    private void fijarTipografiaEnComponentesGraficos() {
        Typeface HelveticaNeueLight = Tipografia.HelveticaNeueLight(getApplicationContext());
        Typeface HelveticaNeueRoman = Tipografia.HelveticaNeueRoman(getApplicationContext());
        Typeface HelveticaNeueBd = Tipografia.HelveticaNeueBd(getApplicationContext());

        txtTitulo.setTypeface(HelveticaNeueBd);
        txtNombreCompleto.setTypeface(HelveticaNeueRoman);
        txtNumeroCedula.setTypeface(HelveticaNeueRoman);
        txtCorreoElectronico.setTypeface(HelveticaNeueRoman);
        txtNumeroCelular.setTypeface(HelveticaNeueRoman);
        txtDireccionGirador.setTypeface(HelveticaNeueRoman);
        txtNumeroBeneficiarios.setTypeface(HelveticaNeueRoman);
        editNombreCompleto.setTypeface(HelveticaNeueLight);
        editNumeroCedula.setTypeface(HelveticaNeueLight);
        editCorreoElectronico.setTypeface(HelveticaNeueLight);
        editNumeroCelular.setTypeface(HelveticaNeueLight);
        editDireccionGirador.setTypeface(HelveticaNeueLight);
        editNumeroBeneficiarios.setTypeface(HelveticaNeueLight);
        btnContinuarPlanExequial.setTypeface(HelveticaNeueLight);

    }

    private void fijarEscuchadoresComponentesGraficos() {
        btnContinuarPlanExequial.setOnClickListener(this);
        // Only the ID field gets the number observer, which is why onClick strips dots from that
        // field alone.
        editNumeroCedula.addTextChangedListener(new ObservadorFormatoNumeros(editNumeroCedula));
    }

    public void retornoDialogConfirmacion() {
    }
}
