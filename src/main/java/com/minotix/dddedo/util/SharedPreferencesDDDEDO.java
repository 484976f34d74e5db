/*
 * Reads and writes session data in one private preferences file named by nombreArchivo, through
 * static getters and setters that each open the file from the given Context. Every setter writes
 * with commit, so the change is on disk before it returns. Every string getter returns "0" when
 * the key is absent, and each boolean getter returns a fixed default. All methods share one key
 * space, so guardarDatosLogin erases whatever the other setters stored, and the map-based setters
 * can overwrite any named key.
 */
package com.minotix.dddedo.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesDDDEDO {

    /**
     * Name of the file every method opens; renaming it points all reads at a new, empty file, so
     * values in the old file are no longer read.
     */
    public static final String nombreArchivo = "PreferenciasDDDedo";


    public static void  guardarDatosLogin(Activity activity,String celular){
        //Obtener la referencia del SharedPreference
        SharedPreferences preferencias = activity.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        // Clears every key in the file, including credentials, token, session flag, user data and
        // roles, and commits that before writing; afterwards only celular is stored.
        preferencias.edit().clear().commit();
        // A fresh editor holds the new value. The clear is already committed, so if this second
        // commit fails the file is left empty.
        SharedPreferences.Editor editorPrefs = preferencias.edit();

        editorPrefs.putString("celular",celular);
        editorPrefs.commit();

    }

    public static String obtenerDatosLogin(Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        // Returns the number saved by guardarDatosLogin, or "0" when none was saved, so a stored
        // "0" cannot be told apart from a missing value.
        return preferencias.getString("celular","0");
    }

    /**
     * Get Credenciales
     */
    public static String getCredenciales (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("Credenciales","0");
    }

    /**
     * Put Credenciales
     */
    public static void setCredenciales(Context context,String Credenciales){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("Credenciales",Credenciales);
        editorPrefs.commit();

    }

    /**
     * Get Usuario
     */
    public static String getUsuario (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("Usuario","0");
    }

    /**
     * Put Usuario
     */
    public static void setUsuario(Context context,String Usuario){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("Usuario",Usuario);
        editorPrefs.commit();

    }
    /**
     * Get sesion
     * Modo Privado
     */
    public static Boolean getInicioSesion (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        // Defaults to false, so a file just cleared by guardarDatosLogin reads as having no active
        // session.
        return preferencias.getBoolean("sesion",false);
    }
    /**
     * Put sesion
     * Modo Privado
     */
    public static void setInicioSesion(Context context,Boolean sesion){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putBoolean("sesion",sesion);
        editorPrefs.commit();

    }
    /**
     * Get Token
     * Modo Privado
     */
    public static String getToken (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("Token","0");
    }
    /**
     * Put Token
     * Modo Privado
     */
    public static void setToken(Context context,String Token){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("Token",Token);
        editorPrefs.commit();

    }

    /**
     * Get Pin
     * Modo Privado
     */
    public static String getPin (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("pin","0");
    }
    /**
     * Put Pin
     * Modo Privado
     */
    public static void setPin(Context context,String Pin){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("pin",Pin);
        editorPrefs.commit();

    }

    /**
     * Get Numero de celular del Login
     * Modo Privado
     */
    public static String getNumeroCelularLogin (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("numeroCelularLogin","0");
    }
    /**
     * Put Numero de celular del Login
     * Modo Privado
     */
    public static void setNumeroCelularLogin(Context context,String Pin){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        // Stored under numeroCelularLogin, a different key from the celular entry that
        // guardarDatosLogin writes, so the two numbers are kept apart.
        editorPrefs.putString("numeroCelularLogin",Pin);
        editorPrefs.commit();

    }

    /**
     * Get Numero del IMEI del Dispositivo
     * Modo Privado
     */
    public static String getImeiDispositivo (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("numeroImeiDispositivo","0");
    }
    /**
     * Put Numero del IMEI del Dispositivo
     * Modo Privado
     */
    public static void setImeiDispositivo(Context context,String Pin){
        Log.e("TAG","Preferencias numeroImeiDispositivo = "+Pin);
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("numeroImeiDispositivo",Pin);
        editorPrefs.commit();

    }

    /**
     * Get JsonAutorizacion
     * Modo Privado
     */
    public static String getJsonAutorizacion (Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferencias.getString("json","0");
    }

    /**
     * Put JsonAutorizacion
     * Modo Privado
     */
    public static void setJsonAutorizacion(Context context,String json){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        editorPrefs.putString("json",json);
        editorPrefs.commit();

    }

    /**
     * Copies each map entry into the file under its own key. A key equal to an existing one, such
     * as Token or sesion, overwrites it, and a key later read with getBoolean throws
     * ClassCastException because it was stored as a string.
     */
    public static void setDatosUsuario(Context context, HashMap<String,String> map){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        for (Map.Entry<String,String> entry : map.entrySet()){
            String key = entry.getKey();
            String valor = entry.getValue();
            editorPrefs.putString(key,valor);
        }
        // One commit for the whole map, so all entries reach the file together instead of one
        // write per entry.
        editorPrefs.commit();
    }

    /**
     * Returns exactly five entries, each "0" when absent, even if setDatosUsuario stored more
     * keys; others, such as MAP_APELLIDO, are left out.
     */
    public static HashMap<String,String> getDatosUsuario(Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        HashMap<String,String> map = new HashMap<>();
        map.put(Constans.MAP_IDENTIFICACION,preferencias.getString(Constans.MAP_IDENTIFICACION,"0"));
        map.put(Constans.MAP_NOMBREP,preferencias.getString(Constans.MAP_NOMBREP,"0"));
        map.put(Constans.MAP_NOMBRE,preferencias.getString(Constans.MAP_NOMBRE,"0"));
        map.put(Constans.MAP_CORREO,preferencias.getString(Constans.MAP_CORREO,"0"));
        map.put(Constans.MAP_IDUSUARIO,preferencias.getString(Constans.MAP_IDUSUARIO,"0"));

        return map;
    }

    /**
     * Stores each role with putBoolean in a single commit. A null Boolean value throws
     * NullPointerException on unboxing at putBoolean, so no entry from the map is committed.
     */
    public static void setRoles(Context context,HashMap<String,Boolean> mapRoles){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferencias.edit();
        for (Map.Entry<String,Boolean> entry : mapRoles.entrySet()){
            String key = entry.getKey();
            Boolean valor = entry.getValue();
            editorPrefs.putBoolean(key,valor);
        }
        editorPrefs.commit();
    }

    /**
     * Returns the nine role keys with their stored values. recargas defaults to true when absent
     * and every other role to false, so a freshly cleared file still reports recargas as enabled.
     */
    public static HashMap<String,Boolean> getDataRoles(Context context){
        SharedPreferences preferencias = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        HashMap<String,Boolean> mapRoles = new HashMap<>();
        mapRoles.put(Constans.MAP_MOVIIRED,preferencias.getBoolean(Constans.MAP_MOVIIRED,false));
        mapRoles.put(Constans.MAP_RECARGAS,preferencias.getBoolean(Constans.MAP_RECARGAS,true));
        mapRoles.put(Constans.MAP_PQTES,preferencias.getBoolean(Constans.MAP_PQTES,false));
        mapRoles.put(Constans.MAP_NEQUI, preferencias.getBoolean(Constans.MAP_NEQUI,false));
        mapRoles.put(Constans.MAP_AZAR,preferencias.getBoolean(Constans.MAP_AZAR,false));
        mapRoles.put(Constans.MAP_QUQO,preferencias.getBoolean(Constans.MAP_QUQO,false));
        mapRoles.put(Constans.MAP_TIENDA_APP,preferencias.getBoolean(Constans.MAP_TIENDA_APP,false));
        mapRoles.put(Constans.MAP_TPAGA,preferencias.getBoolean(Constans.MAP_TPAGA,false));
        mapRoles.put(Constans.MAP_TIENDA_VIRTUAL,preferencias.getBoolean(Constans.MAP_TIENDA_VIRTUAL,false));

        return mapRoles;
    }

    /**
     * Defaults to false when setComeFromSms has never run or guardarDatosLogin has cleared the
     * file.
     */
    public static boolean comeFromSms(Context context){
        SharedPreferences preferences = context.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        return preferences.getBoolean("vieneSms",false );
    }

    public static void setComeFromSms(Context context, boolean vieneSms){
        SharedPreferences preferences = context.getSharedPreferences(nombreArchivo,Context.MODE_PRIVATE);
        SharedPreferences.Editor editorPrefs = preferences.edit();
        editorPrefs.putBoolean("vieneSms", vieneSms);
        editorPrefs.commit();
    }

}
