package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationServices;
import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.location.LocationHandler;

/** The forms' location: while a form holds LocationHandler started, the fixes of the bound service reach its LiveData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationTest {

    @Test
    public void aStartedHandlerBindsTheServiceAndReceivesItsFixesUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location("fused");
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(fix);
        // Robolectric hands a bound service's binder to the connection once it is told which one it is.
        LocationUpdatesService service = Robolectric.setupService(LocationUpdatesService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdatesService.class),
                service.onBind(new Intent(app, LocationUpdatesService.class)));

        LocationHandler handler = new LocationHandler(app, new androidx.lifecycle.MutableLiveData<>());
        handler.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handler.getServiceBound());
        assertEquals(12.9716, handler.getLocationLiveData().getValue().getLatitude(), 1e-9);
        assertEquals(77.5946, handler.getLocationLiveData().getValue().getLongitude(), 1e-9);

        handler.stop();
        assertFalse(handler.getServiceBound());
    }
}
