/*
 * Keeps one last-timestamp value per tag in TimeStampTable. insertTimeStamp writes the tag and its
 * long value with INSERT OR REPLACE inside a transaction, so a write that conflicts with a stored
 * key replaces that row. getLastTimeStamp reads the value back for a tag and returns null when no
 * row matches or the stored value is NULL, so a missing value stays distinct from zero.
 */
package app.data.academy;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampDao;

public final class TimeStampDaoImpl implements TimeStampDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<TimeStamp> timeStampInsertionAdapter;

    public TimeStampDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.timeStampInsertionAdapter = new EntityInsertionAdapter<TimeStamp>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TimeStampTable` (`tag`,`lastTimeStamp`) VALUES" +
                        " (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeStamp value) {
                // The tag binds NULL when absent; lastTimeStamp is read from the field directly
                // and always bound as a long.
                if (value.tag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.tag);
                }
                stmt.bindLong(2, value.lastTimeStamp);
            }
        };
    }

    @Override
    public Long getLastTimeStamp(String tag) {
        final String _sql = "Select lastTimeStamp from TimeStampTable where tag=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, tag);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {

            final Long _result;
            // Column 0 is lastTimeStamp, the only selected column; the isNull check keeps a stored
            // NULL as null, since getLong would report it as 0.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertTimeStamp(TimeStamp data) {
        database.assertNotSuspendingTransaction();
        // The single insert is wrapped in a transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
        database.beginTransaction();
        try {
            timeStampInsertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
