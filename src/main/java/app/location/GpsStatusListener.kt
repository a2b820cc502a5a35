/*
 * Callback told when location tracking turns on (true) or off (false).
 */
package app.location

interface GpsStatusListener {
    fun onGpsStatusChanged(gpsOn: Boolean)
}
