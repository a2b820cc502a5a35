package app.academy.picker

import android.database.Cursor
import app.data.academy.AcademyDaoImpl
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import java.util.concurrent.Callable

class LoadEducationFilterCallable(val owner: SelectListDialog) : Callable<List<String>> {
    override fun call(): List<String> {
        val academyDao = SelectListDialog.getDatabase(owner).academyDao()
        // tertiaryText is read here for the query and again below for the result list.
        val qualificationId = owner.tertiaryText
        val dao = academyDao as AcademyDaoImpl
        val query = b0.v.k.e("Select * from EducationQualification where id=?", 1)
        if (qualificationId == null) {
            query.i(1)
        } else {
            query.j(1, qualificationId)
        }
        dao.db.b()
        var educationQualification: EducationQualification? = null
        val cursor: Cursor = b0.v.r.b.b(dao.db, query, false, null)
        try {
            val idIndex = b0.h.b.f.B(cursor, "id")
            val nameIndex = b0.h.b.f.B(cursor, "name")
            val childrenIndex = b0.h.b.f.B(cursor, "children")
            val statusIndex = b0.h.b.f.B(cursor, "status")
            // Only the first matching row is used, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                educationQualification = EducationQualification(
                        cursor.getInt(idIndex),
                        cursor.getString(nameIndex),
                        cursor.getString(childrenIndex),
                        cursor.getString(statusIndex))
            }
        } finally {
            cursor.close()
            query.s()
        }
        // the qualification's child ids plus the qualification itself, without blanks
        return (educationQualification?.arrChild?.split(",") ?: emptyList()).toMutableList().apply {
            add(owner.tertiaryText ?: "")
        }.filter { it.isNotEmpty() }
    }
}
