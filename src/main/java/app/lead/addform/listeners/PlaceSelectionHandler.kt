/*
 * Reacts to the place-search widget on the map activity. On success it replaces all markers with
 * one for the chosen place, centres and zooms there, and routes marker taps back to the activity.
 * On failure it logs the status and starts its resolution when one exists.
 */
package app.lead.addform.listeners

import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.FindLocationOnMapActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import timber.log.Timber

class PlaceSelectionHandler(private val activity: FindLocationOnMapActivity): PlaceSelectionListener {
    override fun onError(status: Status) {

        Timber.d("isInterrupted=${(status.statusCode == CommonStatusCodes.INTERRUPTED)} Map Error===${status.statusMessage}")
        if (status.hasResolution()) {
            // The status code doubles as the request code, so the activity gets the same code back
            // in its result callback.
            status.startResolutionForResult(activity, status.statusCode)
        }
    }

    override fun onPlaceSelected(place: Place) {
        val name = place.name + " " + place.address
        val map = activity.mMap


        map.clear()
        // Throws if the place arrived without coordinates.
        val latLng = place.latLng!!
        val marker = MarkerOptions()
            .position(latLng)
            .title(name)
        map.addMarker(marker)
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f))
        // Taps on the marker go to the activity, which asks to confirm the place.
        map.setOnMarkerClickListener(activity)
    }
}
