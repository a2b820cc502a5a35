package com.google.android.gms.maps.model;

// STAND-IN for com.google.android.gms:play-services-maps: what a marker is built from.
public final class MarkerOptions {
    private LatLng position;
    private String title;

    /**
     * A null position is kept here; Maps throws IllegalArgumentException.
     */
    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
