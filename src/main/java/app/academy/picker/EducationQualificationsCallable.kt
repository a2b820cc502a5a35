/*
 * Reads every EducationQualification whose status is the string '1', for the dialog's selection
 * type 10. call builds the fixed query and runs it through the academy DAO's database. It then
 * copies the id, name, children and status columns of each row into an entity. Name, children and
 * status are read as nullable strings and the id as an int.
 */
package app.academy.picker

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import java.util.concurrent.Callable

class EducationQualificationsCallable internal constructor(private val dialog: SelectListDialog) :
  Callable<List<EducationQualification>> {
  @Throws(Exception::class)
  override fun call(): List<EducationQualification> {
    val dao = dialog.db.getAcademyDao() as AcademyDaoImpl
    val _statement: RoomSQLiteQuery = activeQualificationsQuery(dao)
    // Room's check that this blocking read is not made inside a suspending transaction.
    dao.database.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(
      dao.database, _statement,
      false,
      null
    )
    try {
      // Each lookup throws if the column is missing, before any row is read.
      val _cursorIndexOfId: Int =
        CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int =
        CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfChildren: Int =
        CursorUtil.getColumnIndexOrThrow(_cursor, "children")
      val _cursorIndexOfStatus: Int =
        CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _result: MutableList<EducationQualification> =
        ArrayList()
      while (_cursor.moveToNext()) {
        val _item: EducationQualification
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpName: String?
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpChildren: String?
        _tmpChildren = _cursor.getString(_cursorIndexOfChildren)
        val _tmpStatus: String?
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        _item = EducationQualification(
          _tmpId,
          _tmpName, _tmpChildren, _tmpStatus
        )
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement is released even when a column lookup or row read
      // throws.
      _cursor.close()
      _statement.release()
    }
  }

  private fun activeQualificationsQuery(dao: AcademyDaoImpl): RoomSQLiteQuery {
    // The query takes no bound arguments, so the count is 0. It returns only rows whose status
    // equals the text '1'.
    return RoomSQLiteQuery.acquire("Select * from EducationQualification where status='1'", 0)
  }
}
