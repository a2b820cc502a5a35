/*
 * After a lead upload call, sets the entity's uploadStatus to 2 and updates that lead through the
 * lead DAO, but only when the response reports success.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable
import timber.log.Timber

class LeadUploadCallable(private val leadHolder: LeadUploadScope, private val wrapper: NetworkWrapper<Any>) : Callable<NetworkWrapper<Any>> {
    override fun call(): NetworkWrapper<Any> {
        if (wrapper.success == true) {
            // A failing update is logged and swallowed, so the wrapper is still returned and the
            // stream carries on.
            try {
                // Set on the held entity before the update, so it stays changed in memory even if
                // the update throws.
                leadHolder.entity.uploadStatus = 2
                leadHolder.repository.db.getLeadDao().updateLeads(listOf(leadHolder.entity))
            } catch (e: Exception) {
                Timber.d("Lead insert POST==" + leadHolder.entity)
                Timber.w(e)
            }
        }
        return wrapper
    }

}
