/*
 * Shows each entry of the shared Singleton's DatosCompadreVO list as a map marker once the map
 * fragment delivers its GoogleMap asynchronously. Each marker is placed at the parsed X and Y
 * coordinates and titled with the advisor name. Its snippet is the seller line plus a
 * reverse-geocoded address. After each entry the camera is refitted to the markers added so far.
 * Leaving by back or destruction also finishes MiCompadreLoAyudaActivity through its static
 * actitityMiCompadreLoAyuda field.
 */
package com.minotix.dddedo.activities;

import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.minotix.dddedo.R;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.util.Tipografia;
import com.minotix.dddedo.vo.DatosCompadreVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapaCompadreActivity extends FragmentActivity implements OnMapReadyCallback{

    SupportMapFragment mapFragment;
    private GoogleMap mapaCompadre;
    /**
     * Holds every marker added in onMapReady; the camera bounds are built from these positions.
     */
    List<Marker> listaMacadores = new ArrayList<Marker>();

    /**Variable de instancia de Singleton*/
    private Singleton single = Singleton.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_compadre);
        fijarTipografiaEncabezado();

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map);
        // Markers can only be added after onMapReady receives the map, so all map work happens
        // there.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapaCompadre = googleMap;


        // The list is read from the Singleton, so it must be filled before the map is ready;
        // entries are handled in list order.
        ArrayList<DatosCompadreVO>  datosCompadreVOList = single.getDatosCompadreVOList();
        for (int i = 0; i < datosCompadreVOList.size(); i++) {


            try {
                // X is used as latitude and Y as longitude. A value Double.parseDouble cannot read
                // throws NumberFormatException, which skips that entry's marker with a toast and
                // moves on to the next entry.
                double coordenadaX = Double.parseDouble(datosCompadreVOList.get(i).getCoordenadaX());
                double coordenadaY = Double.parseDouble(datosCompadreVOList.get(i).getCoordenadaY());

                LatLng coordenadas = new LatLng(coordenadaX, coordenadaY);

                Log.e("TAG", "coordenadaX= "+coordenadaX+"coordenadaY= "+coordenadaY +
                        " Asesor= "+datosCompadreVOList.get(i).getNombreAsesor()+
                        " Vendedor="+datosCompadreVOList.get(i).getLineaVendedor());

                // The snippet runs a geocoder lookup for each marker. When no address is found,
                // the snippet is the seller line followed by a trailing space.
                Marker mrk = mapaCompadre.addMarker(new MarkerOptions()
                        .position(coordenadas)
                        .title(datosCompadreVOList.get(i).getNombreAsesor())
                        .snippet(datosCompadreVOList.get(i).getLineaVendedor()+" "+determinarDireccionCompadre(coordenadaX,coordenadaY))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.micomp_pin)));

                listaMacadores.add(mrk);
                // The map keeps one info window open at a time, so after the loop only the last
                // added marker's window stays shown.
                mrk.showInfoWindow();

            } catch (NumberFormatException exception) {
                Toast.makeText(this, "No es posible mostrar los compadres en este momento", Toast.LENGTH_LONG).show();
            }

            // Bounds are rebuilt after every entry, so the final camera move covers all markers.
            // They are skipped while no marker was added, e.g. when the first entry fails to parse,
            // as build() throws IllegalStateException when nothing was included.
            if (listaMacadores.isEmpty()) {
                continue;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : listaMacadores) {
                builder.include(marker.getPosition());
                Log.e("TAG", "posicion del marcador = "+marker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // Passing the screen size gives newLatLngBounds explicit dimensions; on a
            // 1080-pixel-wide screen the padding is 108 pixels.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.10); // offset from edges of the map 10% of screen
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
            mapaCompadre.animateCamera(cu);
        }
    }

    /**
     * Returns the first address line of the single best match from Geocoder.getFromLocation, which
     * blocks while it looks up. An empty result or an IOException gives an empty string.
     */
    public String determinarDireccionCompadre(double lat, double lon){
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
                return address;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void fijarTipografiaEncabezado() {
        TextView txtEcabezadoMapaCompadre = (TextView)findViewById(R.id.txtEcabezadoMapaCompadre);
        Typeface txtEcabezadoMapaCompadreFont= Tipografia.HelveticaNeueLight(getApplicationContext());
        txtEcabezadoMapaCompadre.setTypeface(txtEcabezadoMapaCompadreFont);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Relies on MiCompadreLoAyudaActivity having set its static actitityMiCompadreLoAyuda
     * reference before this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MiCompadreLoAyudaActivity.actitityMiCompadreLoAyuda.finish();
    }

    /**
     * Finishes the MiCompadreLoAyudaActivity screen as well, so back leaves both screens instead
     * of returning to it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MiCompadreLoAyudaActivity.actitityMiCompadreLoAyuda.finish();
        finish();
    }
}
