/*
 * Lets the user pick a location on a Google map and confirm it before it is handed back to the
 * lead form. onCreate wires the map fragment, which calls onMapReady asynchronously, a Places
 * autocomplete box whose picks go to PlaceSelectionHandler, and an observer on the
 * LocationHandler's live location. Tapping a marker converts its position into an
 * AddLeadFormActivity.LocalPlace and opens a Yes/No dialog, and Yes hands the place to
 * PlaceResultClickListener. Location tracking is started in onResume and stopped in onPause, and
 * its listeners are attached in onStart.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.add_lead

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zenrilin.tmf.smart_academy.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment

import app.location.GpsStatusListener
import app.location.LocationHandler
import app.location.LocationStopListener
import unnamed.DismissDialogListener
import app.lead.addform.listeners.LocationObserver
import app.lead.addform.listeners.PlaceResultClickListener
import app.lead.addform.listeners.PlaceSelectionHandler

import java.util.Locale
import timber.log.Timber

class FindLocationOnMapActivity : AppCompatActivity(), OnMapReadyCallback, LocationStopListener, GpsStatusListener,
    GoogleMap.OnMarkerClickListener {
    /**
     * Resolves to the activity itself, so dialogs and the LocationHandler get an activity context
     * rather than the application context.
     */
    private val contextLazy: Context by lazy { this }
    /**
     * Built on first access; after that, the start, stop, listener and result calls all reach the
     * same instance.
     */
    private val locationHandlerLazy: LocationHandler? by lazy { LocationHandler(context) }
    /**
     * Only compared in onActivityResult to pick out the results that this code looks at.
     */
    private val placeRequestCode = 1931
    /**
     * Set only in onMapReady, so reading it before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMap: GoogleMap

    val context: Context
        get() = contextLazy
    val locationHandler: LocationHandler?
        get() = locationHandlerLazy

    /**
     * Returning true consumes the tap, so the map's default marker behaviour (info window, camera
     * move) does not run; any exception while building the place is logged and swallowed, and the
     * tap is still consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            // Coordinates are stored as Double.toString text, e.g. 12.9716 becomes "12.9716".
            val localLocation = AddLeadFormActivity.LocalLocation(
                marker.position.latitude.toString(),
                marker.position.longitude.toString()
            )

            val localPlace = AddLeadFormActivity.LocalPlace(marker.title, localLocation)
            showLocationConfirmation(localPlace)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return true
    }

    /**
     * The location permission must already be granted when this runs, because enabling the
     * my-location layer needs it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        try {
            googleMap.setMyLocationEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            // A minimum zoom of 10 stops the user from zooming out beyond city-level views.
            mMap.setMinZoomPreference(10.0f)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Every result is forwarded to the LocationHandler first, whatever its request code; after
     * that, only an OK result with non-null data for placeRequestCode is logged.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationHandler?.onActivityResult(requestCode, resultCode)
        if (requestCode == placeRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Timber.d("Data==${data}")

                }

            }

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before either fragment is looked up by id, or findFragmentById
        // returns null and the cast throws.
        setContentView(R.layout.activity_find_location_on_map)

        val mapFragment: SupportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

// Initialize the SDK
        if (!Places.isInitialized()) {
            // The isInitialized check keeps Places from being initialized again each time the
            // activity is recreated.
            Places.initialize(applicationContext, getString(R.string.google_place_key), Locale.US)
        }

// Initialize the AutocompleteSupportFragment.
        val autocompleteFragment = supportFragmentManager.findFragmentById(
            R.id.place_autocomplete_fragment
        ) as AutocompleteSupportFragment

        // Only the name, address and coordinates are requested, so only these fields are filled on
        // the selected Place.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
        )

        autocompleteFragment.setOnPlaceSelectedListener(
            PlaceSelectionHandler(
                this
            )
        )

        //observing current lcoation
        locationHandler?.locationLiveData?.observe(this, LocationObserver)
        // Leaving the screen without another setResult call reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)

    }


    public override fun onDestroy() {
        super.onDestroy()

    }

    public override fun onPause() {
        // Updates are stopped before super.onPause, so they run only while the screen is in the
        // foreground.
        locationHandler?.stop()
        super.onPause()
    }

    override fun onResume() {
        locationHandler?.start()
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
        // The listeners are registered in onStart, so they are in place before onResume calls
        // start.
        locationHandler?.setGpsStatusListener(this)
        locationHandler?.setLocationStopListener(this)
    }

    /**
     * The message is the question text followed by a space and the place address.
     */
    fun showLocationConfirmation(localPlace: AddLeadFormActivity.LocalPlace) {
        AlertDialog.Builder(context).run {

            setTitle(R.string.is_location_correct)
                .setMessage(
                    this@FindLocationOnMapActivity.context.resources.getString(R.string.is_location_correct) + " " + localPlace.address
                )
                .setPositiveButton(
                    R.string.yes,
                    PlaceResultClickListener(
                        this@FindLocationOnMapActivity,
                        localPlace
                    )
                )
                .setNegativeButton(R.string.no, DismissDialogListener.DISMISS_PRIMARY)
                .show()
        }
    }

    override fun onLocationStopped() {

    }

    override fun onGpsStatusChanged(gpsStatus: Boolean) {
    }
}
