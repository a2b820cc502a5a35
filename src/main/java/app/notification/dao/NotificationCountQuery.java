package app.notification.dao;

import android.database.Cursor;

import b0.v.k;

import java.util.concurrent.Callable;

// Returns the integer in the first column of the first row, or null.
public class NotificationCountQuery implements Callable {


    public final k statement;
    public final NotificationDao dao;
    public NotificationCountQuery(NotificationDao dao, k statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = b0.v.r.b.b(dao.database, statement, false,null);
        try {
            // Returns null both when there is no row and when the first column is NULL. A count of
            // zero comes back as 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize(){
        // Runs only at garbage collection, so the statement survives repeated calls.
        statement.s();
    }
}
