/*
 * Builds a list of qualification ids for filtering: it looks up the EducationQualification whose
 * id is the dialog's tertiaryText, then returns that row's child ids together with tertiaryText
 * itself. The lookup is a hand-run Room query on the academy DAO's database that reads at most the
 * first row, with the cursor and query freed in finally.
 */
package app.academy.picker

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import java.util.concurrent.Callable

class LoadEducationFilterCallable(val owner: SelectListDialog) : Callable<List<String>> {
    override fun call(): List<String> {
        val academyDao = owner.db.getAcademyDao()
        val qualificationId = owner.tertiaryText
        val dao = academyDao as AcademyDaoImpl
        val query = RoomSQLiteQuery.acquire("Select * from EducationQualification where id=?", 1)
        if (qualificationId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, qualificationId)
        }
        dao.database.assertNotSuspendingTransaction()
        // Stays null when no row matches, so only tertiaryText can end up in the result.
        var educationQualification: EducationQualification? = null
        val cursor: Cursor = DBUtil.query(dao.database, query, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val childrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "children")
            val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            if (cursor.moveToFirst()) {
                educationQualification = EducationQualification(
                        cursor.getInt(idIndex),
                        cursor.getString(nameIndex),
                        cursor.getString(childrenIndex),
                        cursor.getString(statusIndex))
            }
        } finally {
            cursor.close()
            query.release()
        }
        // the qualification's child ids plus the qualification itself, without blanks
        return (educationQualification?.arrChild?.split(",") ?: emptyList()).toMutableList().apply {
            // Example: arrChild "4,,7" and tertiaryText "2" give ["4", "7", "2"]; a null
            // tertiaryText adds "", which the filter then drops.
            add(owner.tertiaryText ?: "")
        }.filter { it.isNotEmpty() }
    }
}
