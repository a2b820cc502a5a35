/*
 * Appends loaded academies to the dialog's full list and points the adapter at that list, so
 * search filtering covers them.
 */
package app.academy.picker

import io.reactivex.functions.Consumer

internal class AcademyListConsumer(private val dialog: SelectListDialog) : Consumer<List<ItemBean>> {
  override fun accept(t: List<ItemBean>) {
    dialog.items?.addAll(t)
    dialog.adapter?.items = dialog.items
    dialog.adapter?.notifyDataSetChanged()
  }
}
