/*
 * Passes binding events to LocationHandler: it stores the bound service and keeps serviceBound in
 * step with the connection.
 */
package app.location

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService

class LocationServiceConnection(private val handler: LocationHandler) : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName) {
        handler.locationService = null
        handler.serviceBound = false
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The binder must be LocationUpdatesService's LocationBinder, or this cast throws
        // ClassCastException.
        val binder = service as LocationUpdatesService.LocationBinder
        handler.locationService = binder.getLocationService()
        handler.serviceBound = true
    }
}
