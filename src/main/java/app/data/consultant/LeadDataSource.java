/*
 * Converts each page of a paged query into ConsultantReferrals objects, with LimitOffsetDataSource
 * running the query with a limit and offset per page. The result must have id, consultantName,
 * leadName and leadAddDate columns, or conversion throws before any row is read.
 */
package app.data.consultant;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class LeadDataSource extends LimitOffsetDataSource<ConsultantReferrals> {

    public LeadDataSource(LeadDataSourceFactory leadDataSourceFactory,
            RoomDatabase db,
            RoomSQLiteQuery statement, boolean inTransaction,
            String... tableNames) {
        super(db,
                statement, inTransaction, tableNames);

    }

    @Override
    public List<ConsultantReferrals> convertRows(Cursor cursor) {

        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int consultantNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consultantName");
        final int leadNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leadName");
        final int leadAddDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leadAddDate");
        ArrayList<ConsultantReferrals> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {

            // The isNull check keeps a stored NULL id as null instead of 0; the three text columns
            // are taken with getString as they are.
            Integer id = cursor.isNull(idIndex) ? null : cursor.getInt(idIndex);
            String consultantName = cursor.getString(consultantNameIndex);
            String leadName = cursor.getString(leadNameIndex);
            String leadAddDate = cursor.getString(leadAddDateIndex);

            list.add(new ConsultantReferrals(id, consultantName, leadName, leadAddDate));
        }

        return list;
    }
}
