/*
 * Drives location tracking for a screen. It binds LocationUpdatesService when a usable provider is
 * on, and otherwise asks the user to enable GPS through a settings resolution dialog. Fixes arrive
 * as local broadcasts, which LocationBroadcastReceiver posts into locationLiveData.
 * ProviderChangeReceiver restarts tracking when providers change, and LocationServiceConnection
 * fills locationService and serviceBound. The context must be a FragmentActivity, the host must
 * forward onActivityResult, and stop() releases what start() set up.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import java.util.Random

class LocationHandler(val context: Context,val locationLiveData: MutableLiveData<Location> = MutableLiveData()) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private var locationStopListener: LocationStopListener? = null
    /**
     * Set from bindService's return value in start() and by LocationServiceConnection; stop()
     * unbinds only while it is true.
     */
    var serviceBound: Boolean = false
    /**
     * Null until the service connects and again after it disconnects; stop() uses it to halt
     * updates.
     */
    var locationService: LocationUpdatesService? = null
    private var gpsStatusListener: GpsStatusListener? = null
    private val locationReceiver = LocationBroadcastReceiver(this)
    private val providerChangeReceiver = ProviderChangeReceiver(this)
    private val serviceConnection = LocationServiceConnection(this)

    /**
     * Request code handed to startResolutionForResult; onActivityResult ignores every other code.
     */
    private val checkSettingsRequestCode = 998

    /**
     * Starts between 0 and 9 and is pre-incremented on each checkLocationSettings call, so a start
     * of 4 gives client ids 5, 6, 7 on successive calls.
     */
    private var requestCounter = Random().nextInt(10)

    private var apiClient: GoogleApiClient? = null

    fun setLocationStopListener(listener: LocationStopListener) {
        this.locationStopListener = listener
    }

    fun setGpsStatusListener(listener: GpsStatusListener) {
        this.gpsStatusListener = listener
    }

    /**
     * Binds when GPS is enabled, or when there is no GPS provider but the network provider is
     * enabled. A present but disabled GPS provider triggers the settings prompt instead, whose OK
     * result calls start() again. With no usable provider, nothing is bound and the listener is
     * not told.
     */
    fun start() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.allProviders.contains(LocationManager.GPS_PROVIDER)) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                serviceBound = context.bindService(
                    Intent(context, LocationUpdatesService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                gpsStatusListener?.onGpsStatusChanged(true)
            } else {
                checkLocationSettings()
            }
        } else if (locationManager.allProviders.contains(LocationManager.NETWORK_PROVIDER)
            && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            serviceBound = context.bindService(Intent(context, LocationUpdatesService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE)
            gpsStatusListener?.onGpsStatusChanged(true)
        }
        // Without fine location permission no receivers are registered, which is why stop()
        // tolerates unregistering receivers that were never added.
        if (ContextCompat.checkSelfPermission(context , Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return

        context.registerReceiver(providerChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        LocalBroadcastManager.getInstance(context).registerReceiver(
            locationReceiver,
            IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast")
        )
    }

    /**
     * RESULT_OK means the user enabled location in the resolution dialog, so start() runs again
     * and can now bind.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == checkSettingsRequestCode) {
            when(resultCode) {
                Activity.RESULT_OK -> {
                    start()
                }
                Activity.RESULT_CANCELED -> {
                    // On cancel, a non-dismissable warning is shown; its button re-opens the
                    // settings check and tells the stop listener that tracking is off.
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.warning)
                    builder.setMessage(R.string.gps_is_required_for_this_form)
                    builder.setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                        checkLocationSettings()
                        locationStopListener?.onLocationStopped()

                        dialogInterface.cancel()
                    }
                    // dialog is not cancelable
                    builder.setCancelable(false)
                    builder.show()
                }
            }
        }
    }

    fun stop() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, as after start() returns at the permission check.
            context.unregisterReceiver(providerChangeReceiver)
        } catch (e: IllegalArgumentException) {}

        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(locationReceiver)
        } catch (e: IllegalArgumentException) {}

        gpsStatusListener?.onGpsStatusChanged(false)
        // Does nothing if the service has not connected yet, since locationService is still null.
        locationService?.stopLocationUpdates()

        // serviceBound becomes true once bindService succeeds, before the connection arrives.
        if (serviceBound) {
            context.unbindService(serviceConnection)
            // Cleared so a later stop() does not unbind a second time, which would throw.
            serviceBound = false
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return

        // Clearing the client means the next checkLocationSettings builds a fresh one.
        apiClient?.disconnect()
        apiClient = null
    }

    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
        apiClient?.connect()
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    /**
     * The casts require context to be a FragmentActivity for enableAutoManage and an Activity for
     * the resolution, or they throw ClassCastException.
     */
    fun checkLocationSettings() {
        val builder = GoogleApiClient.Builder(context)
        // Each auto-managed client needs an id not already in use on the activity, hence the
        // pre-increment of requestCounter.
        builder.enableAutoManage(context as FragmentActivity, ++requestCounter, this)
        builder.addConnectionCallbacks(this)
        // register this as the connection failure listener
        builder.addOnConnectionFailedListener(this)
        builder.addApi(LocationServices.API)
        apiClient = builder.build()
        apiClient!!.connect()
        val locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Intervals of 30000 ms and 5000 ms only describe the settings needed; no updates are
        // requested here.
        locationRequest.setInterval((30 * 1000).toLong())
        locationRequest.setFastestInterval((5 * 1000).toLong())

        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(locationRequest)

        val locationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build()
        val result = LocationServices.SettingsApi.checkLocationSettings(apiClient!!, locationSettingsRequest)
        // Only a resolution-required status acts, by launching the system dialog whose answer
        // comes back through onActivityResult; success and all other statuses are ignored here.
        result.setResultCallback { it ->
            val status = it.status
            // 6: resolution required
            if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    status.startResolutionForResult(context as Activity, checkSettingsRequestCode)

                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
