package app.consultant.signup

import io.reactivex.functions.Consumer

class AddConsultantErrorObserver(private val viewModel: AddConsultantViewModel) :
    Consumer<Throwable> {

    /**
     * Consume the given value.
     *
     * @param t the value
     * @throws Exception on error
     */
    override fun accept(t: Throwable) {
        // Setting a LiveData value off the main thread throws; that failure is swallowed and the
        // message is dropped.
        try {
            viewModel.toastMessage.value = t.message
        } catch (e: Exception) {

        }

    }
}
