/*
 * Shows FilterItem entries in a spinner. For both the closed view and each drop-down row, it puts
 * the item's name in the row's text and the item's id in the row's tag.
 */
package app.lead.status

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class FilterSpinnerAdapter(context: Context, items: List<FilterItem>, resource: Int): ArrayAdapter<FilterItem>(context, resource, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val item = getItem(position)
        view.tag = item?.id
        // Only a TextView row gets the name, and a null name leaves that row blank.
        if(view is TextView) view.text = item?.name
        return view
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Reports the item's own id as the row id. The base adapter's id is used only when getItem
        // yields null.
        return item?.id?.toLong() ?: super.getItemId(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)
        view.tag = item?.id
        if(view is TextView) view.text = item?.name
        return view
    }
}

data class FilterItem(val id: Int = 0, val name: String? = null)
