/*
 * Callable that returns true when the host in app.online.host (default google.com) resolves, and
 * false when the lookup throws.
 */
package app.ui.base

import java.net.InetAddress
import java.util.concurrent.Callable

object NetworkCheck : Callable<Boolean> {

    override fun call(): Boolean {
        return try {
            !InetAddress.getByName(System.getProperty("app.online.host", "google.com")).equals("")
        } catch (e: Exception) {
            false
        }
    }
}
