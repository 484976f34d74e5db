package com.minotix.dddedo.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.minotix.dddedo.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.new_HomeActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utilidades comunes de las pantallas: conexion, mensajes, barra de accion, fecha, sesion.
 */
public class Utils {

    public static boolean haveInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void toastNoInternet(Context context) {
        Toast.makeText(context, context.getString(R.string.sinInternet), Toast.LENGTH_LONG).show();
    }

    public static void toastGenerico(Context context, String mensaje) {
        Toast.makeText(context, mensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Muestra u oculta la flecha atras de la barra de accion (AppCompat o de la plataforma).
     */
    public static void buttonBack(Activity activity, boolean mostrar) {
        if (activity instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.setDisplayHomeAsUpEnabled(mostrar);
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setDisplayHomeAsUpEnabled(mostrar);
        }
    }

    /**
     * Fecha y hora actual sin milisegundos; quien llama agrega ".999".
     */
    public static String determinarFechaHora() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * IMEI del dispositivo, o "" cuando el sistema no lo entrega.
     */
    public static String retornaImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Descifra un texto cifrado en Base64 con TripleDES (llave MD5 de Constans.llave_encriptacion
     * ampliada a K1K2K1, vector en ceros), como lo cifra LoginActivity.
     */
    public static String desencriptarMd5(String textoCifrado) {
        try {
            byte[] digest = MessageDigest.getInstance("md5").digest(Constans.llave_encriptacion.getBytes("utf-8"));
            byte[] llave = new byte[24];
            System.arraycopy(digest, 0, llave, 0, 16);
            System.arraycopy(digest, 0, llave, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(llave, "DESede"), new IvParameterSpec(new byte[8]));
            return new String(cipher.doFinal(Base64.decode(textoCifrado, Base64.DEFAULT)), "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Cierra la sesion: borra el token y la cuenta del dispositivo y abre el login.
     */
    public static void retornarLogin(Context context) {
        SharedPreferencesDDDEDO.setToken(context, "0");
        SharedPreferencesDDDEDO.setInicioSesion(context, false);
        AccountManager am = AccountManager.get(context);
        for (Account cuenta : am.getAccountsByType(context.getPackageName())) {
            am.removeAccountExplicitly(cuenta);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(Constans.ARG_ACCOUNT_TYPE, context.getPackageName());
        intent.putExtra(Constans.ARG_IS_ADDING_NEW_ACCOUNT, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void setVieneDeSms(Context context, boolean vieneSms) {
        SharedPreferencesDDDEDO.setComeFromSms(context, vieneSms);
    }

    /**
     * Verdadero si el texto es solo digitos (al menos uno).
     */
    public static boolean esValorNumerico(String valor) {
        return valor != null && valor.matches("\\d+");
    }

    /**
     * Primera direccion IPv4 del dispositivo que no es de loopback, o "0.0.0.0".
     */
    public static String determinarDireccionIpv4Dispositivo() {
        try {
            for (NetworkInterface red : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress direccion : Collections.list(red.getInetAddresses())) {
                    if (!direccion.isLoopbackAddress() && direccion instanceof Inet4Address) return direccion.getHostAddress();
                }
            }
        } catch (Exception e) {
            // sin interfaces de red
        }
        return "0.0.0.0";
    }

    /**
     * Direccion IPv4 del enrutador por el que sale el dispositivo (puerta de enlace de la red), o
     * la del dispositivo cuando no se conoce.
     */
    public static String determinarDireccionIpv4Intermediario() {
        try {
            for (String linea : new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/proc/net/route"))).split("\n")) {
                String[] campos = linea.trim().split("\\s+");
                if (campos.length > 2 && campos[1].equals("00000000")) {
                    long g = Long.parseLong(campos[2], 16);
                    return (g & 0xff) + "." + (g >> 8 & 0xff) + "." + (g >> 16 & 0xff) + "." + (g >> 24 & 0xff);
                }
            }
        } catch (Exception e) {
            // sin tabla de rutas
        }
        return determinarDireccionIpv4Dispositivo();
    }

    /**
     * Vuelve al menu principal cerrando las pantallas abiertas encima de el.
     */
    public static void retornaMenuPrinc(Activity activity) {
        Intent intent = new Intent(activity, new_HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Codigo QR del texto en un mapa de bits de ancho x alto, o null si no se puede codificar.
     */
    public static Bitmap transformarStringACodigoQR(String texto, int ancho, int alto) {
        try {
            BitMatrix matriz = new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, ancho, alto);
            Bitmap bitmap = Bitmap.createBitmap(ancho, alto, Bitmap.Config.RGB_565);
            for (int x = 0; x < ancho; x++) {
                for (int y = 0; y < alto; y++) bitmap.setPixel(x, y, matriz.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
