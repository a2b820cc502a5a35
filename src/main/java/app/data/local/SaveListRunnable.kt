package app.data.local

import timber.log.Timber

class SaveListRunnable(val wrapperOwner: SaveWrapperCallable) : Runnable {

    override fun run() {
        // Exceptions go to Timber.e and are not rethrown; callers cannot tell a failed save.
        try {
            with(wrapperOwner.wrapperOwner.sync.owner.db.getAcademyDao()) {
                // unchecked: the element type is the one the DAO takes
                @Suppress("UNCHECKED_CAST")
                val academies = wrapperOwner.wrapper.data as List<Nothing>
                saveAcademies(academies)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
