/*
 * Reads and writes Consultant rows through Room. insert adds one row with INSERT OR ABORT in a
 * transaction and returns the new row id; update rewrites all eight columns of the row matched by
 * id and returns the changed-row count. saveConsultants hands a list to insertConsultants, which
 * streams it through ConsultantSyncMapper on an RxJava io scheduler. query and findByTxnId turn
 * cursor rows into Consultant objects through readConsultant, which yields null for any column the
 * result lacks.
 */
package app.data.consultant;

import android.database.Cursor;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;

import app.utils.SchedulerProvider;
import io.reactivex.Flowable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class ConsultantDaoImpl extends ConsultantDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Consultant> consultantInsertionAdapter;

    public ConsultantDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.consultantInsertionAdapter = new EntityInsertionAdapter<Consultant>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a key conflict fail the statement and throw, rather than
                // replacing the row as the academy DAOs do.
                return "INSERT OR ABORT INTO `Consultant`"
                        + " (`id`,`user_id`,`txnId`,`name`,`academyId`,`createAt`,`photo`,`status`) VALUES"
                        + " (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Consultant value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getTxnId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTxnId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAcademyId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAcademyId());
                }
                if (value.getCreateAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateAt());
                }
                if (value.getPhoto() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhoto());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
            }
        };
        this.consultantUpdateAdapter = new EntityDeletionOrUpdateAdapter<Consultant>(__db) {
            @Override
            public String createQuery() {
                // id appears twice: position 1 sets the id column and position 9 is the WHERE key,
                // both bound from getId, so this statement never changes a row's id.
                return "UPDATE OR ABORT `Consultant` SET `id` = ?,`user_id` = ?,`txnId` = ?,`name` = ?,`academyId` = ?,`createAt` = ?,`photo` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Consultant value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getTxnId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTxnId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAcademyId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAcademyId());
                }
                if (value.getCreateAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateAt());
                }
                if (value.getPhoto() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhoto());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                // The ninth value fills the WHERE clause; a null id binds NULL, which matches no
                // row, so no row is updated.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getId());
                }
            }
        };

    }

    // Passes the list through the DAO on the provider's scheduler, locked on the given DAO.
    public static void insertConsultants(ConsultantDaoImpl dao,
            List<Consultant> list) {
        // The lock covers building and subscribing the chain only; with subscribeOn(io) the items
        // are handled on an io thread, so the method can return before any consultant is
        // processed.
        synchronized (dao) {
            // A null list fails here with the message "list" before the chain is built.
            Objects.requireNonNull(list, "list");
            Flowable.fromIterable(list)
                    .subscribeOn(SchedulerProvider.io())
                    .flatMapCompletable(new ConsultantSyncMapper(dao))
                    .onErrorComplete()
                    .subscribe();
        }
    }

    @Override
    public List<Consultant> query(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized to the row count, and moveToNext from the starting position walks
            // every row once.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(readConsultant(cursor));
            }
            return list;
        } finally {
            // Only the cursor is closed; the query object belongs to the caller and is not
            // released here.
            cursor.close();
        }
    }

    @Override
    public void saveConsultants(List<Consultant> list) {
        // Returns as soon as the stream is subscribed, not when the rows are written.
        insertConsultants(this, list);
    }

    @Override
    public Consultant findByTxnId(String txnId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Consultant where txnId=?", 1);
        // A null txnId binds NULL, which matches no row, so the method returns null.
        if (txnId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, txnId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Only the first row is read; with no match the result is null.
            return _cursor.moveToFirst() ? readConsultant(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(Consultant consultant) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The value from insertAndReturnId is returned only after setTransactionSuccessful has run. If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
            // still runs.
            long _result = this.consultantInsertionAdapter.insertAndReturnId(consultant);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Assigned in the constructor together with the insertion adapter.
     */
    public final EntityDeletionOrUpdateAdapter<Consultant> consultantUpdateAdapter;

    @Override
    public int update(Consultant value) {

        // total only ever holds the single value returned by handle, since one Consultant is updated
        // per call.
        int total = 0;

        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this one object and returns the number of rows it
            // changed: 1 when the id matched a row, 0 when it did not.
            total += consultantUpdateAdapter.handle(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return total;

    }

    /**
     * Reads the values from the cursor into a Consultant POJO
     */
    public final Consultant readConsultant(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, so any projection works; a query
        // selecting only id and name yields a Consultant whose other six fields are null.
        int idIndex = cursor.getColumnIndex("id");
        int userIdIndex = cursor.getColumnIndex("user_id");
        int txnIdIndex = cursor.getColumnIndex("txnId");
        int nameIndex = cursor.getColumnIndex("name");
        int academyIdIndex = cursor.getColumnIndex("academyId");
        int createAtIndex = cursor.getColumnIndex("createAt");
        int photoIndex = cursor.getColumnIndex("photo");
        int statusIndex = cursor.getColumnIndex("status");

        return new Consultant(
                idIndex == -1 || cursor.isNull(idIndex) ? null : cursor.getInt(idIndex),
                userIdIndex == -1 ? null : cursor.getString(userIdIndex),
                txnIdIndex == -1 ? null : cursor.getString(txnIdIndex),
                nameIndex == -1 ? null : cursor.getString(nameIndex),
                academyIdIndex == -1 ? null : cursor.getString(academyIdIndex),
                createAtIndex == -1 ? null : cursor.getString(createAtIndex),
                photoIndex == -1 ? null : cursor.getString(photoIndex),
                statusIndex == -1 ? null : cursor.getString(statusIndex)
        );
    }

}
