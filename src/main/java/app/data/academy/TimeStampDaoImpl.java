package app.data.academy;

import android.database.Cursor;

import b0.v.i;
import b0.v.k;

/**
 * Keeps one lastTimeStamp per tag in TimeStampTable.
 */
public final class TimeStampDaoImpl implements ConsultantTag {
    public final i database;

    public final b0.v.d<TimeStamp> timeStampInsertionAdapter;

    public TimeStampDaoImpl(i __db) {
        this.database = __db;
        this.timeStampInsertionAdapter = new b0.v.d<TimeStamp>(__db) {
            @Override
            public String b() {
                // OR REPLACE lets a new value for an existing tag overwrite the old row when the
                // two conflict on a uniqueness constraint.
                return "INSERT OR REPLACE INTO `TimeStampTable` (`tag`,`lastTimeStamp`) VALUES" +
                        " (?,?)";
            }

            @Override
            public void d(b0.x.a.f.f stmt, TimeStamp value) {
                if (value.tag == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, value.tag);
                }
                stmt.b.bindLong(2, value.lastTimeStamp);
            }
        };
    }

    /**
     * Returns null both when no row exists for the tag and when its lastTimeStamp is NULL.
     */
    public Long getLastTimeStamp(String tag) {
        final String _sql = "Select lastTimeStamp from TimeStampTable where tag=?";
        final k _statement = k.e(_sql, 1);
        int _argIndex = 1;
        _statement.j(_argIndex, tag);
        database.b();
        final Cursor _cursor = b0.v.r.b.b(database, _statement, false, null);

        try {

            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // Column 0 is lastTimeStamp, the only column the query selects.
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
            _statement.s();
        }
    }

    public void insertTimeStamp(TimeStamp data) {
        database.b();
        database.c();
        try {
            timeStampInsertionAdapter.f(data);
            database.m();
        } finally {
            database.h();
        }
    }
}
