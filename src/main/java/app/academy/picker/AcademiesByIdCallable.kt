/*
 * Loads the academy rows whose ids appear in a comma-separated string, for the dialog's selection
 * type 5. The callable builds an IN query with one placeholder per id, binds each id as a string,
 * runs the query on the database behind the dialog's academy DAO and turns every cursor row into
 * an AcademyEntity. SelectListDialog runs it on the io scheduler and maps the result into ItemBean
 * rows.
 */
package app.academy.picker

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import java.util.concurrent.Callable

internal class AcademiesByIdCallable(
  private val dialog: SelectListDialog,
  private val query: String?
) : Callable<List<AcademyEntity>> {
  @Throws(Exception::class)
  override fun call(): List<AcademyEntity> {
    val dao = dialog.db.getAcademyDao() as AcademyDaoImpl
    // query must not be null, or !! throws before any SQL runs. Splitting keeps spaces and empty
    // pieces: "3,7" gives two ids, "3, 7" gives "3" and " 7", and "" gives one empty id.
    val ids = query!!.split(",").toTypedArray()
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("Select ")
    _stringBuilder.append("*")
    _stringBuilder.append(" from AcademyTable where id in (")
    val _inputSize = ids.size
    // Adds one ? per id, comma-separated, so two ids give "id in (?,?)" and the number of bound
    // values always equals _argCount.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount = 0 + _inputSize
    val _statement = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex = 1
    // SQLite bind indexes start at 1, so the first id goes to index 1.
    for (_item in ids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Room's check that this blocking read is not made inside a suspending transaction.
    dao.database.assertNotSuspendingTransaction()
    val _cursor = DBUtil.query(dao.database, _statement, false, null)
    try {
      // Each lookup throws if the table has no such column, so a schema change fails here rather
      // than while reading rows.
      val _cursorIndexOfId =
        CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName =
        CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDistrictId =
        CursorUtil.getColumnIndexOrThrow(_cursor, "district_id")
      val _cursorIndexOfAcademyTypeId =
        CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id")
      val _cursorIndexOfStatus =
        CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _result: MutableList<AcademyEntity> = ArrayList()
      while (_cursor.moveToNext()) {
        val _item_1: AcademyEntity
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpDistrictId: String
        _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId)
        val _tmpAcademyTypeId: String
        _tmpAcademyTypeId = _cursor.getString(_cursorIndexOfAcademyTypeId)
        val _tmpStatus: String
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        _item_1 = AcademyEntity(
          _tmpId, _tmpName, _tmpDistrictId, _tmpAcademyTypeId,
          _tmpStatus
        )
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

}
