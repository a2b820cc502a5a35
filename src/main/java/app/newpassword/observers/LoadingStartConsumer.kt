package app.newpassword.observers

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import app.locale.LoadState

class LoadingStartConsumer(val viewModel: NewPasswordViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        // This runs on subscribe, on the io thread, so loading is posted before the request starts.
        viewModel.loadingState.postValue(
            LoadState.LOADING)
    }

}
