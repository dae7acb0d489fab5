/*
 * A client binds, takes the service from LocalBinder and calls requestLocationUpdates; from then
 * on each fused update overwrites the stored location, until onDestroy removes the callback.
 * onCreate builds the store and the client, so both exist before any bound caller can ask for
 * updates.
 */
package com.renterio.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helper.AlertDialogHelper;

/**
 * Bound service the login screen starts: it asks the fused location provider for updates and
 * keeps the last location, as "latitude,longitude", in the session store that the login request
 * reads it from.
 */
public class LocationUpdatesService extends Service {

    public static final String TAG = LocationUpdatesService.class.getSimpleName();
    public final IBinder binder = new LocalBinder();
    public FusedLocationProviderClient locationClient;
    public AlertDialogHelper preferences;

    /**
     * Only the newest location of each batch is kept, and a null one leaves the stored value as it
     * was; latitude 12.5 and longitude 77.25 are stored as "12.5,77.25".
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location != null) {
                preferences.setLocation(location.getLatitude() + "," + location.getLongitude());
            }
        }
    };

    /**
     * Lets a client in the same process reach the service object; onBind hands every caller this
     * one binder.
     */
    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new AlertDialogHelper(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops updates so the callback no longer writes to the store once the service is gone.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /**
     * Every 10 s (at most every 5 s) at high accuracy, delivered on the main thread.
     */
    public void requestLocationUpdates() {
        try {
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                    .setMinUpdateIntervalMillis(5000L)
                    .build();
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when location permission is missing; it is reported and no updates start.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
