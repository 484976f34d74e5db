/*
 * Shows the same PIN layout for ActivityTransferenciasPadrino and encrypts the typed PIN with
 * Triple DES. The result goes straight to the activity's armarJson, with no local check against a
 * stored PIN. onCreate inflates the layout and binds the views, then attaches listeners and
 * typefaces, which depend on the bound fields. Either button closes the dialog; for accept,
 * armarJson runs before dismiss.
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
import com.minotix.dddedo.activities.ActivityTransferenciasPadrino;
import com.minotix.dddedo.util.Constans;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DialogPinPadrino extends Dialog implements View.OnClickListener {

    TextView txtTituloPin, txtDialogCancelPin, txtDialogAceptarPin;
    /**
     * Typed as ActivityTransferenciasPadrino rather than Activity because onClick calls its
     * armarJson method directly.
     */
    ActivityTransferenciasPadrino activity;
    EditText editPasswordPin;
    private Singleton single = Singleton.getInstance();

    public DialogPinPadrino(ActivityTransferenciasPadrino activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pin);
        Log.e("TAG", "DialogPinPadrino");

        // Binding runs first because the next two steps use the fields it fills.
        asociarComponentesGraficos();
        fijarEscuchadoresComponentesGraficos();
        fijarTipografiaEnComponentesGraficos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDialogCancelPin:
                dismiss();
                break;
            case R.id.txtDialogAceptarPin:
                // There is no emptiness check here. An empty or all-space field is trimmed to the
                // empty string and still encrypted: PKCS5 pads it to a full 8-byte block, giving
                // 12 Base64 characters rather than an empty result.
                String pinEncriptado = encriptacionMD5("PLACEHOLDER_USUARIO:PLACEHOLDER_CLAVE", editPasswordPin.getText().toString().trim(), Constans.llave_encriptacion);
                // armarJson receives the Base64 ciphertext, or the empty string the encryption
                // method returns when it catches an exception.
                activity.armarJson(pinEncriptado);
                dismiss();
                break;
        }
    }

    private void asociarComponentesGraficos() {
        txtTituloPin = (TextView) findViewById(R.id.txtTituloPin);
        txtDialogCancelPin = (TextView) findViewById(R.id.txtDialogCancelPin);
        txtDialogAceptarPin = (TextView) findViewById(R.id.txtDialogAceptarPin);
        editPasswordPin = (EditText) findViewById(R.id.editPasswordPin);
    }

    private void fijarEscuchadoresComponentesGraficos() {
        txtDialogCancelPin.setOnClickListener(this);
        txtDialogAceptarPin.setOnClickListener(this);
    }

    private void fijarTipografiaEnComponentesGraficos() {
        Typeface typeFaceHNLight = Tipografia.HelveticaNeueLight(activity);
        txtTituloPin.setTypeface(typeFaceHNLight);
        txtDialogCancelPin.setTypeface(typeFaceHNLight);
        txtDialogAceptarPin.setTypeface(typeFaceHNLight);
        editPasswordPin.setTypeface(typeFaceHNLight);
    }

    /**
     * Hashes key with MD5 into a two-part Triple DES key, encrypts texto1 and texto with CBC,
     * PKCS5 padding and a zero IV, and returns only texto's ciphertext as trimmed Base64. Caught
     * exceptions leave the initial empty string as the result.
     */
    private static String encriptacionMD5(String texto1, String texto, String key) {
        List<String> ourListTokens = new ArrayList<>();

        byte[] digestOfPassword = new byte[0];
        String token = "";

        String txt = texto;// TEXTO A ENCRIPTAR Y ENVIAR
        String txt1 = texto1;
        String key1 = key;// KEY PARA ENCRIPTAR

        Cipher cipher;

        try {
            MessageDigest md = MessageDigest
                    .getInstance("md5");
            digestOfPassword = md.digest(key1.getBytes("utf-8"));
            // The 16-byte digest is widened to the 24 bytes DESede expects; the new tail starts as
            // zeros.
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);
            // Fills bytes 16 to 23 with bytes 0 to 7, so the final key is d0..d15 followed by
            // d0..d7.
            for (int j = 0, k = 16; j < 8; ) {
                keyBytes[k++] = keyBytes[j++];
            }

            SecretKey skey = new SecretKeySpec(keyBytes, "DESede");
            // A fixed zero IV makes the output repeatable: the same PIN and key always give the
            // same token.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

            // ENCRIPTADO
            cipher.init(Cipher.ENCRYPT_MODE, skey, iv);

            byte[] plainTextBytes = cipher.doFinal(txt1.getBytes("utf-8"));
            // After the first doFinal the cipher is reset to its initialized state, so this call
            // is encrypted from the same zero IV.
            byte[] plainTextBytes2 = cipher.doFinal(txt.getBytes("utf-8"));
            byte[] buf = plainTextBytes;
            byte[] buf2 = plainTextBytes2;
            String base64EncryptedString1 = Base64.encodeToString(buf, Base64.DEFAULT).trim();
            String base64EncryptedString2 = Base64.encodeToString(buf2, Base64.DEFAULT).trim();

            ourListTokens.add(base64EncryptedString1);
            ourListTokens.add(base64EncryptedString2);

            // trim strips the newline that Base64.DEFAULT adds at the end.
            token = Base64.encodeToString(plainTextBytes2, Base64.DEFAULT).trim();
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

        return token;
    }
}
