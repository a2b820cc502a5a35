/*
 * Routes a click from one of the profile screen's buttons to its action, chosen by the integer
 * code given at construction. Codes 0 and 1 open a screen directly. Codes 2 and 3 read the current
 * profile from the host's view model and start a screen for a result. Code 4 shows a list dialog,
 * and code 5 checks permissions before opening an image picker.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity
import com.zenrilin.tmf.smart_academy.presentation.profile.help.HelpActivity
import app.locale.LanguageClickListener

/**
 * Click handler for the buttons of [ProfileActivity]; [action] selects which button it serves.
 */
class ProfileClickListener(val action: Int, val host: Any) :
    View.OnClickListener {

    /**
     * Every branch casts host to ProfileActivity, so a host of any other type fails with
     * ClassCastException at click time, not when the listener is built.
     */
    override fun onClick(view: View?) {
        // A code outside 0 to 5 reaches the else branch and throws NullPointerException on each
        // click.
        when (action) {
            0 -> {
                (host as ProfileActivity).startActivity(
                    Intent(
                        host.context,
                        ChangePasswordActivity::class.java
                    )
                )
            }
            1 -> {
                (host as ProfileActivity).startActivity(
                    Intent(
                        host,
                        HelpActivity::class.java
                    )
                )
            }
            2 -> {
                // This bare cast smart-casts host for the rest of the branch, so later members are
                // read without casting again.
                host as ProfileActivity
                val pair = host.viewModel?.profileLiveData?.value
                // Nothing opens until profileLiveData holds a value; if its first element is null
                // the extras are put as null.
                if (pair != null) {
                    // Both profile branches use request code 1287, so results from both screens
                    // come back under the same code.
                    host.startActivityForResult(
                        Intent(
                            host.context,
                            AddAccountDetailsActivity::class.java
                        ).putExtra("USER", pair.first?.user)
                            .putExtra(
                                "USER_PROFILE",
                                pair.first?.userProfile
                            ), 1287
                    )

                }
            }
            3 -> {
                host as ProfileActivity
                val pairValue = host.viewModel?.profileLiveData?.value
                // This branch differs from code 2 by also sending the profile's ID extra, read the
                // same way from the pair's first element.
                if (pairValue != null) {
                    host.startActivityForResult(
                        Intent(
                            host.context,
                            EditProfileActivity::class.java
                        ).putExtra("ID", pairValue.first?.id)
                            .putExtra("USER", pairValue.first?.user)
                            .putExtra(
                                "USER_PROFILE",
                                pairValue.first?.userProfile
                            ), 1287
                    )
                }
            }
            4 -> {
                host as ProfileActivity
                // The preferences value is read at click time and handed to LanguageClickListener
                // together with the host.
                val userPref = host.userPreferences.value
                val items = arrayListOf<CharSequence>()
                // The string array is copied into CharSequence items because setItems takes an
                // Array<CharSequence>.
                for (item in host.resources.getStringArray(R.array.manual)) items.add(item)
                val itemsArray: Array<CharSequence> = items.toTypedArray()
                AlertDialog.Builder(host)
                    .setItems(
                        itemsArray,
                        LanguageClickListener(userPref, host)
                    )
                    .create()
                    .show()
            }
            5 -> {
                host as ProfileActivity
                // The picker opens only when all three permissions are granted; if any is missing,
                // all three are requested.
                if (host.permissionHelper
                        .hasPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                ) {
                    com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(host)
                } else {
                    // This branch only asks for permissions and does not start the picker itself.
                    host.permissionHelper.requestPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }


}
