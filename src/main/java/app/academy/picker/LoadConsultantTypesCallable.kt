package app.academy.picker

import android.database.Cursor
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType
import java.util.concurrent.Callable

class LoadConsultantTypesCallable(val owner: SelectListDialog) : Callable<List<ConsultantType>> {
        override fun call(): List<ConsultantType> {
            val dao = SelectListDialog.getDatabase(owner).academyDao() as AcademyDaoImpl
            // Every consultant type is loaded, with no status filter and no placeholders.
            val query = b0.v.k.e("Select * from ConsultantType", 0)
            dao.db.b()
            val cursor: Cursor = b0.v.r.b.b(dao.db, query, false, null)
            val list = try {
                val idIndex = b0.h.b.f.B(cursor, "id")
                val nameIndex = b0.h.b.f.B(cursor, "name")
                val result = ArrayList<ConsultantType>(cursor.count)
                while (cursor.moveToNext()) {
                    // The id is read with getInt and not checked for NULL, unlike the academy type
                    // loader.
                    result.add(ConsultantType(cursor.getInt(idIndex), cursor.getString(nameIndex)))
                }
                result
            } finally {
                // The cursor is closed and query.s() is called even when mapping throws.
                cursor.close()
                query.s()
            }
            return list
        }
    }
