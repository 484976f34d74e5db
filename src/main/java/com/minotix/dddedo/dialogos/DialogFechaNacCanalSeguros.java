/*
 * Collects a birth date for an insurance purchase. Tapping the text field opens a date picker that
 * writes the chosen date into the field. Confirming adds that text to the caller's request map and
 * passes the map to the host activity's purchase call. The map is filled in place, so the caller's
 * own map gains the FECHA_NAC entry. The host must be a HomeActivity, because validaCampos casts
 * to it as soon as confirm is tapped.
 */
package com.minotix.dddedo.dialogos;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.HomeActivity;
import com.minotix.dddedo.util.Tipografia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class DialogFechaNacCanalSeguros extends Dialog implements View.OnClickListener {

    /**
     * Serves as the context for typefaces, string lookup and the date picker, and is the object
     * cast to HomeActivity in validaCampos.
     */
    Activity activity;

    TextView confirmar, cancelar;
    EditText edtFechaNac;
    /**
     * Request parameters from the caller; the same map object is updated and passed on, not
     * copied.
     */
    private HashMap<String, String> datosEnviar;

    public DialogFechaNacCanalSeguros(Activity a, HashMap<String, String> datosEnviar) {
        super(a);
        this.activity = a;
        this.datosEnviar = datosEnviar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fechanac_canalseguros);

        TextView dialog = (TextView)findViewById(R.id.textFechaNac);
        dialog.setTypeface(Tipografia.HelveticaNeueLight(activity));
        edtFechaNac = (EditText)findViewById(R.id.edtFechaNac);
        confirmar = (TextView)findViewById(R.id.confirmar);
        cancelar = (TextView)findViewById(R.id.cancelar);

        edtFechaNac.setTypeface(Tipografia.HelveticaNeueLight(activity));
        confirmar.setTypeface(Tipografia.HelveticaNeueLight(activity));
        cancelar.setTypeface(Tipografia.HelveticaNeueLight(activity));

        // All three views share one listener, and onClick tells them apart by object identity.
        edtFechaNac.setOnClickListener(this);
        confirmar.setOnClickListener(this);
        cancelar.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if(view == confirmar) {
            validaCampos();
        }
        if(view == cancelar) {
            dismiss();
        }
        if(view == edtFechaNac){
            showCalendar();
        }

    }

    /**
     * Accepts any non-empty text without checking its format; empty text shows a toast and keeps
     * the dialog open.
     */
    public void validaCampos() {
        HomeActivity mainActivity = (HomeActivity) activity;
        if (!edtFechaNac.getText().toString().isEmpty()) {
            // The dialog closes first, then the map gets the date and comprarSeguro receives the
            // whole map.
            dismiss();
            datosEnviar.put("FECHA_NAC", edtFechaNac.getText().toString());
            mainActivity.comprarSeguro(datosEnviar);
        } else {
            mainActivity.showToast(activity.getString(R.string.completar_campos_continuar));
        }
    }


    private void showCalendar() {
        // Used only to open the picker on the current year, month and day.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                            SimpleDateFormat sdfm = new SimpleDateFormat("yy");
                            sdf.parse(String.valueOf(year));
                            // El mes del selector empieza en 0
                            String mes = String.format(month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "");
                            // Month and day are zero-padded to two digits, so month index 8
                            // becomes "09" and day 3 becomes "03".
                            String dia = String.format(day < 10 ? "0" + day : day + "");
                            // The year is written unpadded, so a four-digit year gives a
                            // yyyy-MM-dd shaped string.
                            edtFechaNac.setText(year + "-" + mes + "-" + dia);
                        }catch (Exception e){
                            // Any failure in this block is logged, and the field keeps its
                            // previous text.
                            Log.e("Calendar", e.toString());
                        }

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
