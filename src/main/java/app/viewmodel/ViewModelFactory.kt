/*
 * Builds view models for ViewModelProvider, giving each the shared SessionController and, where
 * the constructor takes it, the Resources. create compares the requested class by exact equality
 * against a fixed list of branches and calls the matching constructor; any unlisted class goes to
 * NewInstanceFactory. Several distinct classes share a simple name and are told apart by import
 * aliases.
 */
package app.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import app.ui.base.NotificationCountViewModel
import app.consultant.signup.AddConsultantViewModel
import consultant.signup.accountdetails.ProfileViewModel as ConsultantProfileViewModel
import app.dashboard.DashboardViewModel
import app.forgotpassword.ForgotPasswordViewModel
import app.newpassword.observers.NewPasswordViewModel
import app.incentive.listeners.IncentiveViewModel
import app.lead.addform.listeners.LeadFormViewModel
import app.lead.status.LeadListViewModel
import app.lead.status.LeadStatusViewModel as LeadOverviewViewModel
import app.lead.status.holder.LeadViewModel
import app.lead.list.LeadStatusViewModel as LeadHistoryViewModel
import app.leads.ui.LeadStatusViewModel
import app.lead.list2.LeadListViewModel as LeadSummaryViewModel
import app.lead.referral.ReferralViewModel
import app.login.listeners.LoginViewModel
import app.notifications.ui.NotificationViewModel
import app.notifications.detail.NotificationDetailViewModel
import app.notifications.list.NotificationListViewModel
import app.password.ChangePasswordViewModel
import app.profile.observers.ProfileViewModel
import app.editprofile.observers.EditProfileViewModel
import app.consultant.list.ConsultantListViewModel

/**
 * The same two instances are passed to every view model this factory creates.
 */
class ViewModelFactory(val dataRepository: SessionController, val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The unchecked cast at the end holds because each branch builds exactly the class it compared
     * against; a branch returning another type would only fail where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Exact equality, not isAssignableFrom: a subclass of BaseViewModel does not match
            // here and falls through to the else branch.
            modelClass == BaseViewModel::class.java -> {
                BaseViewModel(dataRepository)
            }
            modelClass == LoginViewModel::class.java -> {
                LoginViewModel(dataRepository)
            }
            modelClass == DashboardViewModel::class.java -> {
                DashboardViewModel(dataRepository)
            }
            // Branches differ in arguments: this one and the others given resources take two
            // values, the rest take only the session.
            modelClass == AddConsultantViewModel::class.java -> {
                AddConsultantViewModel(dataRepository, resources)
            }
            // Alias for the ProfileViewModel in consultant.signup.accountdetails, separate from
            // app.profile.observers.ProfileViewModel matched further down.
            modelClass == ConsultantProfileViewModel::class.java -> {
                ConsultantProfileViewModel(dataRepository)
            }
            modelClass == LeadFormViewModel::class.java -> {
                LeadFormViewModel(dataRepository)
            }
            // This is app.lead.status.LeadListViewModel; the app.lead.list2 class of the same name
            // is matched as LeadSummaryViewModel.
            modelClass == LeadListViewModel::class.java -> {
                LeadListViewModel(dataRepository)
            }
            // The unaliased app.leads.ui.LeadStatusViewModel; two other classes named
            // LeadStatusViewModel are imported as LeadOverviewViewModel and LeadHistoryViewModel.
            modelClass == LeadStatusViewModel::class.java -> {
                LeadStatusViewModel(dataRepository, resources)
            }
            modelClass == ConsultantListViewModel::class.java -> {
                ConsultantListViewModel(dataRepository)
            }
            modelClass == ProfileViewModel::class.java -> {
                ProfileViewModel(dataRepository)
            }
            modelClass == LeadSummaryViewModel::class.java -> {
                LeadSummaryViewModel(dataRepository)
            }
            modelClass == LeadViewModel::class.java -> {
                LeadViewModel(dataRepository, resources)
            }
            modelClass == LeadHistoryViewModel::class.java -> {
                LeadHistoryViewModel(dataRepository)
            }
            modelClass == EditProfileViewModel::class.java -> {
                EditProfileViewModel(dataRepository, resources)
            }
            modelClass == IncentiveViewModel::class.java -> {
                IncentiveViewModel(dataRepository, resources)
            }
            modelClass == ChangePasswordViewModel::class.java -> {
                ChangePasswordViewModel(dataRepository, resources)
            }
            modelClass == ForgotPasswordViewModel::class.java -> {
                ForgotPasswordViewModel(dataRepository, resources)
            }
            modelClass == LeadOverviewViewModel::class.java-> {
                LeadOverviewViewModel(dataRepository)
            }
            modelClass == ReferralViewModel::class.java-> {
                ReferralViewModel(dataRepository)
            }
            modelClass == NewPasswordViewModel::class.java-> {
                NewPasswordViewModel(dataRepository,resources)
            }
            modelClass == NotificationViewModel::class.java-> {
                NotificationViewModel(dataRepository)
            }
            modelClass == NotificationListViewModel::class.java-> {
                NotificationListViewModel(dataRepository)
            }
            // Written fully qualified because the list NotificationListViewModel is imported
            // under the same simple name. The two are separate classes with separate branches.
            modelClass == app.notifications.list2.NotificationListViewModel::class.java-> {
                app.notifications.list2.NotificationListViewModel(dataRepository)
            }
            modelClass == NotificationCountViewModel::class.java-> {
                NotificationCountViewModel(dataRepository)
            }
            modelClass == NotificationDetailViewModel::class.java -> {
                NotificationDetailViewModel(dataRepository)
            }
            else -> {
                // NewInstanceFactory builds unlisted classes reflectively through a no-argument
                // constructor and throws if there is none, so a new view model that needs the
                // session must get its own branch.
                super.create(modelClass)
            }
        } as T
    }
}
