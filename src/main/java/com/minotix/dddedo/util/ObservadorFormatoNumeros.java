package com.minotix.dddedo.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Reformats the watched field on every edit with "." as thousands separator, e.g. typing "1234567"
 * shows "1.234.567".
 */
public class ObservadorFormatoNumeros implements TextWatcher {
    private EditText editNumeroAFormatear;
    private long valorEstimado;

    public ObservadorFormatoNumeros(EditText editNumeroAFormatear){
        this.editNumeroAFormatear = editNumeroAFormatear;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Empty text is left as is, so clearing the field does not show "0".
        if(!editable.toString().equals("")){

            // Es necesario eliminar el Listener para que no entre en un bucle pues se está modificando
            // el texto seguido.
            editNumeroAFormatear.removeTextChangedListener(this);

            // Se quita cualquier formato previo para obtener el número real.
            String v = editable.toString().replaceAll("[$ .]","");

            try{

                // Si el valor es diferente de vacío lo que escribió el usuario se cambia a número
                // tipo long y se guarda en una variable.
                if (!v.equals("")){
                    // Other characters such as "," or a value above Long.MAX_VALUE make parseLong
                    // throw; the catch keeps the previous value, so the field reverts to it.
                    valorEstimado = Long.parseLong(v);
                }else{
                    valorEstimado = 0;
                }
            }catch (Exception err){
            }

            // Le configuramos el formato.
            DecimalFormat formatoNumero = new DecimalFormat("#,##0");

            // Cambiamos que separe los miles
            DecimalFormatSymbols simbolosDecimales = new DecimalFormatSymbols();
            // Other symbols come from the default locale; only grouping is overridden.
            simbolosDecimales.setGroupingSeparator('.');
            formatoNumero.setDecimalFormatSymbols(simbolosDecimales);

            // Ahora en este String ya tenemos el valor
            String valorNumeroFormateado = formatoNumero.format(valorEstimado);

            // Realizamos el reemplazo del texto en el editable original y posicionamos el cursor al
            // final.
            editNumeroAFormatear.setText(valorNumeroFormateado);
            editNumeroAFormatear.setSelection(valorNumeroFormateado.length());

            // Lo volvemos a añadir ya que el usuario necesitará cambiar nuevamente el valor.
            editNumeroAFormatear.addTextChangedListener(this);
        }

    }
}
