package app.notification.dao;

import android.database.Cursor;

import b0.v.c;
import b0.v.d;
import b0.v.i;
import b0.v.k;
import b0.v.n;
import b0.x.a.e;
import b0.x.a.f.f;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for NotificationTable. Both adapters bind the same thirteen columns in one fixed
 * order, and the read paths map rows into InAppNotificationTable.
 */
public final class NotificationDao extends UserProfileDao {

    public final d<InAppNotificationTable> insertAdapter;
    public final c<InAppNotificationTable> updateAdapter;
    public final n markUploadedStatement;
    public final i database;

    public NotificationDao(i database) {
        super();
        this.database = database;
        insertAdapter = new d<InAppNotificationTable>(database) {
            @Override
            public String b() {
                // Placeholder positions 1 to 13 follow this column list, and d() must bind in the
                // same order. OR ABORT makes a constraint violation fail this statement instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `NotificationTable` (`id`,`type`,`title`,`description`,`image`,`expiry_date`,`created_at`,`updated_at`,`status`,`user_id`,`read_status`,`read_datetime`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f stmt, InAppNotificationTable value) {
                // A null getter result binds SQL NULL rather than an empty string, so the column
                // stays NULL when it is read back.
                if (value.getId() == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.getDescription());
                }

                if (value.getImage() == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.getImage());
                }

                if (value.getExpiryDate() == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.getExpiryDate());
                }

