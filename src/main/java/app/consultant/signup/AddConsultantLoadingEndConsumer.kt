package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

class AddConsultantLoadingEndConsumer(private val viewModel: AddConsultantViewModel) :
    BiConsumer<Int, Throwable> {
    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param u the second input argument
     */
    override fun accept(t: Int?, u: Throwable?) {
        // Runs on success and on error alike, so loading always ends.
        viewModel.loadingState.value = LoadState.END
    }
}
