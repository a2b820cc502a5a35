/*
 * Appends a list of any element type to the dialog's items, cast to ItemBean, then points the
 * adapter at items and refreshes it.
 */
package app.academy.picker

import io.reactivex.functions.Consumer

class AppendListConsumer<T>(val owner: SelectListDialog) : Consumer<List<T>> {
    override fun accept(list: List<T>) {
        @Suppress("UNCHECKED_CAST")
        owner.items?.addAll(list as List<ItemBean>)
        owner.adapter?.let {
            it.items = owner.items
            it.notifyDataSetChanged()
        }
    }
}
