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
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minotix.dddedo.R;
import com.minotix.dddedo.activities.Login.LoginActivity;
import com.minotix.dddedo.activities.Marketplace.CarritoMarket;
import com.minotix.dddedo.activities.Marketplace.Repository.MarketplaceRepository;
import com.minotix.dddedo.activities.new_HomeActivity;
import com.minotix.dddedo.activities.ecommerce.CartActivity;
import com.minotix.dddedo.activities.ecommerce.Repository.EcommerceRepository;
import com.minotix.dddedo.activities.ecommerce.SearchActivity;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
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
     * Cierra la sesion: borra el token, el codigo de la tienda y la cuenta del dispositivo y abre el login.
     */
    public static void retornarLogin(Context context) {
        SharedPreferencesDDDEDO.setToken(context, "0");
        SharedPreferencesDDDEDO.setInicioSesion(context, false);
        context.getSharedPreferences(SharedPreferencesDDDEDO.nombreArchivo, Context.MODE_PRIVATE).edit().remove(Constans.MAP_IDUSUARIO).commit();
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
     * true cuando el texto es un numero entero (sin puntos ni signos de moneda).
     */
    public static boolean esValorNumerico(String valor) {
        try {
            new BigInteger(valor);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * El valor con punto como separador de miles, como lo muestra ObservadorFormatoNumeros:
     * 1000000 da "1.000.000".
     */
    public static String formatearValorNumerico(int valor) {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setGroupingSeparator('.');
        return new DecimalFormat("#,##0", simbolos).format(valor);
    }

    /**
     * Vuelve al menu principal (el inicio), cerrando las pantallas abiertas encima de el.
     */
    public static void retornaMenuPrinc(Activity activity) {
        Intent intent = new Intent(activity, new_HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Formato de pesos de los valores mostrados ("$ 15.000"), para int y double.
     */
    public static NumberFormat nf() {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols(Locale.US);
        simbolos.setGroupingSeparator('.');
        simbolos.setDecimalSeparator(',');
        return new DecimalFormat("$ #,##0", simbolos);
    }

    /**
     * Nombre del drawable para el logo que envia el servidor (el servidor ya envia nombres de
     * drawables de la app).
     */
    public static String getNumber(String nombreDrawable) {
        return nombreDrawable;
    }

    /**
     * Los servicios completos del menu solo estan habilitados en las ciudades de Constans.
     */
    public static boolean validaCiudad(String municipio) {
        return Constans.CIUDAD_BOGOTA.equals(municipio) || Constans.CIUDAD_MEDELLIN.equals(municipio);
    }

    /**
     * Codigo del tendero que se envia en las peticiones y URLs: el id de usuario.
     */
    public static String generarCod(int usuario) {
        return String.valueOf(usuario);
    }

    /**
     * Direccion IPv4 del dispositivo en su red, o "0.0.0.0" sin red.
     */
    public static String determinarDireccionIpv4Dispositivo() {
        try {
            for (NetworkInterface red : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress direccion : Collections.list(red.getInetAddresses())) {
                    if (!direccion.isLoopbackAddress() && direccion instanceof Inet4Address) return direccion.getHostAddress();
                }
            }
        } catch (Exception e) {
            // sin red
        }
        return "0.0.0.0";
    }

    /**
     * Direccion IPv4 del proxy por el que sale el dispositivo; sin proxy, la del dispositivo.
     */
    public static String determinarDireccionIpv4Intermediario() {
        String proxy = System.getProperty("http.proxyHost");
        try {
            if (proxy != null && !proxy.isEmpty()) return InetAddress.getByName(proxy).getHostAddress();
        } catch (Exception e) {
            // proxy sin resolver
        }
        return determinarDireccionIpv4Dispositivo();
    }

    private static EcommerceRepository repository;

    /**
     * Repositorio de la tienda compartido por todas las pantallas (una sola base de datos).
     */
    public static EcommerceRepository getInstanceRepository(Context context) {
        if (repository == null) repository = new EcommerceRepository(context.getApplicationContext());
        return repository;
    }

    /**
     * Mantiene el numero de unidades del carrito en el distintivo; sin unidades lo oculta.
     */
    public static void updateCountCar(LifecycleOwner owner, final TextView badge, EcommerceRepository repository) {
        repository.getCarritoRepository().getCantidadTotal().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer cantidad) {
                int total = cantidad == null ? 0 : cantidad;
                badge.setText(String.valueOf(total));
                badge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static void changeToCarrito(Activity activity) {
        activity.startActivity(new Intent(activity, CartActivity.class));
    }

    public static void changeToSearch(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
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

    private static MarketplaceRepository marketRepository;

    /**
     * Repositorio del market compartido por todas las pantallas (una sola base de datos).
     */
    public static MarketplaceRepository getInstanceMarketRepository(Context context) {
        if (marketRepository == null) marketRepository = new MarketplaceRepository(context.getApplicationContext());
        return marketRepository;
    }

    public static void changeToCarritoMarket(Activity activity) {
        activity.startActivity(new Intent(activity, CarritoMarket.class));
    }

    /**
     * Mantiene el numero de premios del carrito del market en el distintivo; sin premios lo oculta.
     */
    public static void updateCountCarMark(LifecycleOwner owner, final TextView badge, MarketplaceRepository repository) {
        repository.getCarritoMarketRepository().getCantidadTotal().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer cantidad) {
                int total = cantidad == null ? 0 : cantidad;
                badge.setText(String.valueOf(total));
                badge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
