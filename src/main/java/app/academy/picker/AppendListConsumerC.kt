package app.academy.picker

class AppendListConsumerC(val owner: SelectListDialog) : e0.a.t.d<List<ItemBean>> {
                /**
                 * Appends rather than replaces, so items from earlier deliveries stay listed.
                 */
                override fun a(list: List<ItemBean>) {
                    owner.items?.addAll(list)
                    owner.adapter?.let {
                        it.items = owner.items
                        it.notifyDataSetChanged()
                    }
                }
            }
