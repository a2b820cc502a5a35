/*
 * Takes local broadcasts that carry a location fix and posts the fix into the LocationHandler's
 * LiveData.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location

class LocationBroadcastReceiver(private val handler: LocationHandler): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts without the location extra are dropped, so the LiveData keeps its previous
        // fix.
        if (intent != null
            && intent.hasExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location")) {
            handler.locationLiveData.postValue(
                intent.getParcelableExtra<Location>("com.google.android.gms.location.sample.locationupdatesforegroundservice.location")
            )
        }
    }
}
