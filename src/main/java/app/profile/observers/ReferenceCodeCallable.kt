package app.profile.observers

import app.auth.session.SessionController
import java.util.concurrent.Callable

class ReferenceCodeCallable (private val dataRepository:SessionController):Callable<String?>{
    /**
     * A null value here makes Single.fromCallable fail, and ReferenceCodeErrorLogger receives that
     * failure.
     */
    override fun call(): String? {
        return dataRepository.prefs.referenceCode
    }
}
