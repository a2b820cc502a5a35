/*
 * Maps an index to one of the four form EditTexts, so one class can serve as the lazy initializer
 * for every field.
 */
package com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile

import android.widget.EditText
import com.zenrilin.tmf.smart_academy.R

internal class EditTextLookup (
    private val index: Int,
    private val activity: EditProfileActivity
) : Function0<EditText?> {
    override fun invoke(): EditText? {
        // Index 0 is dob, 1 email, 2 mobile and 3 name. Any other value throws
        // NullPointerException.
        return when (index) {
            0->activity.findViewById<EditText>(R.id.edDob)
            1->activity.findViewById<EditText>(R.id.edEmail)
            2->activity.findViewById<EditText>(R.id.edMobile)
            3->activity.findViewById<EditText>(R.id.edName)
            else ->{throw  NullPointerException()}
        }
    }
}
