/*
 * Writes academy reference data into a Room database and reads academies back by id. The
 * constructor builds four insertion adapters, each pairing an INSERT OR REPLACE statement with a
 * bind step that copies one entity's fields into its placeholders and binds SQL NULL for absent
 * fields. Education qualifications and consultant types are written as a whole list inside one
 * transaction. Academies and academy types go through static upsert helpers that read the stored
 * row by id, compare it with equals, and write only on a difference, each write in its own
 * transaction. findAcademy supplies the stored row for academies, while academy types are read
 * inline.
 */
package app.data.academy;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Objects;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification;


import java.util.List;

/**
 * All statements, reads and transactions here run on the single RoomDatabase handed to the
 * constructor, which the static helpers reach through the database field.
 */
public final class AcademyDaoImpl extends AcademyDao {
    public final RoomDatabase database;

    /**
     * Used one entity at a time from upsertAcademies rather than with a whole list.
     */
    public final EntityInsertionAdapter<AcademyEntity> academyInsertionAdapter;
    public final EntityInsertionAdapter<AcademyType> academyTypeInsertionAdapter;
    public final EntityInsertionAdapter<EducationQualification> qualificationInsertionAdapter;
    public final EntityInsertionAdapter<ConsultantType> consultantTypeInsertionAdapter;

    public AcademyDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.academyInsertionAdapter = new EntityInsertionAdapter<AcademyEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a key replace the stored row instead of
                // failing the statement.
                return "INSERT OR REPLACE INTO `AcademyTable` (`id`,`name`,`district_id`,`academy_type_id`,`status`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AcademyEntity value) {
                // Placeholder positions follow the column order in the query, id at 1 through
                // status at 5, and each string field binds NULL when absent.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDistrict_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDistrict_id());
                }
                if (value.getAcademy_type_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAcademy_type_id());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStatus());
                }
            }
        };
        this.academyTypeInsertionAdapter = new EntityInsertionAdapter<AcademyType>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AcademyType` (`id`,`name`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AcademyType value) {
                // Here id is an Integer, so it is bound with bindLong, with a NULL branch for a
                // missing id.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
            }
        };
        this.qualificationInsertionAdapter = new EntityInsertionAdapter<EducationQualification>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EducationQualification`"
                        + " (`id`,`name`,`children`,`status`) VALUES"
                        + " (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EducationQualification entity) {
                // Unlike the other columns, id is bound with no null branch.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The children column takes the string from getArrChild as it is.
                if (entity.getArrChild() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getArrChild());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStatus());
                }
            }
        };
        this.consultantTypeInsertionAdapter = new EntityInsertionAdapter<ConsultantType>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ConsultantType` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsultantType value) {
                // As with qualifications, id is bound directly with no null branch, and only name
                // can become NULL.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };

    }

    @Override
    public void saveAcademies(List<AcademyEntity> academies) {
        // Goes through the static helper, so academies equal to their stored rows are not
        // rewritten.
        upsertAcademies(this, academies);
    }

    @Override
    public void saveAcademyTypes(List<AcademyType> academyTypes) {
        upsertAcademyTypes(this, academyTypes);
    }

    @Override
    public void saveEducationQualifications(List<EducationQualification> list) {
        // The whole list shares one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written from this list.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An empty list still opens and commits a transaction with no rows written.
            qualificationInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveConsultantTypes(List<ConsultantType> list) {
        // Same all-or-nothing transaction as saveEducationQualifications, applied to the
        // consultant type list.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            consultantTypeInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Writes only the academies whose stored row differs from the given one.
    public static void upsertAcademies(AcademyDaoImpl dao, List<AcademyEntity> academies) {
        // A null list fails here with the message "academies" before any database work.
        Objects.requireNonNull(academies, "academies");
        for (AcademyEntity academy : academies) {
            // findAcademy returns null when no row has this id, and Objects.equals(null, academy)
            // is false for a non-null academy, so a new academy is always written. Whether an
            // unchanged one is skipped depends on AcademyEntity's equals.
            AcademyEntity data = dao.findAcademy(academy.getId());
            if (!Objects.equals(data, academy)) {
                dao.database.assertNotSuspendingTransaction();
                // Every changed row gets its own beginTransaction/setTransactionSuccessful/endTransaction sequence. endTransaction sits in finally, so it runs
                // even when the write throws, and setTransactionSuccessful is then skipped.
                dao.database.beginTransaction();
                try {
                    dao.academyInsertionAdapter.insert(academy);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }
        }
    }

    // Writes only the academy types whose stored row differs from the given one.
    public static void upsertAcademyTypes(AcademyDaoImpl dao, List<AcademyType> academyTypes) {

        // A null list fails here with the message "academyTypes" before any query runs.
        Objects.requireNonNull(academyTypes, "academyTypes");
        for (AcademyType academyType : academyTypes) {
            // With a null id the query binds NULL, and in SQL id=NULL matches no row, so data
            // stays null and the type is written.
            Integer id = academyType.getId();

            AcademyType data = null;

            // Each loop pass acquires its own statement and gives it back in the finally block, so
            // one read happens per academy type.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from AcademyType where id=?", 1);
            if (id == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindLong(1, id);
            }
            dao.database.assertNotSuspendingTransaction();
            Cursor _cursor =
                    DBUtil.query(dao.database, _statement, false, null);
            try {
                // Throws if the result lacks any of the three columns, before any row is read.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");

                // Only the first row is read; with no match data stays null.
                if (_cursor.moveToFirst()) {
                    final Integer _tmpId;
                    // The id column is nullable here, so it is checked before getInt, which would
                    // turn NULL into 0; name and status are taken with getString as they are.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    // The object is built from the same three fields the adapter writes, so the
                    // equals check below compares what was stored against what would be written.
                    data = new AcademyType(_tmpId, _tmpName, _tmpStatus);
                }
            } finally {
                // The cursor is closed on every path, including when reading a column throws. The
                // statement's release call follows it.
                _cursor.close();
                _statement.release();
            }

            // For example, with no stored row data is null and the incoming type is inserted; with
            // a stored row, the write happens only when AcademyType's equals reports a difference.
            if (!Objects.equals(data, academyType)) {

                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                try {
                    dao.academyTypeInsertionAdapter.insert(academyType);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }

        }

    }

    @Override
    public AcademyEntity findAcademy(String id) {
        // A null id binds NULL, which matches no row, so the method returns null.
        final String _sql = "Select * from AcademyTable where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All five columns must be present in the result or getColumnIndexOrThrow throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");

            final int _cursorIndexOfDistrictId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "district_id");
            final int _cursorIndexOfAcademyTypeId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final AcademyEntity _result;
            // Only the first matching row is read; with none the result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDistrictId;
                _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);

                final String _tmpAcademyTypeId;
                _tmpAcademyTypeId = _cursor.getString(_cursorIndexOfAcademyTypeId);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result = new AcademyEntity(_tmpId, _tmpName, _tmpDistrictId,
                        _tmpAcademyTypeId, _tmpStatus);
            } else {
                _result = null;
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the statement released before the caller gets the value.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
