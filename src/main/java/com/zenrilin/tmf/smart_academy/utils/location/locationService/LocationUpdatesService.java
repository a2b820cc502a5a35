/*
 * Binding starts the updates and destroying the service stops them. In between, each non-null
 * location is kept in the location field and sent out through LocalBroadcastManager, which reaches
 * only receivers in this app's process.
 */
package com.zenrilin.tmf.smart_academy.utils.location.locationService;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import app.location.LocationCompleteListener;

/**
 * Bound service behind LocationHandler. While bound it receives fused location updates (every 30 s,
 * at most every 5 s, high accuracy, as LocationHandler's settings check asks) and broadcasts each
 * fix locally under the action and extra LocationBroadcastReceiver listens for.
 */
public class LocationUpdatesService extends Service {

    public static final String TAG = LocationUpdatesService.class.getSimpleName();

    /**
     * The action and the extra name are the contract with the receiving side: changing either
     * string here means changing it there too, or the broadcasts go unheard.
     */
    private static final String ACTION_BROADCAST =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";
    private static final String EXTRA_LOCATION =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";

    /** The last fix received; LocationCompleteListener writes it too. */
    public Location location;

    private final IBinder binder = new LocationBinder();
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    /**
     * One callback object serves the whole life of the instance, so the object removed in
     * stopLocationUpdates is the same one that was registered.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            onNewLocation(locationResult.getLastLocation());
        }
    };

    /**
     * Clients in the same process cast the IBinder they get on connection and call
     * getLocationService to reach this instance directly, for example to read location or to call
     * stopLocationUpdates.
     */
    public class LocationBinder extends Binder {
        public LocationUpdatesService getLocationService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = new LocationRequest();
        // Intervals are in milliseconds: 30 * 1000 = 30 000 ms between requested updates. The
        // fastest interval, 5 000 ms, caps how often updates arrive when another requester gets
        // them sooner.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // A one-off read of the last known location, handed to LocationCompleteListener
            // together with this service, so location can be set before the first update arrives.
            fusedLocationClient.getLastLocation().addOnCompleteListener(new LocationCompleteListener(this));
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission." + unlikely);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind registers the callback again, and a new request for the same callback replaces
        // the earlier one.
        requestLocationUpdates();
        return binder;
    }

    public void requestLocationUpdates() {
        try {
            // The main looper delivers the callbacks, so onNewLocation and the broadcast run on
            // the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission. Could not request updates. " + unlikely);
        }
    }

    public void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback before the service goes away, so the fused client stops calling
        // into a destroyed service.
        stopLocationUpdates();
        super.onDestroy();
    }

    private void onNewLocation(Location newLocation) {
        // A result with no location is dropped: the field keeps its previous value and nothing is
        // broadcast.
        if (newLocation == null) return;
        location = newLocation;
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, newLocation);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
