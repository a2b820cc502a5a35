/*
 * Maps an AcademyType to an ItemBean, passing its numeric id as a string for both id arguments and
 * an empty string for a null name.
 */
package app.academy.picker

import io.reactivex.functions.Function
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType

object AcademyTypeToItemMapper : Function<AcademyType, ItemBean> {
                override fun apply(it: AcademyType): ItemBean {
                    return ItemBean(it.name ?: "", it.id.toString(), it.id.toString())
                }
            }
