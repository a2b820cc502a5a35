package app.lead.addform.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Toasts a string resource; the shared toast is cancelled first so the new one replaces it.
 */
class IntToastObserver(private val activity: AddLeadFormActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast.makeText(activity.context, value, Toast.LENGTH_SHORT)
        ToastHolder.toast?.show()
    }
}
