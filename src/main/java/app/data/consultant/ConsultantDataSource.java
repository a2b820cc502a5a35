package app.data.consultant;

import android.database.Cursor;

import b0.v.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns rows of the paged consultant query into ConsultantPagingView items.
 */
public class ConsultantDataSource extends b0.v.q.a<ConsultantPagingView> {

    public ConsultantDataSource(ConsultantDataSourceFactory consultantDataSourceFactory,
            b0.v.i db,
            k statement, boolean inTransaction,
            String... tableNames) {
        super(db,
                statement, inTransaction, tableNames);

    }

    @Override
    public List<ConsultantPagingView> i(Cursor cursor) {
        final int _cursorIndexOfId = b0.h.b.f.B(cursor, "id");
        final int _cursorIndexOfUserId = b0.h.b.f.B(cursor, "user_id");
        final int _cursorIndexOfTxnId = b0.h.b.f.B(cursor, "txnId");

        final int _cursorIndexOfName = b0.h.b.f.B(cursor, "name");
        final int _cursorIndexOfAcademyId = b0.h.b.f.B(cursor, "academyId");
        final int _cursorIndexOfCreateAt = b0.h.b.f.B(cursor, "createAt");
        final int _cursorIndexOfPhoto = b0.h.b.f.B(cursor, "photo");
        final int _cursorIndexOfStatus = b0.h.b.f.B(cursor, "status");
        // academy_name must be present in the query's result, since it is not a Consultant column.
        final int _cursorIndexOfAcademyName = b0.h.b.f.B(cursor, "academy_name");

        ArrayList<ConsultantPagingView> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The id is checked for NULL first, because getInt cannot report it.
            Integer id = cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
            String userId = cursor.getString(_cursorIndexOfUserId);
            String txdId = cursor.getString(_cursorIndexOfTxnId);
            String name = cursor.getString(_cursorIndexOfName);
            String academyId = cursor.getString(_cursorIndexOfAcademyId);
            String createAt = cursor.getString(_cursorIndexOfCreateAt);
            String photo = cursor.getString(_cursorIndexOfPhoto);
            String status = cursor.getString(_cursorIndexOfStatus);
            String academy_name = cursor.getString(_cursorIndexOfAcademyName);

            // The constructor takes txnId second, academy_name fourth and userId last, not the
            // column order. Keep this argument order when columns change.
            list.add(new ConsultantPagingView(id, txdId, name, academy_name, academyId, createAt,
                    photo, status, userId));
        }

        return list;
    }
}
