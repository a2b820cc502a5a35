/*
 * Posts a received Throwable's message, which may be null, to the view model's toastMessage,
 * swallowing any exception the post throws.
 */
package app.consultant.signup

import io.reactivex.functions.Consumer

internal class ErrorMessageConsumer<T>(private var viewModel: AddConsultantViewModel) : Consumer<T> {

    override fun accept(error: T) {
        error as Throwable
        try {
            viewModel.toastMessage.postValue(error.message)
        } catch (e: Exception) {
            //ignore
        }
    }

}
