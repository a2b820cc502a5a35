package app.data.consultant;

import android.database.Cursor;

import b0.v.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns rows of the lead query into ConsultantReferrals.
 */
public class LeadDataSource extends b0.v.q.a<ConsultantReferrals> {

    public LeadDataSource(LeadDataSourceFactory leadDataSourceFactory,
            b0.v.i db,
            k statement, boolean inTransaction,
            String... tableNames) {
        super(db,
                statement, inTransaction, tableNames);

    }

    @Override
    public List<ConsultantReferrals> i(Cursor cursor) {

        // The query must return id, consultantName, leadName and leadAddDate.
        final int idIndex = b0.h.b.f.B(cursor, "id");
        final int consultantNameIndex = b0.h.b.f.B(cursor, "consultantName");
        final int leadNameIndex = b0.h.b.f.B(cursor, "leadName");
        final int leadAddDateIndex = b0.h.b.f.B(cursor, "leadAddDate");
        ArrayList<ConsultantReferrals> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {

            // The id is checked for NULL first, because getInt cannot report it.
            Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
            String consultantName = cursor.getString(consultantNameIndex);
            String leadName = cursor.getString(leadNameIndex);
            String leadAddDate = cursor.getString(leadAddDateIndex);

            list.add(new ConsultantReferrals(id, consultantName, leadName, leadAddDate));
        }

        return list;
    }
}
