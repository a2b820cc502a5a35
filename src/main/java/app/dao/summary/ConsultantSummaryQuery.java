package app.dao.summary;

import android.database.Cursor;

import b0.v.k;

import java.util.concurrent.Callable;

// Reads the single summary row, or returns null when the query yields no rows.
public class ConsultantSummaryQuery implements Callable {
    public final k statement;
    public final LeadDaoImpl dao;
    public ConsultantSummaryQuery(LeadDaoImpl dao, k statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = b0.v.r.b.b(dao.db, statement, false,null);
        try {
            // Each count is read by the index obtained for its column name, so the order of the
            // select list does not matter, but every one of these names must be present.
            int totalConsultantIndex = b0.h.b.f.B(cursor, "totalConsultant");
            int totalReferralsBySelfIndex = b0.h.b.f.B(cursor, "totalReferralsBySelf");
            int totalReferralsByConsultantIndex = b0.h.b.f.B(cursor, "totalReferralsByConsultant");
            int totalAdmissionsIndex = b0.h.b.f.B(cursor, "totalAdmissions");
            int totalRegistrationsIndex = b0.h.b.f.B(cursor, "totalRegistrations");
            DashboardData result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Each count stays null when its column is SQL NULL, instead of becoming the 0
                // that getInt returns for NULL.
                Integer _tmpTotalConsultant = cursor.isNull(totalConsultantIndex) ? null : cursor.getInt(totalConsultantIndex);
                Integer _tmpTotalReferralsBySelf = cursor.isNull(totalReferralsBySelfIndex) ? null : cursor.getInt(totalReferralsBySelfIndex);
                Integer _tmpTotalReferralsByConsultant = cursor.isNull(totalReferralsByConsultantIndex) ? null : cursor.getInt(totalReferralsByConsultantIndex);
                Integer _tmpTotalAdmissions = cursor.isNull(totalAdmissionsIndex) ? null : cursor.getInt(totalAdmissionsIndex);
                Integer _tmpTotalRegistrations = cursor.isNull(totalRegistrationsIndex) ? null : cursor.getInt(totalRegistrationsIndex);
                result = new DashboardData(_tmpTotalConsultant, _tmpTotalReferralsBySelf, _tmpTotalReferralsByConsultant, _tmpTotalAdmissions, _tmpTotalRegistrations);
            }
            return result;
        } finally {
            // Closing in finally releases the cursor even when reading a column or building the
            // result throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Runs only when this callable is garbage-collected, not after each call, so the statement
        // stays usable for repeated calls.
        statement.s();
    }
}
