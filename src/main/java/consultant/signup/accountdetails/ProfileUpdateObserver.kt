/*
 * Reacts to a profile-update response: success posts ProfileActivity as the navigation target, and
 * any other result posts the response's message for display.
 */
package consultant.signup.accountdetails

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity
import io.reactivex.functions.Consumer

internal class ProfileUpdateObserver(private val viewModel: ProfileViewModel) :
        Consumer<NetworkWrapper<Any>> {
    override fun accept(it: NetworkWrapper<Any>) {
        // success is compared with true, so a null success counts as failure.
        if (it.success == true) {
            viewModel.targetClass.postValue(ProfileActivity::class.java)
        } else {
            viewModel.message.postValue(it.message)
        }
    }
}
