/*
 * Supplies an expandable list that has one group per header string, with each group's children
 * looked up in the map by that header's text. Every group and child view is inflated anew from its
 * layout and filled with the matching string. Ids are simply positions, and hasStableIds reports
 * false.
 */
package app.help.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.zenrilin.tmf.smart_academy.R

/**
 * Every header needs a key in listChildData, or the !! in getChild and getChildrenCount throws;
 * duplicate headers show the same child list.
 */
class HelpListAdapter(val context: Context, var listDataHeader: List<String>, var listChildData: HashMap<String, List<String>>) : BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // For example, with headers ["A","B"] and B mapped to ["x","y"], getChild(1, 1) returns
        // "y".
        return listChildData!![listDataHeader[listPosition]]!!.get(expandedListPosition)
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, view: View?, parent: ViewGroup?): View {
        var view: View? = view
        // The cast holds because the map values are lists of strings.
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        // A new row is inflated every time; the recycled view is not reused
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layoutInflater.inflate(R.layout.help_list_item, null)
        val expandedListTextView = view!!.findViewById<View>(R.id.expandedListItem) as TextView
        expandedListTextView.text = expandedListText
        return view
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return listChildData!![listDataHeader[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return listDataHeader[listPosition]
    }

    override fun getGroupCount(): Int {
        return listDataHeader.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup?): View {
        var view = view
        val listTitle = getGroup(listPosition) as String
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Like child rows, the group header is inflated fresh each time rather than reusing the
        // passed-in view.
        view = layoutInflater.inflate(R.layout.help_list_group, null)
        val listTitleTextView = view!!.findViewById<View>(R.id.listTitle) as TextView
        // Keeps the TextView's current typeface family and only makes it bold.
        listTitleTextView.setTypeface(listTitleTextView.typeface, Typeface.BOLD)
        listTitleTextView.text = listTitle
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Child ids restart at zero in each group, so children of different groups can share an
        // id.
        return expandedListPosition.toLong()
    }
}
