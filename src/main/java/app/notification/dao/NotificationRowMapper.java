/*
 * Converts pages of NotificationTable rows into InAppNotificationTable objects for the Paging
 * library. The LimitOffsetDataSource superclass runs the bound query with LIMIT and OFFSET for
 * each page and passes the resulting cursor to convertRows, so this class only maps columns.
 * NotificationDao.getNotifications builds it through a factory, which creates a new instance each
 * time paging asks for a fresh source after invalidation.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;

import java.util.ArrayList;
import java.util.List;

// Pages notification rows and maps each one to an InAppNotificationTable.
public class NotificationRowMapper extends LimitOffsetDataSource<InAppNotificationTable> {

    /**
     * The query, the transaction flag and the table names go to the superclass, which watches
     * those tables and invalidates this source when they change.
     */
    public NotificationRowMapper(DataSource.Factory<Integer, InAppNotificationTable> factory,RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tableNames) {
        super(db, query, inTransaction, tableNames);
    }

    @Override
    public List<InAppNotificationTable> convertRows(Cursor cursor) {
        // Unlike readRow, a missing column throws IllegalArgumentException here. The query selects
        // *, so all thirteen columns must exist in NotificationTable when a page loads.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor,  "updated_at");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor,  "status");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor,  "user_id");
        final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "read_status");
        final int _cursorIndexOfReadDatetime = CursorUtil.getColumnIndexOrThrow(cursor,  "read_datetime");
        final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(cursor, "upload_status");

        // The cursor holds only one page, so a page of 20 rows sizes the list at 20.
        final List<InAppNotificationTable> _result = new ArrayList<InAppNotificationTable>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext reads from row 0. The cursor is
        // not closed here because the superclass closes it after convertRows returns.
        while(cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            final String _tmpImage;
            _tmpImage = cursor.getString(_cursorIndexOfImage);
            final String _tmpExpiryDate;
            _tmpExpiryDate = cursor.getString(_cursorIndexOfExpiryDate);
            final String _tmpCreatedAt;
            _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpStatus;
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            final String _tmpUserId;
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
            final String _tmpReadStatus;
            _tmpReadStatus = cursor.getString(_cursorIndexOfReadStatus);
            final String _tmpReadDatetime;
            _tmpReadDatetime = cursor.getString(_cursorIndexOfReadDatetime);
            final Integer _tmpUploadStatus;
            // getInt cannot signal NULL, so upload_status is checked with isNull first and a NULL
            // stays null instead of becoming a number.
            if (cursor.isNull(_cursorIndexOfUploadStatus)) {
                _tmpUploadStatus = null;
            } else {
                _tmpUploadStatus = cursor.getInt(_cursorIndexOfUploadStatus);
            }
            final InAppNotificationTable _item;
            // The arguments follow the InAppNotificationTable constructor order, which is the same
            // order readRow uses in NotificationDao.
            _item = new InAppNotificationTable(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpImage,_tmpExpiryDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpStatus,_tmpUserId,_tmpReadStatus,_tmpReadDatetime,_tmpUploadStatus);
            _result.add(_item);
        }
        return _result;
    }
}
