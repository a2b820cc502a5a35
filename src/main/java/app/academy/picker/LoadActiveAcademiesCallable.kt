package app.academy.picker

import android.database.Cursor
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import java.util.concurrent.Callable

class LoadActiveAcademiesCallable(val owner: SelectListDialog) : Callable<List<AcademyEntity>> {
            override fun call(): List<AcademyEntity> {
                val dao = SelectListDialog.getDatabase(owner).academyDao() as AcademyDaoImpl
                // status is compared with the text '1', and the second argument is 0 because the
                // query has no placeholders.
                val query = b0.v.k.e("Select * from AcademyTable where status='1'", 0)
                dao.db.b()
                val cursor: Cursor = b0.v.r.b.b(dao.db, query, false, null)
                val list = try {
                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    val idIndex = b0.h.b.f.B(cursor, "id")
                    val nameIndex = b0.h.b.f.B(cursor, "name")
                    val districtIdIndex = b0.h.b.f.B(cursor, "district_id")
                    val academyTypeIdIndex = b0.h.b.f.B(cursor, "academy_type_id")
                    val statusIndex = b0.h.b.f.B(cursor, "status")
                    // The count is known up front, so the list is sized exactly to the row count.
                    val result = ArrayList<AcademyEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(AcademyEntity(
                                cursor.getString(idIndex),
                                cursor.getString(nameIndex),
                                cursor.getString(districtIdIndex),
                                cursor.getString(academyTypeIdIndex),
                                cursor.getString(statusIndex)))
                    }
                    result
                } finally {
                    cursor.close()
                    query.s()
                }
                return list
            }
        }
