package app.newpassword.observers

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import app.locale.LoadState

class LoadingStartConsumer(val viewModel: NewPasswordViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        // This runs on subscribe, so loading is set before the request starts.
        viewModel.loadState.value =
            LoadState.LOADING
    }

}
