/*
 * Converts a ConsultantType into an ItemBean, giving its Int id as a string for both id arguments
 * and "" for a null name.
 */
package app.academy.picker

import io.reactivex.functions.Function
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType

object ConsultantTypeToItemMapper : Function<ConsultantType, ItemBean> {
                override fun apply(it: ConsultantType): ItemBean {
                    return ItemBean(it.name ?: "", it.id.toString(), it.id.toString())
                }
            }
