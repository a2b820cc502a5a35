package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import java.util.concurrent.Callable

class SaveConsultantCallable(val owner: ConsultantMapper<*, *>, val consultant: Consultant) : Callable<NetworkWrapper> {
    override fun call(): NetworkWrapper {
        // Insert failures go to l0.a.a.d.c and are not rethrown; the owner's wrapper is returned
        // either way.
        try {
            with(owner.repo.owner.db.consultantDao()){
                insertConsultant(consultant)
            }
        } catch (e: Exception) {
            l0.a.a.d.c(e)
        }
        return owner.wrapper
    }
}
