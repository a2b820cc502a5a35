package app.data.academy;

import android.database.Cursor;

import b0.v.i;
import b0.v.k;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification;

import g0.l.b.l;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Access to the AcademyTable, AcademyType, EducationQualification and ConsultantType tables. Each
 * write statement below binds its values by position.
 */
public final class AcademyDaoImpl extends AcademyLookup {
    public final i database;

    public final b0.v.d<AcademyEntity> academyInsertionAdapter;
    public final b0.v.d<AcademyType> academyTypeInsertionAdapter;
    public final b0.v.d<EducationQualification> qualificationInsertionAdapter;
    public final b0.v.d<ConsultantType> consultantTypeInsertionAdapter;

    public AcademyDaoImpl(i __db) {
        this.database = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Bind positions 1 to 5 follow the column list in the INSERT text. A null field binds NULL
        // instead of being skipped, so every position is always set.
        this.academyInsertionAdapter = new b0.v.d<AcademyEntity>(__db) {
            @Override
            public String b() {
                // OR REPLACE: a row that conflicts with a uniqueness constraint is removed and
                // this one is written in its place.
                return "INSERT OR REPLACE INTO `AcademyTable` (`id`,`name`,`district_id`,`academy_type_id`,`status`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(b0.x.a.f.f db, AcademyEntity value) {
                if (value.getId() == null) {
                    db.b.bindNull(1);
                } else {
                    db.b.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    db.b.bindNull(2);
                } else {
                    db.b.bindString(2, value.getName());
                }
                if (value.getDistrict_id() == null) {
                    db.b.bindNull(3);
                } else {
                    db.b.bindString(3, value.getDistrict_id());
                }
                if (value.getAcademy_type_id() == null) {
                    db.b.bindNull(4);
                } else {
                    db.b.bindString(4, value.getAcademy_type_id());
                }
                if (value.getStatus() == null) {
                    db.b.bindNull(5);
                } else {
                    db.b.bindString(5, value.getStatus());
                }
            }
        };
        this.academyTypeInsertionAdapter = new b0.v.d<AcademyType>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `AcademyType` (`id`,`name`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void d(b0.x.a.f.f db, AcademyType value) {
                if (value.getId() == null) {
                    db.b.bindNull(1);
                } else {
                    // Here the id is bound as a long, while AcademyEntity binds its id as a
                    // string.
                    db.b.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    db.b.bindNull(2);
                } else {
                    db.b.bindString(2, value.getName());
                }
                if (value.getStatus() == null) {
                    db.b.bindNull(3);
                } else {
                    db.b.bindString(3, value.getStatus());
                }
            }
        };
        this.qualificationInsertionAdapter = new b0.v.d<EducationQualification>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `EducationQualification`"
                        + " (`id`,`name`,`children`,`status`) VALUES"
                        + " (?,?,?,?)";
            }

            @Override
            public void d(b0.x.a.f.f statement, EducationQualification entity) {
                // The id is bound with no NULL branch, unlike the other columns of this row.
                statement.b.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, entity.getName());
                }
                if (entity.getArrChild() == null) {
                    statement.b.bindNull(3);
                } else {
                    // getArrChild is stored as a string in the `children` column.
                    statement.b.bindString(3, entity.getArrChild());
                }
                if (entity.getStatus() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, entity.getStatus());
                }
            }
        };
        this.consultantTypeInsertionAdapter = new b0.v.d<ConsultantType>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `ConsultantType` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void d(b0.x.a.f.f stmt, ConsultantType value) {
                // The id is bound with no NULL branch. Only the name can be written as NULL.
                stmt.b.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.getName());
                }
            }
        };

    }

    // Writes only the academies whose stored row differs from the given one.
    public static void upsertAcademies(AcademyDaoImpl dao, List<AcademyEntity> stateList) {
        // Each element costs one findAcademy lookup, so n entries mean n queries plus one write
        // per changed entry.
        l.e(stateList, "stateList");
        for (AcademyEntity list : stateList) {
            AcademyEntity data = dao.findAcademy(list.getId());
            if (!l.a(data, list)) {
                dao.database.b();
                // Every changed row gets its own c/m/h sequence. h sits in finally, so it runs
                // even when the write throws, and m is then skipped.
                dao.database.c();
                try {
                    dao.academyInsertionAdapter.f(list);
                    dao.database.m();
                } finally {
                    dao.database.h();
                }
            }
        }
    }

    // Writes only the academy types whose stored row differs from the given one.
    public static void upsertAcademyTypes(AcademyDaoImpl dao, List<AcademyType> stateList) {

        l.e(stateList, "stateList");
        for (AcademyType list : stateList) {
            Integer id = list.getId();

            AcademyType data = null;

            // The stored row is read inline here, taking only the id, name and status columns.
            k _statement = k.e("Select * from AcademyType where id=?", 1);
            if (id == null) {
                _statement.i(1);
            } else {
                _statement.f(1, id);
            }
            dao.database.b();
            Cursor _cursor =
                    b0.v.r.b.b(dao.database, _statement, false, null);
            try {
                int _cursorIndexOfId = b0.h.b.f.B(_cursor, "id");
                int _cursorIndexOfName = b0.h.b.f.B(_cursor, "name");
                int _cursorIndexOfStatus = b0.h.b.f.B(_cursor, "status");

                // Only the first matching row is read. With no match, data stays null.
                if (_cursor.moveToFirst()) {
                    final Integer _tmpId;
                    // getInt cannot report NULL, so isNull is checked first to keep a NULL id as
                    // null instead of a number.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpStatus;
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    data = new AcademyType(_tmpId, _tmpName, _tmpStatus);
                }
            } finally {
                // The cursor is closed on every path, including when reading a column throws. The
                // statement's s call follows it.
                _cursor.close();
                _statement.s();
            }

            if (!l.a(data, list)) {

                dao.database.b();
                dao.database.c();
                try {
                    dao.academyTypeInsertionAdapter.f(list);
                    dao.database.m();
                } finally {
                    dao.database.h();
                }
            }

        }

    }

    @Override
    public AcademyEntity findAcademy(String id) {
        final String _sql = "Select * from AcademyTable where id=?";
        final k _statement = k.e(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.i(_argIndex);
        } else {
            _statement.j(_argIndex, id);
        }
        database.b();
        final Cursor _cursor = b0.v.r.b.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = b0.h.b.f.B(_cursor, "id");
            final int _cursorIndexOfName = b0.h.b.f.B(_cursor, "name");

            final int _cursorIndexOfDistrictId =
                    b0.h.b.f.B(_cursor, "district_id");
            final int _cursorIndexOfAcademyTypeId =
                    b0.h.b.f.B(_cursor, "academy_type_id");
            final int _cursorIndexOfStatus = b0.h.b.f.B(_cursor, "status");
            final AcademyEntity _result;
            // With no matching row the result is null, not an empty entity.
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
            return _result;
        } finally {
            // Cleanup runs in finally, so the cursor is closed even when building the entity
            // throws.
            _cursor.close();
            _statement.s();
        }
    }

}
