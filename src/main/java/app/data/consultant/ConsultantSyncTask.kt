/*
 * Saves one consultant by txnId: inserts when no stored row exists, updates when the stored one
 * differs by equals, otherwise does nothing.
 */
package app.data.consultant

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import timber.log.Timber
import java.util.concurrent.Callable

class ConsultantSyncTask(private val mapper: ConsultantSyncMapper, private val consultant: Consultant) : Callable<Any> {

    override fun call(): Any {
        // This lookup sits outside the try, so its exception reaches the Completable as an error.
        val existing = mapper.dao.findByTxnId(consultant.txnId)
        return try {
            // Insert when missing, update only when the stored row differs
            if (existing == null) {
                mapper.dao.insert(consultant)
            } else if (consultant != existing) {
                mapper.dao.update(consultant)
            } else {
                Unit
            }
        } catch (e: Exception) {
            // Insert and update failures are only logged; returning Unit lets the Completable
            // complete.
            Timber.e(e)
            Unit
        }
    }
}
