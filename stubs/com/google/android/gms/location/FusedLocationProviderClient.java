/*
 * Serves one process-wide fix, copied and stamped with the current time on each read, both to
 * last-location calls and to repeating updates driven by a looper.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// STAND-IN for com.google.android.gms:play-services-location (fused location cannot run here). The
// fix comes from a setting: the system property "standin.location" ("latitude,longitude") read at
// start, replaced by setMockLocation. Without a setting there is no fix: getLastLocation gives
// null and updates deliver nothing. As with the real client, location permission is required.
public class FusedLocationProviderClient {

    private static Location settingFix = fromSetting(System.getProperty("standin.location"));

    private final Context context;
    private final Map<LocationCallback, Runnable> updates = new HashMap<>();
    private final Map<LocationCallback, Handler> handlers = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Location fromSetting(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static synchronized Location currentFix() {
        if (settingFix == null) return null;
        Location fix = new Location(settingFix);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private void checkPermission() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(currentFix());
    }

    /** Delivers the current fix at once and then every request interval, on the given looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission();
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        // Only the interval is used: priority and fastest interval are ignored, unlike the real
        // client, and an interval of 0 or less becomes 1 ms.
        long interval = Math.max(request.getInterval(), 1L);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                Location fix = currentFix();
                if (fix != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                handler.postDelayed(this, interval);
            }
        };
        updates.put(callback, delivery);
        handlers.put(callback, handler);
        handler.post(delivery);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Runnable delivery = updates.remove(callback);
        Handler handler = handlers.remove(callback);
        if (delivery != null && handler != null) handler.removeCallbacks(delivery);
        return Tasks.forResult(null);
    }

    /** Replaces the setting the fixes come from (process-wide); null means no fix. */
    public Task<Void> setMockLocation(Location location) {
        synchronized (FusedLocationProviderClient.class) {
            settingFix = location == null ? null : new Location(location);
        }
        return Tasks.forResult(null);
    }
}
