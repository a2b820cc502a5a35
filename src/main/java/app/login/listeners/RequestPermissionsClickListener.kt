/*
 * On click, asks the login activity's permission helper for every permission in
 * PermissionHelper.requiredPermissions, spread as varargs.
 */
package app.login.listeners

import android.view.View
import app.utils.PermissionHelper
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class RequestPermissionsClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.permissionHelper.requestPermissions(*PermissionHelper.requiredPermissions)
    }
}
