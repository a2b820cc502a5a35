package consultant.signup.accountdetails

import android.content.Intent
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity
import io.reactivex.functions.Consumer

/**
 * The sign-up sent from the account-details step: success opens RegistrationDoneActivity, which
 * goes on to the log-in (FROM_ADD_DETAILS); otherwise the server's message is shown.
 */
internal class SignUpResultObserver(private val activity: AddAccountDetailsActivity) :
        Consumer<NetworkWrapper<Any>> {
    override fun accept(it: NetworkWrapper<Any>) {
        if (it.success == true) {
            activity.startActivity(Intent(activity, RegistrationDoneActivity::class.java).putExtra("FROM_ADD_DETAILS", true))
            activity.finish()
        } else {
            activity.viewModel?.message?.postValue(it.message)
        }
    }
}