                if (value.getCreatedAt() == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.getCreatedAt());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, value.getUpdatedAt());
                }

                if (value.getStatus() == null) {
                    stmt.b.bindNull(9);
                } else {
                    stmt.b.bindString(9, value.getStatus());
                }

                if (value.getUserId() == null) {
                    stmt.b.bindNull(10);
                } else {
                    stmt.b.bindString(10, value.getUserId());
                }

                if (value.getReadStatus() == null) {
                    stmt.b.bindNull(11);
                } else {
                    stmt.b.bindString(11, value.getReadStatus());
                }
                if (value.getReadDatetime() == null) {
                    stmt.b.bindNull(12);
                } else {
                    stmt.b.bindString(12, value.getReadDatetime());
                }
                // upload_status is the only column bound as a number. Every other column is bound
                // as text.
                if (value.getUploadStatus() == null) {
                    stmt.b.bindNull(13);
                } else {
                    stmt.b.bindLong(13, value.getUploadStatus());
                }

            }
        };
        updateAdapter = new c<InAppNotificationTable>(database) {
            @Override
            public String b() {
                // The row is matched by the 14th placeholder. id is also set, at position 1, to
                // the same value, so the key does not change.
                return "UPDATE OR ABORT `NotificationTable` SET `id` = ?,`type` = ?,`title` = ?,`description` = ?,`image` = ?,`expiry_date` = ?,`created_at` = ?,`updated_at` = ?,`status` = ?,`user_id` = ?,`read_status` = ?,`read_datetime` = ?,`upload_status` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f stmt, InAppNotificationTable value) {
                // Positions 1 to 13 are bound exactly as in the insert adapter. Position 14 binds
                // the id again for the WHERE clause, and a null id matches no row because id =
                // NULL is never true.
                if (value.getId() == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindString(1, value.getId());
                }

                if (value.getType() == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.getType());
                }

                if (value.getTitle() == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.getTitle());
                }

                if (value.getDescription() == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.getDescription());
                }

                if (value.getImage() == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.getImage());
                }

                if (value.getExpiryDate() == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.getExpiryDate());
                }

                if (value.getCreatedAt() == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.getCreatedAt());
                }

                if (value.getUpdatedAt() == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, value.getUpdatedAt());
                }

                if (value.getStatus() == null) {
                    stmt.b.bindNull(9);
                } else {
                    stmt.b.bindString(9, value.getStatus());
                }

                if (value.getUserId() == null) {
                    stmt.b.bindNull(10);
                } else {
                    stmt.b.bindString(10, value.getUserId());
                }

                if (value.getReadStatus() == null) {
                    stmt.b.bindNull(11);
                } else {
                    stmt.b.bindString(11, value.getReadStatus());
                }
                if (value.getReadDatetime() == null) {
                    stmt.b.bindNull(12);
                } else {
                    stmt.b.bindString(12, value.getReadDatetime());
                }
                if (value.getUploadStatus() == null) {
                    stmt.b.bindNull(13);
                } else {
                    stmt.b.bindLong(13, value.getUploadStatus());
                }

                // WHERE `id` = ?
                if (value.getId() == null) {
                    stmt.b.bindNull(14);
                } else {
                    stmt.b.bindString(14, value.getId());
                }
            }
        };

        new AtomicBoolean(false);

        markUploadedStatement = new n(database) {
            @Override
            public String b() {
                // The value 2 is a literal in the SQL, and only the id is bound, so this statement
                // can write no other status.
                final String _query = "Update NotificationTable set upload_status=2 where id=?";
                return _query;
            }
        };
    }

    @Override
    public List<InAppNotificationTable> queryNotifications(e query) {
        database.b();
        Cursor cursor = b0.v.r.b.b(database, query, false, null);
        try {
            // The list is presized from the row count. An empty result gives an empty list, never
            // null.
            final List<InAppNotificationTable> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // readRow tolerates absent columns, so the query may select only some of the
                // columns.
                result.add(readRow(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object getById(String s) {
        // m() must stay the last step in the try. An exception from the lookup skips it, while h()
        // in finally runs on every path.
        database.c();
        try {
            Object object = super.getById(s);
            database.m();
            return object;
        } finally {
            database.h();
        }
    }

    @Override
    public long insert(Object o) {
        // A non-InAppNotificationTable argument throws ClassCastException here, before any
        // database call.
        InAppNotificationTable table = (InAppNotificationTable) o;
        database.b();
        database.c();
        try {
            // m() is reached only if the adapter returns normally, and h() always runs afterwards.
            long insert = insertAdapter.g(table);
            database.m();
            return insert;
        } finally {
            database.h();
        }
    }

    @Override
    public int update(Object o) {
        InAppNotificationTable table = (InAppNotificationTable) o;
        database.b();
        database.c();
        int rt = 0;
        try {
            // With a single entity, rt equals the adapter's result. It is accumulated only so that
            // it is returned after m().
            int i = updateAdapter.e(table);
            rt += i;
            database.m();
            return rt;
        } finally {
            database.h();
        }
    }

    @Override
    public b0.t.e.a<Integer, InAppNotificationTable> getActiveByType(final String type) {
        // Date() keeps only the date part, so a row expiring later today is already excluded.
        // 'now' is evaluated in UTC, and an expiry_date that Date() cannot parse gives NULL, which
        // excludes the row.
        final k statement = k.e("Select * from NotificationTable where type=? AND Date(expiry_date)>Date('now')", 1);
        statement.j(1, type);
        return new b0.t.e.a<Integer, InAppNotificationTable>() {
            @Override
            public b0.t.e<Integer, InAppNotificationTable> a() {
                // Every call builds a new mapper over the same bound statement.
                return new NotificationRowMapper(this,database,statement,false,"NotificationTable");
            }
        };
    }

    // Reads the current row; columns missing from the cursor come back as null.
    public final InAppNotificationTable readRow(Cursor cursor){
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
        // upload_status also needs an isNull check, because getInt returns 0 for a NULL cell and
        // the field is meant to stay null.
        uploadStatus = ((uploadStatusIndex == -1) || cursor.isNull(uploadStatusIndex))? null : cursor.getInt(uploadStatusIndex);
        return new InAppNotificationTable(id, type, title, description, image, expiryDate, createdAt, updatedAt, status, userId, readStatus, readDatetime, uploadStatus);
    }

}
