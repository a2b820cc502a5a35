/*
 * Callback fired when the user declines to enable location, so tracking stays off.
 */
package app.location

interface LocationStopListener {
    fun onLocationStopped()
}
