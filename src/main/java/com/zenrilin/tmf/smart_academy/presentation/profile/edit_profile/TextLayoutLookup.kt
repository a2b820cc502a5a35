/*
 * Counterpart of EditTextLookup for the TextInputLayout wrappers, using the same index order so
 * index n finds the layout around field n.
 */
package com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile

import com.zenrilin.tmf.smart_academy.R
import com.google.android.material.textfield.TextInputLayout

internal class TextLayoutLookup(
    private val index: Int,
    private val activity: EditProfileActivity
) : Function0<TextInputLayout?> {
    override fun invoke(): TextInputLayout? {
        // Any index outside 0 to 3 throws NullPointerException rather than returning null.
        return when (index) {
            0->activity.findViewById<TextInputLayout>(R.id.tilDob)
            1->activity.findViewById<TextInputLayout>(R.id.tilEmail)
            2->activity.findViewById<TextInputLayout>(R.id.tilMobile)
            3->activity.findViewById<TextInputLayout>(R.id.tilName)
            else ->{throw NullPointerException()}
        }
    }
}
