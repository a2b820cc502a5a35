/*
 * Adds incoming ItemBeans to the dialog's items list; if an adapter exists, it gets that list and
 * redraws all rows.
 */
package app.academy.picker

import io.reactivex.functions.Consumer

class ActiveAcademyListConsumer(val owner: SelectListDialog) : Consumer<List<ItemBean>> {
            override fun accept(list: List<ItemBean>) {
                owner.items?.addAll(list)
                owner.adapter?.let {
                    it.items = owner.items
                    it.notifyDataSetChanged()
                }
            }
        }
