/*
 * Asks for the user's PIN before a recharge, encrypts the typed value and compares it with the
 * encrypted PIN kept in shared preferences. On a match it calls the host activity's armarJsonV3
 * and closes. encriptacionMD5 derives a Triple DES key from the MD5 digest of a configured key and
 * returns the Base64 ciphertext of the PIN. The stored PIN must come from the same routine and key
 * for the equality check to pass. Wrong or empty input shows a message and leaves the dialog open
 * for another try.
 */
package com.minotix.dddedo.dialogos;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.ActivityDigitarNumeroRecarga;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DialogPin extends Dialog implements View.OnClickListener {
    private Singleton single = Singleton.getInstance();
    /**
     * Host activity that provides the typeface context, the message display, the context for
     * reading the stored PIN and the armarJsonV3 callback.
     */
    ActivityDigitarNumeroRecarga c;
    TextView txtTituloPin, txtDialogCancelPin, txtDialogAceptarPin;
    EditText editPasswordPin;

    public DialogPin(ActivityDigitarNumeroRecarga a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pin);
        Log.e("TAG","DialogPin");
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    private void asociarComponentesGraficos(){
        txtTituloPin = (TextView)findViewById(R.id.txtTituloPin);
        txtDialogCancelPin = (TextView)findViewById(R.id.txtDialogCancelPin);
        txtDialogAceptarPin = (TextView)findViewById(R.id.txtDialogAceptarPin);
        editPasswordPin = (EditText)findViewById(R.id.editPasswordPin);

    }

    private void fijarEscuchadoresComponentesGraficos(){
        txtDialogCancelPin.setOnClickListener(this);
        txtDialogAceptarPin.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos(){
        Typeface thinHelv = Tipografia.HelveticaNeueLight(c);
        txtTituloPin.setTypeface(thinHelv);
        txtDialogCancelPin.setTypeface(thinHelv);
        txtDialogAceptarPin.setTypeface(thinHelv);
        editPasswordPin.setTypeface(thinHelv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDialogAceptarPin:
                if(!editPasswordPin.getText().toString().isEmpty()) {
                    // Surrounding spaces are trimmed before encrypting, so " 1234 " encrypts the
                    // same as "1234".
                    String passwordPin = encriptacionMD5("<PUBLIC_KEY>", editPasswordPin.getText().toString().trim(), Constans.llave_encriptacion);
                    // Compares ciphertexts, which works because a fixed key and IV make the
                    // encryption deterministic: the same PIN always gives the same string.
                    if (passwordPin.equals(SharedPreferencesDDDEDO.getPin(c))) {
                        // armarJsonV3 runs before the dialog is dismissed.
                        c.armarJsonV3();

                        dismiss();
                    } else {
                        c.showMensaje(c.getResources().getString(R.string.pin_incorrecto));
                    }
                } else {
                    c.showMensaje(c.getResources().getString(R.string.completar_campos_continuar));
                }
                break;
            case R.id.txtDialogCancelPin: {
                dismiss();
            }
        }
    }

    /**
     * The MD5 digest only derives the key. The result is the Triple DES ciphertext (CBC mode,
     * PKCS5 padding) of password, Base64-encoded and trimmed, and any caught exception yields an
     * empty string.
     */
    static String encriptacionMD5(String publicKey, String password, String apiKey) {
        List<String> listEncriptados = new ArrayList<String>();

        MessageDigest algorithm;
        String datos_encrypt = "", datos_encrypt2 = "";

        try {
            algorithm = MessageDigest.getInstance("md5");
            byte[] passbytes = apiKey.getBytes("utf-8");
            byte defendbIT[] = algorithm.digest(passbytes);
            // El MD5 de 16 bytes se extiende a una clave 3DES de 24 bytes
            if (defendbIT.length == 16) {
                // Two-key form: bytes 0-15 hold the digest and bytes 16-23 repeat its first 8
                // bytes, giving 16 + 16/2 = 24 bytes with the third DES key equal to the first.
                byte rv[] = new byte[defendbIT.length
                        + (defendbIT.length / 2)];
                System.arraycopy(defendbIT, 0, rv, 0, defendbIT.length);
                System.arraycopy(defendbIT, 0, rv, defendbIT.length,
                        defendbIT.length / 2);
                defendbIT = rv;
            }

            SecretKeySpec key = new SecretKeySpec(defendbIT, "DESede");
            // A fixed eight-byte IV keeps the output repeatable for equal input, which the
            // stored-PIN comparison relies on.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            byte valor[] = cipher.doFinal(publicKey.getBytes("utf-8"));
            // doFinal resets the cipher to its initialised state, so this call starts again from
            // the same IV. PKCS5 padding rounds up to 8-byte blocks, so a 4-byte PIN becomes one
            // 8-byte block.
            byte pass[] = cipher.doFinal(password.getBytes("utf-8"));

            datos_encrypt2 = Base64.encodeToString(valor, Base64.DEFAULT)
                    .trim();
            datos_encrypt = Base64.encodeToString(pass, Base64.DEFAULT).trim();

            listEncriptados.add(datos_encrypt2);
            listEncriptados.add(datos_encrypt);


            // Base64.DEFAULT ends the text with a newline, which trim removes; an 8-byte
            // ciphertext encodes to 12 characters.
            return Base64.encodeToString(pass, Base64.DEFAULT).trim();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions.
        return "";
    }
}
