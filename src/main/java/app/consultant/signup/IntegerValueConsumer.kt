package app.consultant.signup

internal class IntegerValueConsumer<T>(private var viewModel: AddConsultantViewModel) : e0.a.t.d<T> {

    override fun a(resultCode: T) {
        // A non-Int value fails the cast. null passes through.
        viewModel.resultCode.i(resultCode as Int?)
    }

}
