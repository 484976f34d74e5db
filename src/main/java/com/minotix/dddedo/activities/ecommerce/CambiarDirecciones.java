/*
 * Lets the user correct a delivery address on a map and send it to the server. onCreate reads the
 * address and coordinate strings from the intent extras and requests the map; onMapReady parses
 * those strings, places a draggable marker and registers the drag listener. The marker can then
 * move by dragging, by geocoding the text field, or by GPS fixes, and each path rewrites the
 * shared latitud/longitud strings. The confirm button serializes those strings, plus the address
 * and detail text, to JSON and hands it to an async task that reports back through retornoPedido.
 * The geocoder is created in onMapReady, so the geocoding paths rely on the map having loaded
 * first.
 */
package com.minotix.dddedo.activities.ecommerce;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskDireccionPedidosActualizar;
import com.minotix.dddedo.interfaces.InterfaceDireccion;
import com.minotix.dddedo.pojo.DireccionPedidosVO;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;
import com.minotix.dddedo.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CambiarDirecciones extends AppCompatActivity implements View.OnClickListener , GoogleMap.OnMarkerDragListener, OnMapReadyCallback, InterfaceDireccion {

    Button btConfirmar,button_ubicacion;
    EditText textDireccion,editDetallesDir;
    ImageView imageBuscador;
    /**
     * Coordinates are kept as strings because that is what the confirm step sends. They start as
     * the intent extras and are overwritten by search, drag and GPS updates.
     */
    String direccion = null,longitud = null, latitud = null;
    /**
     * Numeric copies of the starting coordinates, set only in onMapReady when both strings parse;
     * later moves do not update them.
     */
    Double latitudP = 0.0, longitudP = 0.0;

    private Geocoder geocoder;
    private List<Address> addresses;
    private Location currentLocation;
    /**
     * The manager and listener are kept as fields so that onDestroy and a repeated location
     * request can unregister the previous listener.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    private GoogleMap mMap;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambiar_direcciones);

        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            direccion = extras.getString("direccionPedido");
            longitud = extras.getString("longitudPedido");
            latitud = extras.getString("latitudPedido");
        }

        // Only fields marked with @Expose in DireccionPedidosVO end up in the JSON that is sent.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_pedidos_fragment);
        // The map arrives later in onMapReady; mMap stays null until then.
        supportMapFragment.getMapAsync(this);

        textDireccion = findViewById(R.id.textDireccionP);
        editDetallesDir = findViewById(R.id.editDetallesDir);
        imageBuscador = findViewById(R.id.imageBuscador);
        btConfirmar = findViewById(R.id.btConfirmar);
        button_ubicacion = findViewById(R.id.button_ubicacion);

        button_ubicacion.setVisibility(View.VISIBLE);
        button_ubicacion.setOnClickListener(this);
        imageBuscador.setOnClickListener(this);
        btConfirmar.setOnClickListener(this);
        textDireccion.setText(direccion);
    }

    @Override
    protected void onDestroy() {
        // Updates are only requested after the location button is pressed, hence the null checks;
        // removing the listener stops GPS callbacks from reaching a destroyed activity.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        super.onDestroy();
    }

    /**
     * Looks up a drawable by its resource name, decodes it and scales it to exactly width by
     * height pixels without filtering.
     */
    public Bitmap resizeMapIcons(String iconName, int width, int height){
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(),getResources().getIdentifier(iconName, "drawable", getPackageName()));
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
        return  resizedBitmap;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        geocoder = new Geocoder(this, Locale.getDefault());

        boolean esNumerico = isNumeric(latitud);
        boolean esNumerico1 = isNumeric(longitud);

        // Both strings must parse; if either is null or malformed, only a toast appears and the
        // map stays without a marker or drag listener.
        if(esNumerico && esNumerico1) {
            latitudP = Double.valueOf(latitud);
            longitudP = Double.valueOf(longitud);

            agregarMarcador(new LatLng(latitudP, longitudP));
            mMap.setOnMarkerDragListener(this);

        }else{
            Toast.makeText(this, "Direccion no valida. Contacte a servicio al cliente", Toast.LENGTH_LONG).show();
        }
    }

    public void obtenerUbicacion(){
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Returns silently when neither fine nor coarse location permission is granted; nothing
        // here asks for it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mMap.setMyLocationEnabled(true);
        // Shows the blue my-location dot but hides its built-in button, because button_ubicacion
        // triggers this instead.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Drops the previous listener so repeated button presses do not stack several GPS
        // subscriptions.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // GPS only, with updates at least 40000 ms apart and after at least 10 m of movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,40000,10,
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(@NonNull final Location location) {
                        final double longitude=location.getLongitude();
                        final double latitude=location.getLatitude();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LatLng latLng = new LatLng(latitude,longitude);
                                agregarMarcador(latLng);

                                try {
                                    // Reverse-geocodes only the top result. On failure the text
                                    // keeps its old value, but the coordinates below are still
                                    // replaced.
                                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    addresses = null;
                                }

                                if (addresses != null && !addresses.isEmpty()) {
                                    String calleNumero = addresses.get(0).getAddressLine(0);
                                    textDireccion.setText(calleNumero);
                                }

                                longitud = String.valueOf(longitude);
                                latitud = String.valueOf(latitude);
                            }
                        });
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
    }

    /**
     * Accepts anything Double.valueOf parses, such as "4.6", "-74.1" or "1e3"; returns false for
     * null instead of throwing.
     */
    private static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            Double.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void agregarMarcador(LatLng latLng) {
        CameraUpdate miUbicacion = CameraUpdateFactory.zoomTo(18);

        // Clearing first means at most one marker is ever on the map.
        mMap.clear();

        mMap.addMarker(new MarkerOptions().
                position(latLng).
                icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("senhal", 115, 150))).draggable(true));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Moves the camera instantly to the point, then animates the zoom to level 18.
        mMap.animateCamera(miUbicacion);
    }

    /**
     * Forward-geocodes the typed text and keeps only the best match. This updates the coordinates
     * and marker but leaves the typed text as entered. An IOException leaves the list null, which
     * ends in the no-match toast.
     */
    public void buscarDireccion(String buscarStr) {
        List<Address> addressesB = null;
        try {
            addressesB = geocoder.getFromLocationName(buscarStr, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addressesB != null && addressesB.size() != 0) {
            latitud = String.valueOf(addressesB.get(0).getLatitude());
            longitud = String.valueOf(addressesB.get(0).getLongitude());

            agregarMarcador(new LatLng(addressesB.get(0).getLatitude(), addressesB.get(0).getLongitude()));
        } else {
            Toast.makeText(this, "No se encontraron coincidencias", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Uses the marker's final position once dragging stops. As with GPS updates, a failed
        // lookup leaves the old text beside the new coordinates.
        double lng=marker.getPosition().longitude;
        double lat=marker.getPosition().latitude;

        try {
            addresses = geocoder.getFromLocation(lat,lng,1);
        } catch (IOException e) {
            e.printStackTrace();
            addresses = null;
        }

        if (addresses != null && !addresses.isEmpty()) {
            String calleNumero = addresses.get(0).getAddressLine(0);

            textDireccion.setText(calleNumero);
        }

        longitud = String.valueOf(lng);
        latitud = String.valueOf(lat);
    }

    @Override
    public void onClick(View view) {
        if(view==imageBuscador){
            buscarDireccion(textDireccion.getText().toString());
        }

        if(view== btConfirmar){
            DireccionPedidosVO direccionPedidosVO = new DireccionPedidosVO();

            direccionPedidosVO.setMsisdn(SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
            // Street text and details are joined with a single space, so empty details leave a
            // trailing space.
            direccionPedidosVO.setAddress(textDireccion.getText().toString()+" "+editDetallesDir.getText().toString());
            // These are whatever the last move set, or the original extras if the marker never
            // moved.
            direccionPedidosVO.setLatitude(latitud);
            direccionPedidosVO.setLongitude(longitud);

            String json = gson.toJson(direccionPedidosVO);
            System.out.println(json);

            if(Utils.haveInternet(this)){
                // The activity is passed both as context and as the InterfaceDireccion callback
                // that receives retornoPedido.
                new AsyncTaskDireccionPedidosActualizar(this, json, this).execute();
            }else{
                Utils.toastNoInternet(this);
            }
        }

        if(view == button_ubicacion) {
            // If location is off, the settings dialog is shown instead; the user must press the
            // button again after enabling it.
            boolean isGPSActived = checkIfGPSIsEnable();
            if (!isGPSActived) {
                showAlert();
            } else {
                obtenerUbicacion();
            }
        }
    }

    @Override
    public void retornoPedido(Boolean flag) {
        // Only a successful update closes the screen; on failure the user stays here and can
        // retry.
        if(flag){
            Toast.makeText(this, "Direccion actualizada correctamente", Toast.LENGTH_LONG).show();
            finish();
        }else{
            Toast.makeText(this, "No se pudo actualizar la direccion", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Method to check if GPS is enabled in the device
     */
    private boolean checkIfGPSIsEnable(){
        // Any location mode other than LOCATION_MODE_OFF, including battery-saving modes, counts
        // as enabled. A missing setting counts as disabled.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        }catch (Settings.SettingNotFoundException e){
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
    /**
     * The positive button opens the system location settings; the negative button just closes the
     * dialog.
     */
    private void showAlert(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Su ubicación esta desactivada.\npor favor active su ubicación ")
                .setPositiveButton("Configuración de ubicación", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancelar",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }
}
