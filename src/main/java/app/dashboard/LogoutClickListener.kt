/*
 * Handles the dashboard logout button. On the io scheduler it runs two PendingUploadCounter
 * callables against the view model and merges their results with SumPositiveCombiner into a
 * boolean. Back on the UI scheduler it either shows a pending-data dialog or logs out at once. An
 * error from either callable goes to ErrorLogConsumer, which only logs it, so the user sees
 * nothing then.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import io.reactivex.Maybe
import unnamed.DashboardDialogClickListener
import unnamed.PendingUploadCounter

class LogoutClickListener (private val activity: DashboardActivity) :  View.OnClickListener {
        /**
         * The returned Disposable is not kept, and the annotation suppresses lint's unused-result
         * check.
         */
        @SuppressLint("CheckResult")
        override fun onClick(v: View?) {
            // A click does nothing while the activity has no view model.
            activity.viewModel?.let {
                // Maybe.zip emits only when both sources emit a value; if either completes empty,
                // the success callback is never called.
                Maybe.zip(
                        Maybe.fromCallable(PendingUploadCounter(0, it))
                        , Maybe.fromCallable(PendingUploadCounter(1, it))
                        , SumPositiveCombiner
                ).subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe({
                            // true shows a dialog offering logout, sync or cancel. false skips it
                            // and calls logout directly.
                            if (it) {
                                // The dialog uses activity.context; run returns the created
                                // dialog, which is then shown.
                                AlertDialog.Builder(activity.context).run {
                                    setTitle(R.string.alert)
                                    setMessage(R.string.some_data_still_pending)
                                    // The neutral and positive buttons use the same listener class
                                    // and differ only by the integer argument 0 or 1.
                                    setNeutralButton(R.string.logout, DashboardDialogClickListener(0, activity))
                                    setPositiveButton(R.string.sync, DashboardDialogClickListener(1, activity))
                                    setNegativeButton(android.R.string.cancel, DialogDismissListener)
                                    create()
                                }?.show()
                            } else {
                                // The view model is read again here because this callback runs
                                // later, after the counting finishes.
                                activity.viewModel?.logout()
                            }
                        }, ErrorLogConsumer)
            }
        }

    }
