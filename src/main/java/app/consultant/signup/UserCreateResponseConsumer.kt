package app.consultant.signup

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity

internal class UserCreateResponseConsumer<T>(private var viewModel: AddConsultantViewModel) :
    e0.a.t.d<T> {

    override fun a(value: T) {
        val response = value as NetworkWrapper
        // Success needs both success true and status 200. Any other status goes to the error path.
        if (response.success == true && response.status == 200) {

            //clear temporary data
            viewModel.userCreate = null
            viewModel.userProfileCreate = null

            // The 1 marks this path. RegistrationResultConsumer sends 0 for the same activity.
            viewModel.nextActivity.i(Pair(RegistrationDoneActivity::class.java, 1))
            return
        } else if(!response.error.isNullOrEmpty()) {
            l0.a.a.d.b("Error from Web User Create")
            viewModel.showValidationErrors(response.error)
        } else {
            l0.a.a.d.b("Error from Web User Create is Empty==${b0.w.a.t0(response.error)}")
        }
        // Every failure reaches this line, so the message shows after field errors too.
        viewModel.errorMessage.i(response.message)

    }

}
