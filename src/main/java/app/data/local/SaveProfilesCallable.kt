/*
 * Saves a wrapper's data as a consultant list through the DAO of the ConsultantListSync owner
 * reached via WrapperSuccessMapper, then returns the same wrapper; DAO exceptions propagate to the
 * enclosing Maybe.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import java.util.concurrent.Callable

class SaveProfilesCallable(val profileSave: UserSaveMapper<*, *>, val wrapper: NetworkWrapper<*>) : Callable<NetworkWrapper<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): NetworkWrapper<*> = wrapper.also {
        wrapper.apply {
            with(profileSave.wrapperAndSave.sync.owner.db.getConsultantDao()) {
                // The cast is unchecked, so element types are not verified here.
                val consultants = data as List<Consultant>
                saveConsultants(consultants)
            }

        }
    }

}
