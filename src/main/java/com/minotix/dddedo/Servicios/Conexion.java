/*
 * Does blocking HTTP POST and GET calls with JSON bodies and returns the body as UTF-8 text. Every
 * URL first passes through url(), which can send the request to the server named in a system
 * property. An HTTP error status becomes an IOException carrying the status and body, so callers
 * only need one catch for network and server failures.
 */
package com.minotix.dddedo.Servicios;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Peticiones HTTP de los servicios. La propiedad del sistema "dddedo.servidor" (por ejemplo
 * http://127.0.0.1:8080), si existe, reemplaza esquema://host:puerto de cada URL de Constans y
 * deja host:puerto al inicio de la ruta, para que cada servicio conserve una ruta distinta.
 */
public class Conexion {

    public static final String SERVIDOR = "dddedo.servidor";
    /**
     * Groups: 1 is the scheme, 2 is the host, and 3 is the optional port; the match stops before
     * the first slash of the path.
     */
    private static final Pattern BASE = Pattern.compile("^(https?)://([^/:]+)(?::(\\d+))?");

    public static String url(String url) {
        String servidor = System.getProperty(SERVIDOR);
        Matcher m = BASE.matcher(url);
        // With no property, or a URL the pattern cannot match, the URL is returned unchanged.
        if (servidor == null || !m.find()) return url;
        String puerto = m.group(3) != null ? m.group(3) : (m.group(1).equals("https") ? "443" : "80");
        return servidor + "/" + m.group(2) + ":" + puerto + url.substring(m.end());
    }

    public static String post(String url, String json, String autorizacion) throws IOException {
        return peticion("POST", url, json, autorizacion);
    }

    public static String get(String url, String autorizacion) throws IOException {
        return peticion("GET", url, null, autorizacion);
    }

    private static String peticion(String metodo, String url, String json, String autorizacion) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url(url)).openConnection();
        // Waits up to 20 s to connect and 40 s between reads; a timeout surfaces as an
        // IOException.
        con.setConnectTimeout(20000);
        con.setReadTimeout(40000);
        con.setRequestMethod(metodo);
        con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // A null authorization sends no Authorization header at all; the PIN requests use this.
        if (autorizacion != null) con.setRequestProperty("Authorization", autorizacion);
        try {
            // GET passes a null body, so no output stream is opened and the request stays a plain
            // GET.
            if (json != null) {
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                os.write(json.getBytes("UTF-8"));
                os.close();
            }
            // Statuses of 400 and above are read from the error stream, which can be null; the
            // loop below checks for that.
            InputStream is = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1.
            for (int n; is != null && (n = is.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // For an error status, the body read above is put into the exception message.
            if (con.getResponseCode() >= 400) throw new IOException("HTTP " + con.getResponseCode() + " " + out.toString("UTF-8"));
            return out.toString("UTF-8");
        } finally {
            // Runs on both return and exception, so the connection is released either way.
            con.disconnect();
        }
    }
}
