package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType

object AcademyTypeToItemMapper : e0.a.t.f<AcademyType, ItemBean> {
                override fun apply(it: AcademyType): ItemBean {
                    // A null id produces the text "null" in both id slots.
                    return ItemBean(it.name ?: "", it.id.toString(), it.id.toString())
                }
            }
