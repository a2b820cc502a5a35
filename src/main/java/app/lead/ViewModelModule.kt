package app.lead

import android.content.res.Resources
import app.auth.session.SessionController
import app.viewmodel.ViewModelFactory

/**
 * The view-model module: it holds no state, and only makes the screens' view model factory.
 */
class ViewModelModule {

    fun provideViewModelFactory(sessionController: SessionController, resources: Resources) =
        ViewModelFactory(sessionController, resources)
}
