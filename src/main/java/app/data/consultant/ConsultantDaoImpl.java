package app.data.consultant;

import android.database.Cursor;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;

import app.utils.schedulers.SchedulerProvider;

import g0.l.b.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Insert, update and query access to the Consultant table.
 */
public final class ConsultantDaoImpl extends ConsultantDao {
    public final b0.v.i database;
    public final b0.v.d<Consultant> consultantInsertionAdapter;

    public ConsultantDaoImpl(b0.v.i __db) {
        this.database = __db;
        this.consultantInsertionAdapter = new b0.v.d<Consultant>(__db) {
            @Override
            public String b() {
                // OR ABORT: a row that breaks a uniqueness constraint fails the statement instead
                // of replacing the stored row.
                return "INSERT OR ABORT INTO `Consultant`"
                        + " (`id`,`user_id`,`txnId`,`name`,`academyId`,`createAt`,`photo`,`status`) VALUES"
                        + " (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(b0.x.a.f.f stmt, Consultant value) {
                if (value.getId() == null) {
                    stmt.b.bindNull(1);
                } else {
                    stmt.b.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.getUserId());
                }
                if (value.getTxnId() == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.getTxnId());
                }
                if (value.getName() == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.getName());
                }
                if (value.getAcademyId() == null) {
                    stmt.b.bindNull(5);
                } else {
                    stmt.b.bindString(5, value.getAcademyId());
                }
                if (value.getCreateAt() == null) {
                    stmt.b.bindNull(6);
                } else {
                    stmt.b.bindString(6, value.getCreateAt());
                }
                if (value.getPhoto() == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.getPhoto());
                }
                if (value.getStatus() == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, value.getStatus());
                }
            }
        };
        new AtomicBoolean(false);
        this.consultantUpdateAdapter = new b0.v.c<Consultant>(__db) {
            @Override
            public String b() {
                // id appears twice. Position 1 sets the column and position 9 picks the row, and
                // both come from the same getId call, so an update never moves a row to a new id.
                return "UPDATE OR ABORT `Consultant` SET `id` = ?,`user_id` = ?,`txnId` = ?,`name` = ?,`academyId` = ?,`createAt` = ?,`photo` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void d(b0.x.a.f.f db, Consultant value) {
                if (value.getId() == null) {
                    db.b.bindNull(1);
                } else {
                    db.b.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    db.b.bindNull(2);
                } else {
                    db.b.bindString(2, value.getUserId());
                }
                if (value.getTxnId() == null) {
                    db.b.bindNull(3);
                } else {
                    db.b.bindString(3, value.getTxnId());
                }
                if (value.getName() == null) {
                    db.b.bindNull(4);
                } else {
                    db.b.bindString(4, value.getName());
                }
                if (value.getAcademyId() == null) {
                    db.b.bindNull(5);
                } else {
                    db.b.bindString(5, value.getAcademyId());
                }
                if (value.getCreateAt() == null) {
                    db.b.bindNull(6);
                } else {
                    db.b.bindString(6, value.getCreateAt());
                }
                if (value.getPhoto() == null) {
                    db.b.bindNull(7);
                } else {
                    db.b.bindString(7, value.getPhoto());
                }
                if (value.getStatus() == null) {
                    db.b.bindNull(8);
                } else {
                    db.b.bindString(8, value.getStatus());
                }
                // A null id makes the WHERE clause `id = NULL`, which SQL never treats as true, so
                // such a Consultant changes no row.
                if (value.getId() == null) {
                    db.b.bindNull(9);
                } else {
                    db.b.bindLong(9, value.getId());
                }
            }
        };

    }

    // Passes the list through the DAO on the provider's scheduler, locked on the given DAO.
    public static void insertConsultants(ConsultantDaoImpl dao,
            List<Consultant> list) {
        // The lock is on the DAO instance itself, so callers synchronizing on the same instance
        // wait for this chain to be set up.
        synchronized (dao) {
            l.e(list, "list");
            e0.a.d.c(list)
                    .f(SchedulerProvider.INSTANCE.scheduler())
                    .a(new ConsultantDaoFunction<>(dao))
                    .k()
                    .b(new e0.a.u.d.h());
        }
    }

    @Override
    public List<Consultant> query(b0.x.a.e query) {
        database.b();
        Cursor cursor = b0.v.r.b.b(database, query, false, null);
        try {
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Rows keep the cursor's order.
                list.add(readConsultant(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public long insertConsultant(Consultant c) {
        database.b();
        database.c();
        try {
            // The value from g is returned only after m has run. If g throws, m is skipped and h
            // still runs.
            long _result = this.consultantInsertionAdapter.g(c);
            database.m();
            return _result;
        } finally {
            database.h();
        }
    }

    public final b0.v.c<Consultant> consultantUpdateAdapter;

    @Override
    public int updateConsultant(Consultant value) {

        // total only ever holds the single value returned by e, since one Consultant is updated
        // per call.
        int total = 0;

        database.b();
        database.c();
        try {
            total += consultantUpdateAdapter.e(value);
            database.m();
        } finally {
            database.h();
        }

        return total;

    }

    /**
     * Reads the values from the cursor into a Consultant POJO
     */
    public final Consultant readConsultant(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks. That field then becomes null,
        // so partial projections still map.
        int id = cursor.getColumnIndex("id");
        int user_id = cursor.getColumnIndex("user_id");
        int txnId = cursor.getColumnIndex("txnId");
        int name = cursor.getColumnIndex("name");
        int academyId = cursor.getColumnIndex("academyId");
        int createAt = cursor.getColumnIndex("createAt");
        int photo = cursor.getColumnIndex("photo");
        int status = cursor.getColumnIndex("status");

        return new Consultant(
                id == -1 || cursor.isNull(id) ? null : cursor.getInt(id),
                user_id == -1 ? null : cursor.getString(user_id),
                txnId == -1 ? null : cursor.getString(txnId),
                name == -1 ? null : cursor.getString(name),
                academyId == -1 ? null : cursor.getString(academyId),
                createAt == -1 ? null : cursor.getString(createAt),
                photo == -1 ? null : cursor.getString(photo),
                status == -1 ? null : cursor.getString(status)
        );
    }

}
