/*
 * A base callback to subclass; its location handler does nothing unless overridden.
 */
package com.google.android.gms.location;

// STAND-IN for com.google.android.gms:play-services-location.
public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
