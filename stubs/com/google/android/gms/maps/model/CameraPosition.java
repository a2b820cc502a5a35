package com.google.android.gms.maps.model;

// STAND-IN for com.google.android.gms:play-services-maps: where the camera looks.
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Only target and zoom; the Maps class also carries tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
