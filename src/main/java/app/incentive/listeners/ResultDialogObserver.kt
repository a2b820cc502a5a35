/*
 * Shows an alert whenever paired incentive data arrives, after dismissing any dialog still
 * showing. The message combines the incentive's name, a history string built from each list
 * entry's amount and phase label, and the fixed number 15. The new dialog is stored on the
 * activity so that DialogOkListener can dismiss it.
 */
package app.incentive.listeners

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.locale.PhaseLabels
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity
import java.util.Locale

class ResultDialogObserver(val activity: IncentiveActivity) :
    Observer<IncentiveViewModel.PairIncentiveData> {
    override fun onChanged(data: IncentiveViewModel.PairIncentiveData) {
        activity.apply {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            val resources = context.resources
            // A null amount is shown as "0". An entry whose phase has no label resource (id 0)
            // becomes an empty string but is still joined, so the history can hold bare ", "
            // separators.
            val history = "${resources.getString(R.string.of)} ${
            data.list.joinToString(", ") {
                var entry = ""
                val resId = PhaseLabels.getPhaseLabel(it.phase ?: "")
                if (resId != 0) {

                    entry = String.format(
                        Locale.getDefault(),
                        resources.getString(R.string.fors),
                        it.amount ?: "0", resources.getString(resId)
                    )
                }
                entry
            }
            }"
            dialog = AlertDialog.Builder(context)
                .setMessage(
                    String.format(
                        Locale.getDefault(),
                        resources.getString(R.string.incentive_15_day_message),
                        data.incentiveData.name,
                        history,
                        15
                    )
                ).setPositiveButton(R.string.ok, DialogOkListener(this@ResultDialogObserver))
                .setTitle(R.string.alert)
                .show()

        }
    }


}
