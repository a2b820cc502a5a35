package app.lead.addform.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Toasts a text; the shared toast is cancelled first so the new one replaces it.
 */
class ToastStringObserver(private val activity: AddLeadFormActivity) : Observer<String> {
    override fun onChanged(value: String) {
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast.makeText(activity.context, value, Toast.LENGTH_SHORT)
        ToastHolder.toast?.show()
    }
}
