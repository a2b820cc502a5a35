/*
 * Lazy initializer for the password fields: index 1 looks up edNewPassword and 0 looks up
 * edConfirmPassword. Any other index throws NullPointerException when invoked. The found view is
 * cast with as?, so a missing view, or one of another type, gives null.
 */
package com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zenrilin.tmf.smart_academy.R

class PasswordFieldProvider(val index: Int, val activity: NewPasswordActivity) :Function0<AppCompatEditText?>{
    override fun invoke(): AppCompatEditText? {
        val view:View? =
            when(index) {
                1 -> {
                    activity.findViewById(R.id.edNewPassword)
                }
                0 -> {
                    activity.findViewById(R.id.edConfirmPassword)
                }
                else -> throw NullPointerException()
            }
        return view as? AppCompatEditText
    }

}
