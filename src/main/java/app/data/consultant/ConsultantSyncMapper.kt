/*
 * Turns each Consultant into a Completable that runs ConsultantSyncTask on the io scheduler, so it
 * fits operators such as flatMapCompletable.
 */
package app.data.consultant

import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ConsultantSyncMapper(val dao: ConsultantDao) : Function<Consultant, CompletableSource>{

    override fun apply(consultant: Consultant): CompletableSource {
        return Completable.fromCallable(ConsultantSyncTask(this, consultant)).subscribeOn(SchedulerProvider.io())
    }
}
