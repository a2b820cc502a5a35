package app.lead.addform.listeners

import app.data.local.UserCheckStatus
import app.locale.LoadState
import io.reactivex.functions.Consumer

/**
 * Hands the duplicate-lead check's answer to the form and ends the loading state. Runs on the io
 * thread, so both values are posted.
 */
class NetworkStatusConsumer<T>(private val model: LeadFormViewModel) : Consumer<UserCheckStatus> {
    override fun accept(t: UserCheckStatus) {
        model.leadExists.postValue(t)
        model.loadingState.postValue(LoadState.END)
    }
}
