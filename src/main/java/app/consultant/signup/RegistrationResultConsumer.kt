package app.consultant.signup

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity

internal class RegistrationResultConsumer<T>(private var viewModel: AddConsultantViewModel) : e0.a.t.d<T> {

    override fun a(value: T) {
        val response = value as NetworkWrapper
        // Unlike UserCreateResponseConsumer, userCreate data is not cleared here. The pair carries
        // 0.
        if (response.success == true && response.status == 200) {
            viewModel.nextActivity.i(Pair(RegistrationDoneActivity::class.java, 0))
            return
        } else if(!response.error.isNullOrEmpty()) {
            l0.a.a.d.b("Error from Web User Create")
            viewModel.showValidationErrors(response.error)
        } else {
            l0.a.a.d.b("Error from Web User Create is Empty==${b0.w.a.t0(response.error)}")
        }
        // Every failure ends here, and response.message may be null.
        viewModel.errorMessage.i(response.message)
    }

}
