/*
 * Loads all ConsultantType rows through a manual Room query on the academy DAO's database and
 * returns them as a list. It casts the DAO to AcademyDaoImpl to reach its RoomDatabase, runs an
 * argument-free select, and maps each row's id and name.
 */
package app.academy.picker

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType
import java.util.concurrent.Callable

class LoadConsultantTypesCallable(val owner: SelectListDialog) : Callable<List<ConsultantType>> {
        override fun call(): List<ConsultantType> {
            val dao = owner.db.getAcademyDao() as AcademyDaoImpl
            val query = RoomSQLiteQuery.acquire("Select * from ConsultantType", 0)
            dao.database.assertNotSuspendingTransaction()
            val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
            val list = try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                // Presized to the row count; an empty table gives an empty list.
                val result = ArrayList<ConsultantType>(cursor.count)
                while (cursor.moveToNext()) {
                    // getInt turns a NULL id into 0 here, unlike the academy type loader, which
                    // keeps null.
                    result.add(ConsultantType(cursor.getInt(idIndex), cursor.getString(nameIndex)))
                }
                result
            } finally {
                // The cursor is closed and query.release() is called even when mapping throws.
                cursor.close()
                query.release()
            }
            return list
        }
    }
