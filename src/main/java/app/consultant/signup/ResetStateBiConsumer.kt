/*
 * Ignores both arguments, clears the view model's temporary userCreate and userProfileCreate, then
 * posts END to loadingState.
 */
package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

internal class ResetStateBiConsumer<T1, T2>(private var viewModel: AddConsultantViewModel): BiConsumer<T1, T2> {

    override fun accept(t: T1,
                   t2: T2) {
        //clear temporary data
        viewModel.userCreate = null
        viewModel.userProfileCreate = null

        viewModel.loadingState.postValue(LoadState.END)
    }

}
