package app.lead.status

import app.auth.base.BaseViewModel
import app.auth.session.SessionController

/**
 * Adds nothing beyond BaseViewModel and passes the controller straight through.
 */
internal class LeadListViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {
}
