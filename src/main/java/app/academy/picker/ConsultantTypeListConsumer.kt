/*
 * Appends the received ItemBean list to the dialog's items; when an adapter is set, it is pointed
 * at items and every row is redrawn.
 */
package app.academy.picker

import io.reactivex.functions.Consumer

class ConsultantTypeListConsumer(val owner: SelectListDialog) : Consumer<List<ItemBean>> {
                override fun accept(list: List<ItemBean>) {
                    owner.items?.addAll(list)
                    owner.adapter?.let {
                        it.items = owner.items
                        it.notifyDataSetChanged()
                    }
                }
            }
