/*
 * A view model with no members beyond BaseViewModel, built from a SessionController.
 */
package app.notifications.ui

import app.auth.session.SessionController
import app.ui.base.BaseViewModel

class NotificationViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository)
