/*
 * Reads every academy row whose status is the string '1' with a hand-built Room query and returns
 * them as AcademyEntity objects, in the order the database gives. The academy DAO from the owner's
 * database is cast to AcademyDaoImpl to reach its RoomDatabase; the query runs with no bound
 * arguments, and each row's five columns are read as strings. The cursor and pooled query are
 * released in finally whether or not mapping throws.
 */
package app.academy.picker

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import java.util.concurrent.Callable

class LoadActiveAcademiesCallable(val owner: SelectListDialog) : Callable<List<AcademyEntity>> {
            override fun call(): List<AcademyEntity> {
                val dao = owner.db.getAcademyDao() as AcademyDaoImpl
                // Zero arguments, since the status filter is a literal in the SQL.
                val query = RoomSQLiteQuery.acquire("Select * from AcademyTable where status='1'", 0)
                dao.database.assertNotSuspendingTransaction()
                val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
                val list = try {
                    // getColumnIndexOrThrow fails before any row is read if a named column is
                    // missing.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val districtIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district_id")
                    val academyTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "academy_type_id")
                    val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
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
                    query.release()
                }
                return list
            }
        }
