package app.academy.picker

class AppendListConsumerB(val owner: SelectListDialog) : e0.a.t.d<List<ItemBean>> {
            /**
             * Appends rather than replaces; if items is null, the adapter receives null.
             */
            override fun a(list: List<ItemBean>) {
                owner.items?.addAll(list)
                owner.adapter?.let {
                    it.items = owner.items
                    it.notifyDataSetChanged()
                }
            }
        }
