package app.location;

import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService;

import j.e.a.b.m.j_2;

public class LocationCompleteListener implements j.e.a.b.m.e<Location> {

    public final LocationUpdatesService service;

    public LocationCompleteListener(LocationUpdatesService service) {
        this.service = service;
    }

    @Override
    public void onComplete(j_2<Location> task) {
        // Only a successful task with a non-null result updates service.location and broadcasts
        // it. Otherwise only a warning is logged and the previous location stays.
        if (task.o() && task.l()!=null) {
            service.location = task.l();
            Intent intent = new Intent("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast");
            intent.putExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location", service.location);
            b0.r.a.a.a(service.getApplicationContext()).b(intent);
        } else {
            Log.w(LocationUpdatesService.TAG, "Failed to get location.");
        }
    }
}
