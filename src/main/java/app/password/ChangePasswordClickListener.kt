/*
 * Starts a password change when the button is tapped. It reads the three password fields and runs
 * their validation on the IO scheduler. A subscriber then takes the result and either posts field
 * errors or calls the server. Nothing happens if the activity has no view model yet.
 */
package app.password

import android.view.View
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity
import app.utils.SchedulerProvider
import io.reactivex.Observable

class ChangePasswordClickListener(private val activity: ChangePasswordActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        ChangePasswordActivity.initialValue
        val model: ChangePasswordViewModel = activity.viewModel ?: return

        val currentPassword: String? = activity.oldPasswordInput?.text?.toString()
        val newPassword: String? = activity.newPasswordInput?.text?.toString()
        val confirmPassword: String? = activity.confirmPasswordInput?.text?.toString()

        val validation =
            Observable.fromCallable(PasswordValidationCallable(model, currentPassword, newPassword, confirmPassword))


         model.disposables.add( validation
            .subscribeOn(SchedulerProvider.io())

            .subscribe(
                PasswordResetSubscriber(model, currentPassword, newPassword, confirmPassword),
                ValidationErrorLogger.instance
            ))

    }

}
