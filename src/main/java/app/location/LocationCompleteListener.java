/*
 * Handles the result of a location task for LocationUpdatesService. A successful, non-null fix is
 * stored in the service's location field and broadcast within the app through
 * LocalBroadcastManager. A failure or empty result is only logged.
 */
package app.location;

import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationCompleteListener implements OnCompleteListener<Location> {

    public final LocationUpdatesService service;

    public LocationCompleteListener(LocationUpdatesService service) {
        this.service = service;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // getResult() throws on a failed task, so the success check must run first, and the &&
        // short-circuit keeps that order.
        if (task.isSuccessful() && task.getResult()!=null) {
            service.location = task.getResult();
            // Receivers must register for this exact action and read this exact extra key to get
            // the Location.
            Intent intent = new Intent("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast");
            intent.putExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location", service.location);
            LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
        } else {
            Log.w(LocationUpdatesService.TAG, "Failed to get location.");
        }
    }
}
