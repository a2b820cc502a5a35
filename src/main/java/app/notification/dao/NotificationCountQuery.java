/*
 * Runs a Room query against the database of a NotificationDao and returns the first column of its
 * first row as an Integer, closing the cursor in finally and releasing the statement in
 * finalize().
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Returns the integer in the first column of the first row, or null.
public class NotificationCountQuery implements Callable {


    public final RoomSQLiteQuery statement;
    public final NotificationDao dao;
    public NotificationCountQuery(NotificationDao dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false,null);
        try {
            // No row and a NULL value both give null, and a stored 7 gives Integer 7.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize(){
        statement.release();
    }
}
