package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

// STAND-IN for com.google.android.libraries.places:places (not served here).
public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
