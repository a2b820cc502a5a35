package app.lead.addform.listeners

import android.location.Location
import androidx.lifecycle.Observer
import timber.log.Timber

/**
 * Logs the device's location fixes while the map screen is shown.
 */
object LocationObserver : Observer<Location> {
    override fun onChanged(value: Location) {
        Timber.d("Location==$value")
    }
}
