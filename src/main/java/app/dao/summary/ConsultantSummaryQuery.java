/*
 * Runs a Room query over the database of the given LeadDaoImpl and turns its single row of five
 * counts into a DashboardData. call() opens a cursor, finds each column by the alias that SQL
 * gives it, reads only the first row and closes the cursor in finally. The statement arrives
 * already built and bound, so call() can run more than once. The statement goes back to Room only
 * in finalize().
 */
package app.dao.summary;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Reads the single summary row, or returns null when the query yields no rows.
public class ConsultantSummaryQuery implements Callable {
    // The one argument is the user id. Only active rows (status '1') are counted.
    public static final String SQL = "Select"
            + " (Select Count(*) from Consultant where status='1') as totalConsultant,"
            + " (Select Count(*) from LeadEntity where status='1' AND user_id=?) as totalReferralsBySelf,"
            + " (Select Count(*) from LeadEntity where status='1' AND user_id in"
            + " (Select user_id from Consultant where status='1')) as totalReferralsByConsultant,"
            + " (Select Count(*) from LeadEntity where status='1' AND phase in ('7','10','11','12')) as totalAdmissions,"
            + " (Select Count(*) from LeadEntity where status='1') as totalRegistrations";

    /**
     * Owned by this object until finalize() releases it, so it stays usable for any number of
     * call() runs before then.
     */
    public final RoomSQLiteQuery statement;
    public final LeadDaoImpl dao;
    public ConsultantSummaryQuery(LeadDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.db, statement, false,null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when an alias is absent, so
            // renaming an alias in SQL without changing it here fails on the first call.
            int totalConsultantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalConsultant");
            int totalReferralsBySelfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalReferralsBySelf");
            int totalReferralsByConsultantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalReferralsByConsultant");
            int totalAdmissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAdmissions");
            int totalRegistrationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalRegistrations");
            DashboardData result = null;
            // A SELECT with only scalar subqueries and no FROM yields exactly one row, so with SQL
            // this branch is taken and null comes back only for a query of another shape.
            if (cursor.moveToFirst()) {
                Integer _tmpTotalConsultant = cursor.isNull(totalConsultantIndex) ? null : cursor.getInt(totalConsultantIndex);
                Integer _tmpTotalReferralsBySelf = cursor.isNull(totalReferralsBySelfIndex) ? null : cursor.getInt(totalReferralsBySelfIndex);
                Integer _tmpTotalReferralsByConsultant = cursor.isNull(totalReferralsByConsultantIndex) ? null : cursor.getInt(totalReferralsByConsultantIndex);
                Integer _tmpTotalAdmissions = cursor.isNull(totalAdmissionsIndex) ? null : cursor.getInt(totalAdmissionsIndex);
                Integer _tmpTotalRegistrations = cursor.isNull(totalRegistrationsIndex) ? null : cursor.getInt(totalRegistrationsIndex);
                result = new DashboardData(_tmpTotalConsultant, _tmpTotalReferralsBySelf, _tmpTotalReferralsByConsultant, _tmpTotalAdmissions, _tmpTotalRegistrations);
            }
            return result;
        } finally {
            // Runs even when a column lookup throws, so the cursor never outlives the call.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
