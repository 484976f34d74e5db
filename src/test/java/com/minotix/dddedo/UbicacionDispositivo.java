package com.minotix.dddedo;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The fused location provider's part that needs the Play services app on a device: the screen's
 * request for updates is kept, so that a test hands its callback the device's position.
 */
@Implements(FusedLocationProviderClient.class)
public class UbicacionDispositivo {

    static LocationCallback callback;

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        UbicacionDispositivo.callback = callback;
        return Tasks.forResult(null);
    }
}
