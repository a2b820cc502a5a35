/*
 * Restarts LocationHandler whenever location providers change, so the binding and GPS status
 * follow the user turning providers on or off.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import java.util.regex.Pattern

class ProviderChangeReceiver(private val handler: LocationHandler ): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action== null) return

        // The action constant is used as a regex that must match the whole action; other actions
        // are ignored.
        val actionPattern = Pattern.compile(LocationManager.PROVIDERS_CHANGED_ACTION)
        val match = actionPattern.matcher(intent.action)

        if (match.matches()) {
            handler.stop()
            // Restart so the new provider state is picked up
            handler.start()
        }

    }


}
