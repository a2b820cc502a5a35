/*
 * Hands the completed user and profile requests to AddAccountDetailsActivity. It also resets the
 * step to STEP_DETAILS and finishes this activity so the flow continues there.
 */
package app.consultant.signup

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate

class AddConsultantNavigationObserver(private val activity: AddConsultantActivity) :
    Observer<Pair<UserCreate, UserProfileCreate>> {

    override fun onChanged(userPair: Pair<UserCreate, UserProfileCreate>) {
        activity.viewModel?.setStep(AddConsultantViewModel.STEP_DETAILS)
        activity.startActivity(
            Intent(activity.context, AddAccountDetailsActivity::class.java).apply {
                // Passing them as extras requires UserCreate and UserProfileCreate to be
                // Parcelable or Serializable, and the receiving screen must use the keys USER and
                // USER_PROFILE.
                putExtra("USER", userPair.first)
                putExtra("USER_PROFILE", userPair.second)
            })
        activity.finish()
    }
}
