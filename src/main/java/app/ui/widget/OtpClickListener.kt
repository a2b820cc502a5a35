/*
 * On click, puts the cursor after the last character, then forwards the click to
 * editText.onClickListener if one is set.
 */
package app.ui.widget

import android.view.View
import com.zenrilin.tmf.smart_academy.custom_view.OtpEditText

class OtpClickListener(private val editText: OtpEditText) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val text = editText.text
        editText.setSelection(text!!.length)
        if (editText.onClickListener != null) editText.onClickListener!!.onClick(view)
    }
}
