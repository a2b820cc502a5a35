package app.lead.addform.listeners

import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.functions.Consumer

/**
 * Stores the lead in the LeadEntity table, where the sync picks it up for upload (uploadStatus 0),
 * then tells the screen. Runs on the io thread, so the values are posted.
 */
class UpdateLeadConsumer<T>(private val model: LeadFormViewModel, private val lead: LeadEntity) : Consumer<LeadEntity> {
    override fun accept(t: LeadEntity) {
        model.dataRepository.getPrefs().getDatabase().getLeadDao().insertLead(lead)
        model.loadingState.postValue(LoadState.END)
        model.intToast.postValue(R.string.lead_saved)
        model.navigateAfterSave.postValue(true)
    }
}
