/*
 * Shows a Google map of points found around the device, with those points fed into a marker
 * ClusterManager by a background search. onCreate builds the location request, checks the device's
 * location settings and subscribes to location updates, while the map loads asynchronously. Map
 * readiness and the first location fix can arrive in either order, so each checks for the other,
 * and the realizaPeticion flag lets only one of them start the search. The fields latitud and
 * longitud are the shared coordinates: location callbacks overwrite them, and the search and
 * camera moves read them. Tapping the gps card sets the flag again and repeats the whole setup, so
 * the next fix starts a fresh search.
 */
package com.minotix.dddedo.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.clustering.ClusterManager;
import com.minotix.dddedo.R;
import com.minotix.dddedo.Servicios.AsynkTaskItemsMapa;
import com.minotix.dddedo.interfaces.MapEfecty;
import com.minotix.dddedo.util.Singleton;
import com.minotix.dddedo.vo.DatosMapa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapaEfectyActivity extends FragmentActivity implements View.OnClickListener , OnMapReadyCallback, MapEfecty {

    private Singleton single = Singleton.getInstance();

    /**
     * Tags the permission request made from callCurrentLocation; onRequestPermissionsResult
     * matches this code to retry that method once access is granted.
     */
    private static final int REQUEST_PERMISSIONS_CURRENT_LOCATION_REQUEST_CODE = 35;

    SupportMapFragment mapFragment;
    private GoogleMap mapa;
    List<Marker> listaMacadores = new ArrayList<>();
    private ClusterManager< DatosMapa > mClusterManager;

    private ProgressDialog progressDialog;
    /**
     * Starting coordinates, used by camera moves and searches until a location callback or
     * getLastLocation overwrites them.
     */
    double longitud = -74.1037;
    double latitud = 4.653427;

    Location location = null;
    Location currentLocation = null;

    /**
     * True while a search is still owed for the current request. It is cleared just before a
     * search starts and set again only by the gps card.
     */
    private boolean realizaPeticion = true;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * In milliseconds, as setInterval expects, so 30 * 1000 asks for an update about every 30
     * seconds.
     */
    protected static long MIN_UPDATE_INTERVAL = 30 * 1000;
    private static final int REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE = 33;
    private static final int REQUEST_PERMISSIONS_LAST_LOCATION_REQUEST_CODE = 34;
    /**
     * Filled only by getLastLocation when the provider returns a cached fix.
     */
    protected Location mLastLocation;

    private CardView gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_mapa_efecty );
        progressDialog = new ProgressDialog( this );
        gps = (CardView)findViewById(R.id.gps);
        gps.setOnClickListener(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById( R.id.map);
        mapFragment.getMapAsync( this );

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // Order matters: the other two calls read locationRequest, which stays null until
        // checkForLocationRequest has run.
        checkForLocationRequest();
        checkForLocationSettings();
        callCurrentLocation();
    }

    @Override
    public void onMapReady(GoogleMap googleMap ) {
        mapa = googleMap;

        // Fixed starting view at zoom 6, shown before any location is known.
        mapa.moveCamera( CameraUpdateFactory.newLatLngZoom(new LatLng(4.5980772, -74.0761028), 6.0f));

        // The cluster manager exists only from here on, so searches wait until the map is
        // ready.
        mClusterManager = new ClusterManager<>( MapaEfectyActivity.this, mapa );
        // The cluster manager, as camera-idle listener, regroups markers each time the camera
        // stops moving.
        mapa.setOnCameraIdleListener( mClusterManager );

        // Covers the case where the first fix arrived before the map: the location callback
        // skipped the search because mClusterManager was still null.
        if (realizaPeticion && currentLocation != null) {
            realizaPeticion = false;
            realizaBusquedaPuntos();
        }
    }

    /**
     * Reverse-geocodes to at most one result and returns its first address line. It returns an
     * empty string both when nothing matches and when the lookup throws IOException.
     */
    public String determinarDireccion(double lat, double lng) {
        Geocoder geocoder;
        List<Address> direcciones;
        geocoder = new Geocoder(MapaEfectyActivity.this, Locale.getDefault());

        try {
            direcciones = geocoder.getFromLocation(lat, lng, 1);

            // No address found for these coordinates
            if (direcciones == null || direcciones.isEmpty()) {
                return "";
            }

            String direccion = direcciones.get(0).getAddressLine(0);
            return direccion;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

    @Override
    public void showProgressDialog() {
        // Skips the dialog once the activity is finishing, because its window is being torn down.
        if( !isFinishing() ){
            progressDialog.setMessage(MapaEfectyActivity.this.getResources().getString(R.string.msgProgressDialog) );
            progressDialog.show();
            // Not cancelable, so the dialog stays up until dismissProgressDialog is called.
            progressDialog.setCanceledOnTouchOutside( false );
            progressDialog.setCancelable( false );
        }
    }

    @Override
    public void dismissProgressDialog() {
        if( progressDialog != null && progressDialog.isShowing() ){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive the activity window, then stops updates
        // so the callback no longer writes into this destroyed activity.
        dismissProgressDialog();
        if (locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    public void callCurrentLocation() {

        try{

            // Continues if either fine or coarse access is granted. Only when both are denied does
            // it ask for permission and return; the grant later calls this method again.
            if (ActivityCompat.checkSelfPermission( MapaEfectyActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    MapaEfectyActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED  ) {

                requestPermissions(REQUEST_PERMISSIONS_CURRENT_LOCATION_REQUEST_CODE);

                return;
            }

            // Removes the earlier subscription so repeated calls, for example from the gps card,
            // do not stack several callbacks.
            if (locationCallback != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = new LocationCallback(){
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            // A result can batch several fixes; only the newest is kept.
                            currentLocation = locationResult
                                    .getLastLocation();

                            String location = "Current Location Latitude is "
                                    + currentLocation.getLatitude() + "\n"
                                    + "Current location Longitude is "
                                    + currentLocation.getLongitude();

                            // These overwrite the shared coordinates that realizaBusquedaPuntos
                            // and the camera methods read.
                            longitud = currentLocation.getLongitude();
                            latitud = currentLocation.getLatitude();

                            // Search for points only once per request
                            if (realizaPeticion && mClusterManager != null){

                                realizaPeticion = false;

                                realizaBusquedaPuntos();
                            }
                        }
                    };
            // Looper.myLooper() is the calling thread's looper. The callers here run on the main
            // thread, so callbacks arrive there too.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void getLastLocation() {

        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A failed task or a null result, meaning no cached fix, leaves latitud
                        // and longitud unchanged.
                        if (task.isSuccessful() && task.getResult() != null) {
                            mLastLocation = task.getResult();
                            latitud = mLastLocation.getLatitude();
                            longitud = mLastLocation.getLongitude();
                        }
                    }
                });
    }

    /**
     * Asks only for coarse location, which is enough for the either-or check in
     * callCurrentLocation.
     */
    private void startLocationPermissionRequest(int requestCode) {
        ActivityCompat.requestPermissions(MapaEfectyActivity.this,
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                requestCode);
    }

    private void requestPermissions(int requestCode) {

        // Both branches request the permission. The only difference is that a toast explains the
        // need first when the system says a rationale is due.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale( MapaEfectyActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // When a rationale should be shown, a short message is displayed before the request.
        if (!shouldProvideRationale) {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            startLocationPermissionRequest(requestCode);

        } else {
            Toast.makeText(MapaEfectyActivity.this, "Location permission is needed to show nearby points.", Toast.LENGTH_LONG).show();
            startLocationPermissionRequest(requestCode);
        }
    }

    @SuppressLint("RestrictedApi")
    public void checkForLocationRequest(){
        // Balanced power accuracy at the 30 second interval; the settings check and the update
        // subscription both use this object.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(MIN_UPDATE_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void checkForLocationSettings(){

        try{

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            builder.addLocationRequest(locationRequest);

            // Asks Play services whether the device's current location settings can satisfy
            // locationRequest.
            Task<LocationSettingsResponse> locationSettingsResponseTask = LocationServices.getSettingsClient(MapaEfectyActivity.this)
                    .checkLocationSettings(builder.build());

            locationSettingsResponseTask.addOnSuccessListener(MapaEfectyActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                }
            });

            locationSettingsResponseTask.addOnFailureListener(MapaEfectyActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failures from this task are expected as ApiException, whose status code
                    // picks the branch below.
                    int statusCode = ((ApiException) e).getStatusCode();

                    switch (statusCode){
                        // The user can fix the settings: a system dialog is shown, tagged with
                        // request code 33.
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            ResolvableApiException apiException = (ResolvableApiException) e;
                            try {
                                apiException.startResolutionForResult(
                                        MapaEfectyActivity.this,
                                        REQUEST_PERMISSIONS_LOCATION_SETTINGS_REQUEST_CODE
                                );
                            } catch (IntentSender.SendIntentException ex) {
                                ex.printStackTrace();
                            }
                            break;

                        // The settings cannot be changed on this device, so only a toast is shown.
                        // Any other status code is ignored.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Toast.makeText(MapaEfectyActivity.this, "Setting change is not available.Try in another device.", Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Needs onMapReady to have run, because mapa is assigned there. It moves to the current
     * coordinates at zoom 6 and animates to the same target.
     */
    public void ubicacionActual(){

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitud, longitud), 6.0f);
        mapa.moveCamera(update);
        mapa.animateCamera(update);

        Log.i("TAG", "ubicacionActual: "+latitud + " "+ longitud);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults array means the user dismissed the dialog without choosing.
        if (requestCode == REQUEST_PERMISSIONS_LAST_LOCATION_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i("TAG", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                getLastLocation();
            }
        }

        // On a grant the location subscription is retried. A denial leaves the screen on its
        // default or last coordinates.
        if (requestCode == REQUEST_PERMISSIONS_CURRENT_LOCATION_REQUEST_CODE){
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            {
                callCurrentLocation();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        googleApiAvailability.isGooglePlayServicesAvailable( MapaEfectyActivity.this );
    }

    @Override
    public void changeCamera(ClusterManager<DatosMapa> mClusterManager) {
        moveCamera1( latitud, longitud, 15f );
    }

    private void moveCamera1(double latitud, double longitud, float zoom) {
        // The parameters shadow the fields of the same name. The cluster manager field is
        // registered again as the idle listener before the camera moves.
        mapa.setOnCameraIdleListener( mClusterManager );

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom( new LatLng(latitud, longitud), zoom );

        mapa.moveCamera(update );
        mapa.animateCamera( update );
    }

    private void realizaBusquedaPuntos(){
        // Both callers run this only after checking that mClusterManager exists. The coordinates
        // are passed longitude first, in the order the constructor takes them.
        AsynkTaskItemsMapa asynkTaskItemsMapa = new AsynkTaskItemsMapa( MapaEfectyActivity.this, mClusterManager, this,
                longitud, latitud );
        asynkTaskItemsMapa.execute();
    }

    @Override
    public void onClick(View v) {
        if (v == gps){
            // Sets the one-search flag again and repeats the onCreate setup, so the next fix
            // starts a new search.
            realizaPeticion = true;
            checkForLocationRequest();
            checkForLocationSettings();
            callCurrentLocation();
        }
    }
}
