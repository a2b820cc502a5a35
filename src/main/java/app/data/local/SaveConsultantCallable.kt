package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import java.util.concurrent.Callable
import timber.log.Timber

class SaveConsultantCallable(val owner: ConsultantMapper<*, *>, val consultant: Consultant) : Callable<NetworkWrapper<Any>> {
    override fun call(): NetworkWrapper<Any> {
        // Insert failures go to Timber.e and are not rethrown; the owner's wrapper is returned
        // either way.
        try {
            with(owner.creation.owner.db.getConsultantDao()){
                insert(consultant)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return owner.wrapper
    }
}
