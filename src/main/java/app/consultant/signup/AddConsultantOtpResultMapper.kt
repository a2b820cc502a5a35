package app.consultant.signup

import io.reactivex.functions.Function

class AddConsultantOtpResultMapper(private val viewModel: AddConsultantViewModel) :
    Function<Pair<Boolean, String>, Int> {

    // 1 when the OTP was accepted, 2 otherwise
    override fun apply(resultPair: Pair<Boolean, String>): Int {
        return if (resultPair.first) {
            viewModel.setStep(AddConsultantViewModel.STEP_REGISTER)
            1
        } else {
            // setStep and toastMessage both set LiveData values, so this must run on the main
            // thread.
            viewModel.toastMessage.value = resultPair.second
            2
        }
    }
}
