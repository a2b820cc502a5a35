/*
 * Runs SaveListRunnable inside one database transaction, then returns the same wrapper; that
 * runnable logs save failures itself, so none reach the Maybe.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class SaveWrapperCallable(val wrapperOwner: NetworkSuccessMapper<*, *>, val wrapper: NetworkWrapper<*>) : Callable<NetworkWrapper<*>> {

    override fun call(): NetworkWrapper<*> = wrapper.also {
        with(wrapperOwner.sync.owner.db) {
            val listSave = SaveListRunnable(this@SaveWrapperCallable)
            runInTransaction(listSave)
        }
    }
}
