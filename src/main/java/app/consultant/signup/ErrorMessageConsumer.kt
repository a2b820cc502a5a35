package app.consultant.signup

internal class ErrorMessageConsumer<T>(private var viewModel: AddConsultantViewModel) : e0.a.t.d<T> {

    override fun a(error: T) {
        // A non-Throwable value fails this cast, outside the try below.
        error as Throwable
        try {
            viewModel.errorMessage.i(error.message)
        } catch (e: Exception) {
            //ignore
        }
    }

}
