/*
 * Runs a Room query by hand for the academy types joined to one academy id, on the calling thread,
 * and returns them as AcademyType objects. The dialog's database supplies the academy DAO, which
 * is cast to AcademyDaoImpl to reach its RoomDatabase. The query binds the id, reads rows through
 * a cursor and frees both the cursor and the pooled query afterwards.
 */
package app.academy.picker

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType
import java.util.concurrent.Callable

class LoadAcademyTypesCallable(val owner: SelectListDialog, val academyId: String?) : Callable<List<AcademyType>> {
        override fun call(): List<AcademyType> {
            val academyDao = owner.db.getAcademyDao()
            val id = academyId
            // The cast throws ClassCastException if getAcademyDao returns any other
            // implementation.
            val dao = academyDao as AcademyDaoImpl
            val query = RoomSQLiteQuery.acquire("select type.* \n        from AcademyType type \n        inner join AcademyTable academy \n        on type.id=academy.academy_type_id and academy.id=?",
                    1)
            // A null academyId takes the bindNull(1) branch, since bindString is only given a non-null String.
            if (id == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, id)
            }
            // Room throws here when called inside a suspending transaction, so this callable must
            // run outside one.
            dao.database.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
            val list = try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                // The list is presized to the cursor's row count.
                val result = ArrayList<AcademyType>(cursor.count)
                while (cursor.moveToNext()) {
                    // A NULL id column yields a null typeId instead of the 0 that getInt would
                    // return.
                    val typeId: Int? = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                    result.add(AcademyType(typeId, cursor.getString(nameIndex), cursor.getString(statusIndex)))
                }
                result
            } finally {
                // The cursor is closed before query.release(), and both run even if reading a row
                // throws.
                cursor.close()
                query.release()
            }
            return list
        }
    }
