package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

// STAND-IN for com.google.android.gms:play-services-maps: a camera move (target, and zoom or null
// to keep the current zoom).
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
