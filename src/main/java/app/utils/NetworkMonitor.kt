/*
 * Tracks connectivity by listening for the connectivity-change broadcast and publishing online or
 * offline into connectionState. Events arrive only between registerNetworkListener and
 * unregisterNetworkListener, and they must be called in that order because unregistering a
 * receiver that was never registered throws.
 */
package app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

class NetworkMonitor(private val context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val connectionState = MutableLiveData<Boolean>()

    val networkReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
                // A missing ConnectivityManager or no active network counts as offline.
                val isOnline = connectivityManager?.activeNetworkInfo?.isConnected == true
                // only emit when the connection state actually changes
                if (connectionState.value != isOnline) {
                    // The value starts as null, so the first broadcast always emits.
                    connectionState.value = isOnline
                }
            }
        }
    }

    fun registerNetworkListener() {
        context.registerReceiver(networkReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    fun unregisterNetworkListener() {
        context.unregisterReceiver(networkReceiver)
    }
}
