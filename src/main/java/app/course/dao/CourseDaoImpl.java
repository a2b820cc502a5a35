/*
 * Stores and reads three record kinds, Course, CourseEligibility and CourseAcademyMapper, through
 * Room on the RoomDatabase passed to the constructor. The constructor builds one insert adapter,
 * one delete adapter and one update adapter for each kind. Each adapter pairs a fixed SQL
 * statement with a bind method that copies an object's fields into numbered placeholders. The
 * write methods run an adapter inside a transaction on the shared database. The read methods bind
 * their arguments to a pooled RoomSQLiteQuery, turn each cursor row back into an object using
 * column indices looked up by name, and close the cursor and release the query in a finally block.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CourseDao. The three list-insert methods call back into the superclass's own versions,
 * so the work of those methods is split between this class and CourseDao.
 */
public final class CourseDaoImpl extends CourseDao {
  /**
   * Database that every adapter and query runs against. Every transaction that the write methods
   * begin and end is opened on it.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapters, one per record kind. Each is built once in the constructor and reused for
   * every insert of that kind.
   */
  public final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  public final EntityInsertionAdapter<CourseEligibility> __insertionAdapterOfCourseEligibility;

  public final EntityInsertionAdapter<CourseAcademyMapper> __insertionAdapterOfCourseAcademyMapper;

  /**
   * Delete adapters match rows by id alone, so the other fields of the passed object have no
   * effect on which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<Course> __deletionAdapterOfCourse;

  public final EntityDeletionOrUpdateAdapter<CourseEligibility> __deletionAdapterOfCourseEligibility;

  public final EntityDeletionOrUpdateAdapter<CourseAcademyMapper> __deletionAdapterOfCourseAcademyMapper;

  /**
   * Update adapters overwrite every column of the row whose id equals the object's id.
   */
  public final EntityDeletionOrUpdateAdapter<Course> __updateAdapterOfCourse;

  public final EntityDeletionOrUpdateAdapter<CourseEligibility> __updateAdapterOfCourseEligibility;

  public final EntityDeletionOrUpdateAdapter<CourseAcademyMapper> __updateAdapterOfCourseAcademyMapper;

