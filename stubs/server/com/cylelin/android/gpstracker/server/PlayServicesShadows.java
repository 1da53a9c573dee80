// Stands in for Google Play services on the device that Robolectric stands for (it has none): the
// services are reported available, and the fused location follows the device's own GPS provider,
// which a test sets with Robolectric's shadowOf(LocationManager).simulateLocation(location).
// Use: @Config(shadows = {PlayServicesShadows.Availability.class, PlayServicesShadows.FusedLocation.class}).
package com.cylelin.android.gpstracker.server;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.reactivex.Observable;

public class PlayServicesShadows {

    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Always SUCCESS; the real GoogleApiAvailability returns an error code on a device
            // without Play services.
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(com.patloew.rxlocation.FusedLocation.class)
    public static class FusedLocation {
        @Implementation
        protected Observable<android.location.Location> updates(LocationRequest request) {
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            return Observable.create(emitter -> {
                LocationListener listener = emitter::onNext;
                // Reads only the request's interval and ignores its priority and displacement,
                // which the fused provider goes by.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener, Looper.getMainLooper());
                emitter.setCancellable(() -> manager.removeUpdates(listener));
            });
        }
    }
}
