/*
 * Maps an AcademyEntity to an ItemBean, passing its id for both id arguments and an empty string
 * for a null name.
 */
package app.academy.picker

import io.reactivex.functions.Function
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity

object AcademyToItemMapper : Function<AcademyEntity, ItemBean> {
        override fun apply(it: AcademyEntity): ItemBean {
            return ItemBean(it.name ?: "", it.id, it.id)
        }
    }
