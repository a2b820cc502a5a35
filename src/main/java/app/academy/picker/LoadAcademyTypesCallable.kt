package app.academy.picker

import android.database.Cursor
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType
import java.util.concurrent.Callable

class LoadAcademyTypesCallable(val owner: SelectListDialog, val academyId: String?) : Callable<List<AcademyType>> {
        override fun call(): List<AcademyType> {
            val academyDao = SelectListDialog.getDatabase(owner).academyDao()
            val id = academyId
            val dao = academyDao as AcademyDaoImpl
            val query = b0.v.k.e("select type.* \n        from AcademyType type \n        inner join AcademyTable academy \n        on type.id=academy.academy_type_id and academy.id=?",
                    1)
            // A null academyId takes the i(1) branch, since j is only given a non-null String.
            if (id == null) {
                query.i(1)
            } else {
                query.j(1, id)
            }
            dao.db.b()
            val cursor: Cursor = b0.v.r.b.b(dao.db, query, false, null)
            val list = try {
                val idIndex = b0.h.b.f.B(cursor, "id")
                val nameIndex = b0.h.b.f.B(cursor, "name")
                val statusIndex = b0.h.b.f.B(cursor, "status")
                val result = ArrayList<AcademyType>(cursor.count)
                while (cursor.moveToNext()) {
                    // The value is checked with isNull first, so a NULL id stays null instead of
                    // being read as a number.
                    val typeId: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    result.add(AcademyType(typeId, cursor.getString(nameIndex), cursor.getString(statusIndex)))
                }
                result
            } finally {
                // The cursor is closed before query.s(), and both run even if reading a row
                // throws.
                cursor.close()
                query.s()
            }
            return list
        }
    }