  public CourseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint violation fail this statement with an exception. The
        // calling method's transaction then ends without being marked successful and is rolled
        // back.
        return "INSERT OR ABORT INTO `Course` (`id`,`name`,`academy_id`,`academy_type_id`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // The id is a primitive and is always bound. Each nullable String column below binds SQL
        // NULL when its getter returns null, rather than passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          // Placeholder indices 1 to 5 follow the column order in createQuery. Reordering only one
          // side would write values into the wrong columns.
          stmt.bindString(2, value.getName());
        }
        if (value.getAcademy_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademy_id());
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
    this.__insertionAdapterOfCourseEligibility = new EntityInsertionAdapter<CourseEligibility>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CourseEligibility` (`id`,`course_id`,`educational_qualification_id`,`age`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseEligibility value) {
        // The course, qualification and age values are nullable Integers. They are bound with
        // bindLong when present and as NULL when absent, which keeps a missing value distinct from
        // 0.
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCourseId());
        }
        if (value.getEducationalQualificationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEducationalQualificationId());
        }
        if (value.getAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAge());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfCourseAcademyMapper = new EntityInsertionAdapter<CourseAcademyMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CourseAcademyMapper` (`id`,`courseId`,`academyId`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseAcademyMapper value) {
        // Same scheme for the four-column mapper table: the id is always bound, courseId and
        // academyId are nullable numbers, and status is nullable text.
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCourseId());
        }
        if (value.getAcademyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAcademyId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Course` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Only the id is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCourseEligibility = new EntityDeletionOrUpdateAdapter<CourseEligibility>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CourseEligibility` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseEligibility value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCourseAcademyMapper = new EntityDeletionOrUpdateAdapter<CourseAcademyMapper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CourseAcademyMapper` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseAcademyMapper value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Course` SET `id` = ?,`name` = ?,`academy_id` = ?,`academy_type_id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Index 1 sets id to the object's own id, and index 6 repeats it for the WHERE clause. An
        // update therefore never moves a row to a new id: for id 7, both placeholders receive 7.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAcademy_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademy_id());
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
        // The sixth placeholder is the WHERE id. It must stay last to match createQuery.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfCourseEligibility = new EntityDeletionOrUpdateAdapter<CourseEligibility>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CourseEligibility` SET `id` = ?,`course_id` = ?,`educational_qualification_id` = ?,`age` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseEligibility value) {
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCourseId());
        }
        if (value.getEducationalQualificationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEducationalQualificationId());
        }
        if (value.getAge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAge());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // As with Course, the WHERE id fills the sixth and last placeholder.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfCourseAcademyMapper = new EntityDeletionOrUpdateAdapter<CourseAcademyMapper>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CourseAcademyMapper` SET `id` = ?,`courseId` = ?,`academyId` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseAcademyMapper value) {
        stmt.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCourseId());
        }
        if (value.getAcademyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAcademyId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // This table has four columns, so the WHERE id is placeholder 5, not 6.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertCourse(final Course course) {
    // Throws if called inside a suspending coroutine transaction, which blocking DAO calls are not
    // allowed to enter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
      // endTransaction in the finally block rolls the insert back and the exception still reaches
      // the caller.
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseList(final List<Course> courseList) {
    // Runs the superclass's list insert inside one transaction. Any writes it makes are committed
    // together, or rolled back together if it throws. Unlike the single-row inserts, no
    // suspending-transaction check comes first.
    __db.beginTransaction();
    try {
      super.insertCourseList(courseList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseEligibility(final CourseEligibility courseEligibility) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseEligibility.insert(courseEligibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseEligibilityList(final List<CourseEligibility> courseEligibilityList) {
    // Same single-transaction wrapper as insertCourseList, applied to the superclass's eligibility
    // list insert.
    __db.beginTransaction();
    try {
      super.insertCourseEligibilityList(courseEligibilityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseAcademyMapper(final CourseAcademyMapper courseAcademyMapper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseAcademyMapper.insert(courseAcademyMapper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCourseAcademyMapperList(final List<CourseAcademyMapper> courseAcademyMapperList) {
    // Same single-transaction wrapper, applied to the superclass's mapper list insert.
    __db.beginTransaction();
    try {
      super.insertCourseAcademyMapperList(courseAcademyMapperList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourse(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this object's id. If no row has that id, nothing is deleted and
      // no error is raised.
      __deletionAdapterOfCourse.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourseEligibility(final CourseEligibility courseEligibility) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseEligibility.handle(courseEligibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourseAcademyMapper(final CourseAcademyMapper courseAcademyMapper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commit and rollback work as in the inserts: a failed delete leaves the table as it was.
      __deletionAdapterOfCourseAcademyMapper.handle(courseAcademyMapper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCourse(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id the table stays unchanged; the update does not insert a row.
      __updateAdapterOfCourse.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCourseEligibility(final CourseEligibility courseEligibility) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCourseEligibility.handle(courseEligibility);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCourseAcademyMapper(final CourseAcademyMapper courseAcademyMapper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT applies here too, so a constraint violation during the update rolls back through
      // the finally block.
      __updateAdapterOfCourseAcademyMapper.handle(courseAcademyMapper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Course getCourseById(final int id) {
    // limit 1 stops at the first match. When no row has this id, moveToFirst returns false and the
    // method returns null.
    final String _sql = "select * from Course where id=? limit 1";
    // acquire takes a query object from Room's shared pool, sized for one argument. The release in
    // the finally block returns it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    Course _result = null;
    // false asks for the live cursor rather than a copy, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result has no column with that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id");
      final int _cursorIndexOfAcademyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // String columns are read with getString, which already returns null for SQL NULL. Only
        // the id is read as a primitive int.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAcademy_id;
        _tmpAcademy_id = _cursor.getString(_cursorIndexOfAcademyId);
        final String _tmpAcademy_type_id;
        _tmpAcademy_type_id = _cursor.getString(_cursorIndexOfAcademyTypeId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new Course(_tmpId,_tmpName,_tmpAcademy_id,_tmpAcademy_type_id,_tmpStatus);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the int overload, but the key is bound as text instead of as a number.
   */
  @Override
  public Course getCourseById(String id) {
    final String _sql = "select * from Course where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because id=NULL is never true in SQL, no row matches and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    Course _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id");
      final int _cursorIndexOfAcademyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAcademy_id;
        _tmpAcademy_id = _cursor.getString(_cursorIndexOfAcademyId);
        final String _tmpAcademy_type_id;
        _tmpAcademy_type_id = _cursor.getString(_cursorIndexOfAcademyTypeId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new Course(_tmpId,_tmpName,_tmpAcademy_id,_tmpAcademy_type_id,_tmpStatus);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseEligibility getCourseEligibilityById(final int id) {
    final String _sql = "select * from CourseEligibility where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    CourseEligibility _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfEducationalQualificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "educational_qualification_id");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpCourseId;
        // getInt returns 0 for NULL, so each nullable Integer column is checked with isNull first.
        // Without that check, a missing course id would read back as course 0.
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        final Integer _tmpEducationalQualificationId;
        if (_cursor.isNull(_cursorIndexOfEducationalQualificationId)) {
          _tmpEducationalQualificationId = null;
        } else {
          _tmpEducationalQualificationId = _cursor.getInt(_cursorIndexOfEducationalQualificationId);
        }
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        final String _tmpStatus;
        // status is text, so getString can carry a NULL through unchanged.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new CourseEligibility(_tmpId,_tmpCourseId,_tmpEducationalQualificationId,_tmpAge,_tmpStatus);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseAcademyMapper getCourseAcademyMapperById(final int id) {
    final String _sql = "select * from CourseAcademyMapper where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    CourseAcademyMapper _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academyId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpCourseId;
        // Same isNull guard as in the eligibility read, so a NULL courseId or academyId stays null
        // rather than becoming 0.
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        }
        final Integer _tmpAcademyId;
        if (_cursor.isNull(_cursorIndexOfAcademyId)) {
          _tmpAcademyId = null;
        } else {
          _tmpAcademyId = _cursor.getInt(_cursorIndexOfAcademyId);
        }
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new CourseAcademyMapper(_tmpId,_tmpCourseId,_tmpAcademyId,_tmpStatus);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getCourseList(String academyId) {
    // Returns active courses (status '1') of the given academy that have no CourseEligibility row
    // at all. The correlated subquery counts the eligibility rows for each course and keeps only
    // courses whose count is 0.
    final String _sql = "Select course.* from Course course\n"+"            where course.academy_id=? AND course.status='1' AND\n"+"            (Select Count(course_id) from CourseEligibility where course_id=course.id)=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null academyId binds NULL. academy_id=NULL never matches, so the result is an empty list.
    if (academyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, academyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id");
      final int _cursorIndexOfAcademyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is pre-sized to the row count. An empty cursor gives an empty list, never null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAcademy_id;
        _tmpAcademy_id = _cursor.getString(_cursorIndexOfAcademyId);
        final String _tmpAcademy_type_id;
        _tmpAcademy_type_id = _cursor.getString(_cursorIndexOfAcademyTypeId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new Course(_tmpId,_tmpName,_tmpAcademy_id,_tmpAcademy_type_id,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Widens the single-argument query. An active course of the academy qualifies if it has no
   * eligibility rows, or if at least one of its eligibility rows lists one of the given
   * qualification ids and has an age column at or below age.
   */
  @Override
  public List<Course> getCourseList(String academyId, String age,
      List<String> educationalQualificationIdList) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("course.*");
    _stringBuilder.append(" from Course course");
    _stringBuilder.append("\n");
    _stringBuilder.append("            where course.academy_id=");
    final int _tmp;
    // The list's size sets how many placeholders the IN clause gets. A null list throws here,
    // before any SQL is built.
    _tmp = educationalQualificationIdList.size();
    _stringBuilder.append("?");
    _stringBuilder.append(" AND course.status='1' AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ((Select Count(course_id) from CourseEligibility where course_id=course.id)=0");
    _stringBuilder.append("\n");
    _stringBuilder.append("\t\t\tOR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            course.id IN (SELECT course_id FROM CourseEligibility WHERE educational_qualification_id IN (");
    // one placeholder per qualification id
    StringUtil.appendPlaceholders(_stringBuilder, _tmp);
    _stringBuilder.append(") AND age<=");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // One slot for academyId, one for each qualification id, and one for age. With three ids the
    // SQL contains IN (?,?,?) and takes 5 arguments.
    final int _inputSize = 1  + _tmp + 1;
    final int _totalArgCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
    int _argIndex = 1;
    if (academyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, academyId);
    }
    // Qualification ids start at index 2, right after academyId, and each id moves the index on by
    // one.
    _argIndex = 1 + 1;
    for (String _item : educationalQualificationIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // age always takes the last index, _totalArgCount. With three ids that index is 5; with an
    // empty list it is 2.
    _argIndex = _totalArgCount;
    if (age == null) {
      _statement.bindNull(_argIndex);
    } else {
      // age is bound as text, in the form the String parameter arrives.
      _statement.bindString(_argIndex, age);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id");
      final int _cursorIndexOfAcademyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Rows are mapped exactly as in the single-argument getCourseList, so both overloads return
      // Course objects of the same shape.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAcademy_id;
        _tmpAcademy_id = _cursor.getString(_cursorIndexOfAcademyId);
        final String _tmpAcademy_type_id;
        _tmpAcademy_type_id = _cursor.getString(_cursorIndexOfAcademyTypeId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1 = new Course(_tmpId,_tmpName,_tmpAcademy_id,_tmpAcademy_type_id,_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getAllCourses() {
    // Returns every course with status '1', whatever its academy. The query has no placeholders,
    // so it is acquired with an argument count of 0.
    final String _sql = "Select * from Course where status='1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAcademyId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_id");
      final int _cursorIndexOfAcademyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "academy_type_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // If no course is active, the result is an empty list rather than null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAcademy_id;
        _tmpAcademy_id = _cursor.getString(_cursorIndexOfAcademyId);
        final String _tmpAcademy_type_id;
        _tmpAcademy_type_id = _cursor.getString(_cursorIndexOfAcademyTypeId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new Course(_tmpId,_tmpName,_tmpAcademy_id,_tmpAcademy_type_id,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
