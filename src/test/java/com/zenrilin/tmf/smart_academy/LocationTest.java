/*
 * Grants fine location permission through Robolectric and sets a device location with AppDriver.
 * It then starts a LocationHandler on the application and idles the main looper. The test checks
 * that the handler reports a bound service and that its LiveData holds exactly that fix. Finally
 * it checks that stop clears the bound flag.
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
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
        AppDriver.deviceLocation(12.9716, 77.5946);

        LocationHandler handler = new LocationHandler(app, new androidx.lifecycle.MutableLiveData<>());
        handler.start();
        // Idling runs the callbacks queued on the main looper, such as the binding and the posted
        // fix, so the asserts below see them.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handler.getServiceBound());
        // The 1e-9 tolerance means the fix must carry the same coordinates that were set, not a
        // rounded or different location.
        assertEquals(12.9716, handler.getLocationLiveData().getValue().getLatitude(), 1e-9);
        assertEquals(77.5946, handler.getLocationLiveData().getValue().getLongitude(), 1e-9);

        // No looper idle follows stop, so the bound flag must already be false when stop returns.
        handler.stop();
        assertFalse(handler.getServiceBound());
    }
}
