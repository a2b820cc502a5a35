/*
 * Supplies pages of ConsultantPagingView rows to the Android paging library. LimitOffsetDataSource
 * runs the given query with a limit and offset for each page, and convertRows maps that page's
 * cursor to objects. Each result row must carry the eight consultant columns plus academy_name, or
 * getColumnIndexOrThrow throws before any row is read.
 */
package app.data.consultant;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultantDataSource extends LimitOffsetDataSource<ConsultantPagingView> {

    public ConsultantDataSource(ConsultantDataSourceFactory consultantDataSourceFactory,
            RoomDatabase db,
            RoomSQLiteQuery statement, boolean inTransaction,
            String... tableNames) {
        // The table names passed to the superclass are the tables whose changes invalidate this
        // data source, so the pager reloads when they are written.
        super(db,
                statement, inTransaction, tableNames);

    }

    @Override
    public List<ConsultantPagingView> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(cursor, "txnId");

        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(cursor, "academyId");
        final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
        final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        // academy_name is not a column of Consultant; the paged query must supply it, for example
        // by joining AcademyTable.
        final int _cursorIndexOfAcademyName = CursorUtil.getColumnIndexOrThrow(cursor, "academy_name");

        ArrayList<ConsultantPagingView> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // id is the only value checked for NULL, so a stored NULL stays null rather than
            // becoming 0.
            Integer id = cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
            String userId = cursor.getString(_cursorIndexOfUserId);
            String txnId = cursor.getString(_cursorIndexOfTxnId);
            String name = cursor.getString(_cursorIndexOfName);
            String academyId = cursor.getString(_cursorIndexOfAcademyId);
            String createAt = cursor.getString(_cursorIndexOfCreateAt);
            String photo = cursor.getString(_cursorIndexOfPhoto);
            String status = cursor.getString(_cursorIndexOfStatus);
            String academy_name = cursor.getString(_cursorIndexOfAcademyName);

            // The constructor order differs from the read order: txnId, name and academy_name come
            // before academyId, and userId is passed last.
            list.add(new ConsultantPagingView(id, txnId, name, academy_name, academyId, createAt,
                    photo, status, userId));
        }

        return list;
    }
}
