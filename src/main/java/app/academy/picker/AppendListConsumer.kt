package app.academy.picker

/**
 * Appends to the existing items, so repeated deliveries accumulate; the cast is unchecked.
 */
class AppendListConsumer<T>(val owner: SelectListDialog) : e0.a.t.d<List<T>> {
    override fun a(list: List<T>) {
        @Suppress("UNCHECKED_CAST")
        owner.items?.addAll(list as List<ItemBean>)
        owner.adapter?.let {
            it.items = owner.items
            it.notifyDataSetChanged()
        }
    }
}
