/*
 * Implements the notification data-access contract on a Room database for NotificationTable.
 * Writes go through an insertion adapter and an update adapter, which bind all thirteen columns of
 * an InAppNotificationTable, and through two shared statements, one that marks a row uploaded and
 * one that clears the table. Each write runs in its own transaction, which is marked successful
 * only after the statement returns. Reads go either through query(), which maps each cursor row
 * with readRow, or through a paging factory whose data source is NotificationRowMapper.
 * upload_status serves as a sync flag: getUnsyncedNotifications selects rows at 1 and markUploaded
 * sets a row to 2.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDao extends com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.NotificationDao {

    /**
     * Used only by insert(), which calls insertAndReturnId on it inside a transaction.
     */
    public final EntityInsertionAdapter<InAppNotificationTable> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<InAppNotificationTable> updateAdapter;
    /**
     * A single compiled statement reused across calls, and markUploaded must pair each acquire()
     * with a release().
     */
    public final SharedSQLiteStatement markUploadedStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * The one database that every method here uses for queries and transactions;
     * NotificationCountQuery also reads it through this field.
     */
    public final RoomDatabase database;

    /**
     * The adapters and statements only hold their SQL at this point, and Room compiles each one
     * when it is first acquired.
     */
    public NotificationDao(RoomDatabase database) {
        super();
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<InAppNotificationTable>(database) {
            @Override
            public String createQuery() {
                // Placeholder positions 1 to 13 follow this column list, and bind() must bind in the
                // same order. OR ABORT makes a constraint violation fail this statement instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `NotificationTable` (`id`,`type`,`title`,`description`,`image`,`expiry_date`,`created_at`,`updated_at`,`status`,`user_id`,`read_status`,`read_datetime`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InAppNotificationTable value) {
                // Each column is checked for null first because bindString rejects null; a null
                // property is written as SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }

                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }

                if (value.getExpiryDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExpiryDate());
                }

                if (value.getCreatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreatedAt());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUpdatedAt());
                }

                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }

                if (value.getReadStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReadStatus());
                }
                if (value.getReadDatetime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getReadDatetime());
                }
                if (value.getUploadStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    // upload_status is the only integer column, so its Integer is bound with
                    // bindLong and widened to long.
                    stmt.bindLong(13, value.getUploadStatus());
                }

            }
        };
        // handle() binds the entity, runs the UPDATE and returns how many rows it changed.
        updateAdapter = new EntityDeletionOrUpdateAdapter<InAppNotificationTable>(database) {
            @Override
            public String createQuery() {
                // There are fourteen placeholders, the thirteen SET values followed by the key.
                // Because id is both set and matched, the row with the entity's own id is
                // rewritten in place. An entity with id "n1" updates row "n1", and when no such
                // row exists nothing changes.
                return "UPDATE OR ABORT `NotificationTable` SET `id` = ?,`type` = ?,`title` = ?,`description` = ?,`image` = ?,`expiry_date` = ?,`created_at` = ?,`updated_at` = ?,`status` = ?,`user_id` = ?,`read_status` = ?,`read_datetime` = ?,`upload_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InAppNotificationTable value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }

                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }

                if (value.getExpiryDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExpiryDate());
                }

                if (value.getCreatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreatedAt());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUpdatedAt());
                }

                if (value.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStatus());
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }

                if (value.getReadStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getReadStatus());
                }
                if (value.getReadDatetime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getReadDatetime());
                }
                if (value.getUploadStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getUploadStatus());
                }

                // WHERE `id` = ?
                if (value.getId() == null) {
                    // Position 14 holds the same id as position 1. A null id binds NULL, and `id`
                    // = NULL matches no row, so update() then returns 0.
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
            }
        };

        new AtomicBoolean(false);

        // Setting upload_status to 2 takes the row out of the getUnsyncedNotifications result,
        // which selects only the value 1.
        markUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update NotificationTable set upload_status=2 where id=?";
                return _query;
            }
        };

        // Removes every row, whatever its user, type or upload state.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from NotificationTable";
            }
        };
    }

    /**
     * Accepts any query, so the mapped columns depend on what the caller selects; readRow turns
     * each missing column into null.
     */
    @Override
    public List<InAppNotificationTable> query(SupportSQLiteQuery query) {
        // Room's check that this blocking read is not being made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // Runs without a transaction, and false means the cursor is not copied into memory.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getCount() sizes the list ahead of time. An empty result leaves the loop unrun and
            // returns an empty list, never null.
            final List<InAppNotificationTable> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readRow(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public InAppNotificationTable findById(String id) {
        // setTransactionSuccessful() must stay the last step in the try. An exception from the lookup skips it, while endTransaction()
        // in finally runs on every path.
        database.beginTransaction();
        try {
            // The lookup is the superclass's findById, and this override only wraps it in a
            // transaction.
            InAppNotificationTable object = super.findById(id);
            database.setTransactionSuccessful();
            return object;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row id that insertAndReturnId reports. Under OR ABORT a constraint violation
     * throws out of this method before setTransactionSuccessful, so the insert is rolled back.
     */
    @Override
    public long insert(InAppNotificationTable table) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the adapter returns normally, and endTransaction() always runs afterwards.
            long insert = insertAdapter.insertAndReturnId(table);
            database.setTransactionSuccessful();
            return insert;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed: 1 when a row with the entity's id exists, otherwise 0.
     */
    @Override
    public int update(InAppNotificationTable table) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int rt = 0;
        try {
            // With a single entity, rt equals the adapter's result. It is accumulated only so that
            // it is returned after setTransactionSuccessful().
            int i = updateAdapter.handle(table);
            rt += i;
            database.setTransactionSuccessful();
            return rt;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The statement is acquired and bound once and then shared by every data source the factory
     * creates. Date() compares calendar dates in UTC, so a notification whose expiry_date falls on
     * the current UTC day is already excluded. A row whose expiry_date Date() cannot parse yields
     * NULL and is excluded too.
     */
    @Override
    public DataSource.Factory<Integer, InAppNotificationTable> getNotifications(final String type) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * from NotificationTable where type=? AND Date(expiry_date)>Date('now')", 1);
        statement.bindString(1, type);
        return new DataSource.Factory<Integer, InAppNotificationTable>() {
            @Override
            public DataSource<Integer, InAppNotificationTable> create() {
                // Passing NotificationTable as the observed table makes any write to it invalidate
                // the current source, after which paging calls create() again for a fresh one.
                // false means the superclass does not wrap its count and page queries in a
                // transaction.
                return new NotificationRowMapper(this,database,statement,false,"NotificationTable");
            }
        };
    }

    /**
     * Goes through query(), so an empty table gives an empty list.
     */
    @Override
    public List<InAppNotificationTable> getAll() {
        return query(new SimpleSQLiteQuery("Select * from NotificationTable"));
    }

    @Override
    public List<InAppNotificationTable> getUnsyncedNotifications() {
        // Only rows with upload_status exactly 1 are returned, and rows at 2 or NULL are left out.
        return query(new SimpleSQLiteQuery("Select * from NotificationTable where upload_status=1"));
    }

    /**
     * The id is bound before the transaction begins. A null id binds NULL, which matches no row,
     * so nothing is updated.
     */
    @Override
    public void markUploaded(String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markUploadedStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
            // The changed-row count is discarded, so an unknown id passes silently.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction in finally, so the shared statement goes back even
            // when the update throws.
            markUploadedStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Deletes within a transaction, and nothing is removed unless setTransactionSuccessful
            // is reached.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    // Reads the current row; columns missing from the cursor come back as null.
    public final InAppNotificationTable readRow(Cursor cursor){
        // getColumnIndex returns -1 for an absent column instead of throwing, which is what lets
        // readRow map queries that select only some columns.
        int idIndex = cursor.getColumnIndex("id");
        int typeIndex = cursor.getColumnIndex("type");
        int titleIndex = cursor.getColumnIndex("title");
        int descriptionIndex = cursor.getColumnIndex("description");
        int imageIndex = cursor.getColumnIndex("image");
        int expiryDateIndex = cursor.getColumnIndex("expiry_date");
        int createdAtIndex = cursor.getColumnIndex("created_at");
        int updatedAtIndex = cursor.getColumnIndex("updated_at");
        int statusIndex = cursor.getColumnIndex("status");
        int userIdIndex = cursor.getColumnIndex("user_id");
        int readStatusIndex = cursor.getColumnIndex("read_status");
        int readDatetimeIndex = cursor.getColumnIndex("read_datetime");
        int uploadStatusIndex = cursor.getColumnIndex("upload_status");

        // A string column needs no isNull check because a NULL value already reads back as null
        // from getString.
        String id = idIndex == -1 ? null :cursor.getString(idIndex);
        String type = typeIndex == -1 ? null :cursor.getString(typeIndex);
        String title = titleIndex == -1 ? null :cursor.getString(titleIndex);
        String description = descriptionIndex == -1 ? null :cursor.getString(descriptionIndex);
        String image = imageIndex == -1 ? null : cursor.getString(imageIndex);
        String expiryDate = expiryDateIndex ==-1 ? null : cursor.getString(expiryDateIndex);
        String createdAt = createdAtIndex == -1 ? null : cursor.getString(createdAtIndex);
        String updatedAt = updatedAtIndex == -1 ? null : cursor.getString(updatedAtIndex);
        String status = statusIndex==-1 ? null : cursor.getString(statusIndex);
        String userId = userIdIndex == -1 ? null :cursor.getString(userIdIndex);
        String readStatus = readStatusIndex==-1 ? null : cursor.getString(readStatusIndex);
        String readDatetime = readDatetimeIndex==-1 ? null : cursor.getString(readDatetimeIndex);
        Integer uploadStatus;
        // The isNull check comes before getInt so that NULL stays null. The short-circuit || skips
        // isNull when the index is -1, which is not a valid column.
        uploadStatus = ((uploadStatusIndex == -1) || cursor.isNull(uploadStatusIndex))? null : cursor.getInt(uploadStatusIndex);
        return new InAppNotificationTable(id, type, title, description, image, expiryDate, createdAt, updatedAt, status, userId, readStatus, readDatetime, uploadStatus);
    }

}
