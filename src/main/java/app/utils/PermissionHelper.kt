/*
 * Checks and requests runtime permissions for an activity context, and shows one non-cancelable
 * dialog explaining why they are needed. hasPermissions and requestPermissions block the calling
 * thread until the Flowable finishes on the io scheduler. Results go back through
 * PermissionListener, and system grant results reach the activity under request code 1032.
 */
package app.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.Flowable

class PermissionHelper constructor(val context: Context, val permissionListener: PermissionListener) {

    /**
     * Kept so that a second showPermissionDialog call does nothing while the first dialog is still
     * showing.
     */
    var dialog: AlertDialog? = null

    interface PermissionListener {
        fun onSettingsRequested(isRequested: Boolean)

        fun onRequestResult(grantResults: IntArray)
    }

    // Returns true when every given permission is already granted
    fun hasPermissions(vararg permissions: String): Boolean {
        // any stops at the first denied permission, so the negation is true only when none is
        // denied; an empty argument list gives true.
        return !Flowable.fromArray(*permissions)
                .observeOn(SchedulerProvider.io())
                .any { permission: String? -> ContextCompat.checkSelfPermission(this.context, permission!!) != PackageManager.PERMISSION_GRANTED }
                .blockingGet()!!
    }

    fun requestPermissions(vararg permissions: String) {
        // With no arguments nothing happens and no listener is called.
        if (permissions.isNotEmpty()) {
            val list: List<String>? = Flowable.fromArray(*permissions)
                    .observeOn(SchedulerProvider.io())
                    .filter { permission: String? -> ContextCompat.checkSelfPermission(this.context, permission!!) != PackageManager.PERMISSION_GRANTED }
                    .toList()
                    .blockingGet()

            if (!list.isNullOrEmpty())
                // The context must be an AppCompatActivity or the cast throws ClassCastException;
                // only the permissions still denied are requested, and an empty list reports an
                // empty result array.
                ActivityCompat.requestPermissions(context as AppCompatActivity, list.toTypedArray(), 1032)
            else
                permissionListener.onRequestResult(intArrayOf())
        }
    }

    fun showPermissionDialog(openSettings: Boolean, permissions: Array<out String>) {
        if(dialog == null || !dialog!!.isShowing) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.permission_required)
            builder.setMessage(R.string.permission_required_common)
            builder.setCancelable(false)

            builder.setPositiveButton(R.string.ok) { _, _ ->
                if(!hasPermissions(*requiredPermissions)) {
                    if (!openSettings) {
                        requestPermissions(*permissions)
                    }
                    else {
                        // Opens the app details screen in system settings for the hard-coded
                        // package name, where the user can grant permissions by hand.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        val uri: Uri = Uri.fromParts("package", "com.zenrilin.tmf.smart_academy", null)
                        intent.data = uri
                        context.startActivity(intent)
                    }
                }
            }

            // Declining reports onSettingsRequested(true) to the listener.
            builder.setNegativeButton(R.string.no){ _, _ ->
                permissionListener.onSettingsRequested(true)
            }

            dialog = builder.show()
        }
    }

    companion object {
        val requiredPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        )
    }
}
