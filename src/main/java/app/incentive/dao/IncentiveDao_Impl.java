/*
 * Stores and reads incentive records, financial years and consultant payment history in a Room
 * database, implementing IncentiveDao. The constructor builds insert adapters for the three tables
 * and update adapters for two of them, all around the shared __db. Each write method wraps a
 * single adapter call in its own transaction. Lookups bind their argument into a pooled
 * RoomSQLiteQuery, map columns by name into an entity and release the query in a finally block.
 * The incentive report is not run here: its bound query is handed through a DataSource.Factory to
 * IncentiveDataList, which loads it page by page.
 */
package app.incentive.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IncentiveDao_Impl implements IncentiveDao {
    /**
     * Database that every adapter and query here runs against; the adapters capture it at
     * construction, and the report's data sources receive it as well.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter for IncentiveTable. Its statement is INSERT OR REPLACE, so a row that breaks
     * a uniqueness constraint is deleted and replaced by the new one instead of raising an error;
     * inserting a conflicting incentive overwrites it rather than failing.
     */
    public final EntityInsertionAdapter<IncentiveEntity> __insertionAdapterOfIncentiveEntity;

    public final EntityInsertionAdapter<FinancialYearEntity> __insertionAdapterOfFinancialYearEntity;

    /**
     * Insert adapter for ConsultantPaymentHistory, also INSERT OR REPLACE; every column, amount
     * included, is bound as text.
     */
    public final EntityInsertionAdapter<ConsultantPaymentHistory> __insertionAdapterOfConsultantPaymentHistory;

    /**
     * Update adapter for IncentiveTable: finds the row by id and rewrites all twelve columns from
     * the entity.
     */
    public final EntityDeletionOrUpdateAdapter<IncentiveEntity> __updateAdapterOfIncentiveEntity;

    /**
     * Update adapter for FinancialYearTable, matching the row by financial_year_id.
     */
    public final EntityDeletionOrUpdateAdapter<FinancialYearEntity> __updateAdapterOfFinancialYearEntity;



    /**
     * Creates each adapter once around __db; every later insert or update call reuses these same
     * adapters.
     */
    public IncentiveDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIncentiveEntity = new EntityInsertionAdapter<IncentiveEntity>(__db) {

            @Override

            public String createQuery() {
                // Twelve placeholders, filled by bind() in the same column order; adding a column
                // means changing this list and the bind positions together.
                return "INSERT OR REPLACE INTO `IncentiveTable` (`id`,`academy_id`,`course_id`,`amount`,`phase_admitted_joined_percentage`,`phase_ojt_percentage`,`phase_placement_percentage`,`start_date`,`end_date`,`status`,`financial_year_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }



            @Override
            public void bind(SupportSQLiteStatement stmt, IncentiveEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAcademyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAcademyId());
                }
                if (value.getCourseId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCourseId());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAmount());
                }
                if (value.getPhaseAdmittedJoinedPercentage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhaseAdmittedJoinedPercentage());
                }
                if (value.getPhaseOjtPercentage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhaseOjtPercentage());
                }
                if (value.getPhasePlacementPercentage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhasePlacementPercentage());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndDate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatus());
                }
                if (value.getFinancialYearId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFinancialYearId());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedAt());
                }
            }
        };
        // Financial-year insert is also INSERT OR REPLACE, so inserting a year with a conflicting
        // key replaces its stored dates.
        this.__insertionAdapterOfFinancialYearEntity = new EntityInsertionAdapter<FinancialYearEntity>(__db) {

            @Override

            public String createQuery() {
                // Three placeholders: financial_year_id, start_date and end_date, bound in that
                // order below.
                return "INSERT OR REPLACE INTO `FinancialYearTable` (`financial_year_id`,`start_date`,`end_date`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FinancialYearEntity value) {
                if (value.getFinancialYearId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFinancialYearId());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndDate());
                }
            }
        };
        this.__insertionAdapterOfConsultantPaymentHistory = new EntityInsertionAdapter<ConsultantPaymentHistory>(__db) {

            @Override

            public String createQuery() {
                // Amount is stored as text, which is why the report query CASTs it to INTEGER
                // before summing.
                return "INSERT OR REPLACE INTO `ConsultantPaymentHistory` (`id`,`consultant_id`,`incentive_log_id`,`lead_id`,`lead_txn`,`phase`,`financial_year_id`,`amount`,`payment_status`,`created_at`,`updated_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsultantPaymentHistory value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getConsultant_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getConsultant_id());
                }
                if (value.getIncentive_log_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIncentive_log_id());
                }
                if (value.getLead_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLead_id());
                }
                if (value.getLead_txn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLead_txn());
                }
                if (value.getPhase() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhase());
                }
                if (value.getFinancial_year_id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFinancial_year_id());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAmount());
                }
                if (value.getPayment_status() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPayment_status());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdated_at());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);

        this.__updateAdapterOfIncentiveEntity = new EntityDeletionOrUpdateAdapter<IncentiveEntity>(__db) {

            @Override

            public String createQuery() {
                // Thirteen placeholders: twelve SET values and the id in WHERE, so the id is also
                // reassigned to itself. With OR ABORT a constraint violation throws and undoes
                // this statement; when no row has the id, nothing changes and no error is raised.
                return "UPDATE OR ABORT `IncentiveTable` SET `id` = ?,`academy_id` = ?,`course_id` = ?,`amount` = ?,`phase_admitted_joined_percentage` = ?,`phase_ojt_percentage` = ?,`phase_placement_percentage` = ?,`start_date` = ?,`end_date` = ?,`status` = ?,`financial_year_id` = ?,`created_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IncentiveEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAcademyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAcademyId());
                }
                if (value.getCourseId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCourseId());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAmount());
                }
                if (value.getPhaseAdmittedJoinedPercentage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhaseAdmittedJoinedPercentage());
                }
                if (value.getPhaseOjtPercentage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhaseOjtPercentage());
                }
                if (value.getPhasePlacementPercentage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhasePlacementPercentage());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndDate());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatus());
                }
                if (value.getFinancialYearId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFinancialYearId());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreatedAt());
                }
                // Position 13 feeds the WHERE clause; a null id binds NULL, and `id = NULL` never
                // matches in SQL, so such an update changes no row.
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getId());
                }
            }
        };

        this.__updateAdapterOfFinancialYearEntity = new EntityDeletionOrUpdateAdapter<FinancialYearEntity>(__db) {

            @Override

            public String createQuery() {
                // Four placeholders: three SET values, then the key again for WHERE, bound from
                // the same getter.
                return "UPDATE OR ABORT `FinancialYearTable` SET `financial_year_id` = ?,`start_date` = ?,`end_date` = ? WHERE `financial_year_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FinancialYearEntity value) {
                if (value.getFinancialYearId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFinancialYearId());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStartDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEndDate());
                }
                if (value.getFinancialYearId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFinancialYearId());
                }
            }
        };



    }

    @Override
    public void insertIncentive(final IncentiveEntity entity) {
        // Room throws here if a suspending (coroutine) transaction is open, since this blocking
        // write could not take part in it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; otherwise the change is committed when the transaction ends.
        try {
            __insertionAdapterOfIncentiveEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertFinancialYear(final FinancialYearEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFinancialYearEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateIncentive(final IncentiveEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() runs the UPDATE for this entity and returns the changed row count, which is
            // dropped here; an entity whose id is not in the table leaves the table as it was.
            __updateAdapterOfIncentiveEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateFinancialYear(final FinancialYearEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFinancialYearEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public IncentiveEntity getIncentiveById(final String id) {
        // Select * is mapped by column name below, not by position, so table column order does not
        // matter, but a missing column makes getColumnIndexOrThrow throw.
        final String _sql = "Select * from IncentiveTable where id=?";
        // Takes a query object from Room's shared pool, sized for one argument; the finally block
        // releases it back after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and `id=NULL` matches nothing, so the method then returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        // The query runs synchronously on the caller's thread; Room rejects this on the main
        // thread unless the database was built to allow it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final IncentiveEntity _result;
            // Only the first row is read: no match gives null, and any further matches are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new IncentiveEntity(
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "course_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "amount")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phase_admitted_joined_percentage")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phase_ojt_percentage")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phase_placement_percentage")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "start_date")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "end_date")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "financial_year_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FinancialYearEntity getFinancialYearById(final String financialYearId) {
        final String _sql = "Select * from FinancialYearTable where financial_year_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (financialYearId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, financialYearId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final FinancialYearEntity _result;
            if (_cursor.moveToFirst()) {
                // Same mapping as getIncentiveById: the first row becomes the entity, or null when
                // nothing matched.
                _result = new FinancialYearEntity(
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "financial_year_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "start_date")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "end_date")));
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
    public List<ConsultantPaymentHistory> queryRecentPaymentHistory(final String leadTxnId) {
        // Released payments (the same status and payment_status as amount_released) of one lead
        // transaction, updated within the last 15 days, newest first.
        final String _sql = "Select * from ConsultantPaymentHistory where status='1' AND payment_status='4' AND lead_txn=? AND DateTime(updated_at) >= DateTime('now','localtime','-15 days') order by DateTime(updated_at) DESC";
        // One argument, lead_txn; a null leadTxnId binds NULL, which matches no row, so the list
        // comes back empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (leadTxnId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, leadTxnId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the cursor's row count; an empty result gives an empty list, never null.
            final List<ConsultantPaymentHistory> _result = new ArrayList<ConsultantPaymentHistory>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext maps every row, the first
            // included.
            while (_cursor.moveToNext()) {
                _result.add(new ConsultantPaymentHistory(
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "consultant_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "incentive_log_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lead_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lead_txn")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phase")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "financial_year_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "amount")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status"))));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, IncentiveData> queryIncentiveData(String startDate, String endDate, String courseId) {
        // Builds one row per lead transaction: leads are joined to incentives with the same
        // academy_id and course_id, and to their course. Although the incentive join is LEFT, the
        // WHERE tests incentive dates, and a comparison with NULL is never true, so leads without
        // a matching incentive drop out. A lead stays only while today lies within the incentive's
        // start and end dates, and its admitted date lies in that range and is no earlier than the
        // incentive's created_at date. amount_released sums the payments for the lead and
        // incentive, filtered by the same status codes as queryRecentPaymentHistory; with no such
        // payments it is NULL.
        final String _sql = "Select \n" +
                "        lead.mId,\n" +
                "        lead.name,\n" +
                "        ifnull(incentive.amount,'0') as amount,\n" +
                "        course.name as course_name,\n" +
                "        lead.phase as lead_phase,\n" +
                "        ifnull(incentive.phase_admitted_joined_percentage,'0') as phase_admitted_joined_percentage,\n" +
                "        ifnull(incentive.phase_ojt_percentage,'0') as phase_ojt_percentage,\n" +
                "        ifnull(incentive.phase_placement_percentage,'0') as phase_placement_percentage,\n" +
                "        incentive.created_at,\n" +
                "        lead.created_at as date_refer_on,\n" +
                "        lead.txn_id as lead_txn_id,\n" +
                "        (Select Sum(CAST(amount as INTEGER)) \n" +
                "            from ConsultantPaymentHistory \n" +
                "            where status='1' AND \n" +
                "            payment_status='4' AND \n" +
                "            lead_txn=lead.txn_id AND \n" +
                "            incentive.id=incentive_log_id group by lead_txn) as amount_released,\n" +
                "        (Select updated_at\n" +
                "            from ConsultantPaymentHistory \n" +
                "            where \n" +
                "            status='1' AND \n" +
                "            payment_status='4' AND\n" +
                "            lead_txn=lead.txn_id AND \n" +
                "            incentive.id=incentive_log_id group by lead_txn having MAX(DateTime(updated_at))) as date_last_payment\n" +
                "        from LeadEntity lead\n" +
                "        Left JOIN IncentiveTable incentive ON lead.academy_id = incentive.academy_id AND lead.course_id = incentive.course_id \n" +
                "        Left join course course on course.id = lead.course_id\n" +
                "        where  Date(lead.admitted_date) >= Date(incentive.created_at) \n" +
                "        AND Date('now') BETWEEN Date(incentive.start_date) AND Date(incentive.end_date)\n" +
                "\t    AND Date(lead.admitted_date) BETWEEN Date(incentive.start_date) AND Date(incentive.end_date)\n" +
                "        AND (Case when \n" +
                "                ? is NUll OR ? is NULL then 1 \n" +
                "                when \n" +
                "                (Date(?) between Date(incentive.start_date) AND Date(incentive.end_date) OR Date(?) between Date(incentive.start_date) AND Date(incentive.end_date)) then 1 \n" +
                "                else 0 END)!=0\n" +
                "        AND (Case when ? is NULL then 1 when course.id=? then 1 else 0 END)!=0\n" +
                "        Group by lead.txn_id HAVING MAX(incentive.created_at) \n" +
                "        order by lead.created_at DESC\n" +
                "    ";
        // Six placeholders, all in WHERE: positions 1 to 4 for the date filter, 5 and 6 for the
        // course filter. If startDate or endDate is null, the date CASE yields 1 for every row, so
        // a range with only one end given applies no date filter at all.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // startDate fills positions 1 and 3, and endDate fills positions 2 and 4, matching their
        // order in the date CASE. Either date inside the incentive's range lets the row pass.
        int _argIndex = 1;
        if (startDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        _argIndex = 3;
        if (startDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, startDate);
        }
        _argIndex = 4;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // courseId fills both course placeholders: position 5 for the IS NULL test, which lets
        // every course through when null, and position 6 for the course.id equality.
        _argIndex = 5;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        _argIndex = 6;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }

        // Each create() call builds a new IncentiveDataList over the same bound statement; paging
        // calls it again after a data source is invalidated, so the new list reruns the query with
        // unchanged arguments.
        return new DataSource.Factory<Integer, IncentiveData>() {
            @Override
            public DataSource<Integer, IncentiveData> create() {
                // The four table names are the tables the data source watches; a write to any of
                // them, such as a payment insert, invalidates the current list so the report
                // reloads. The false flag loads pages outside a transaction.
                return new IncentiveDataList(this, __db, _statement, false, "ConsultantPaymentHistory","LeadEntity", "IncentiveTable","course");
            }
        };
    }
}
