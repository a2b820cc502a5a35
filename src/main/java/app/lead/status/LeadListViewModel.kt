/*
 * Adds nothing to BaseViewModel beyond passing the session controller on.
 */
package app.lead.status

import app.ui.base.BaseViewModel
import app.auth.session.SessionController

class LeadListViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {
}
