package com.google.android.gms.maps;

// STAND-IN for com.google.android.gms:play-services-maps.
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
