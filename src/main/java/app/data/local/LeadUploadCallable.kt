package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class LeadUploadCallable(private val leadHolder: LeadUploadScope, private val wrapper: NetworkWrapper) : Callable<NetworkWrapper> {
    /**
     * After a successful response, sets the lead's uploadStatus to 2 and saves it. A failed update
     * is logged and swallowed, and the wrapper is returned either way.
     */
    override fun call(): NetworkWrapper {
        if (wrapper.success == true) {
            try {
                leadHolder.entity.uploadStatus = 2
                leadHolder.repository.db.getConsultantDao().updateLeads(listOf(leadHolder.entity))
            } catch (e: Exception) {
                l0.a.a.d.g("Lead insert POST==" + leadHolder.entity)
                l0.a.a.d.h(e)
            }
        }
        return wrapper
    }

}
