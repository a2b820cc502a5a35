package com.zenrilin.tmf.smart_academy.di.repository;

import android.content.Context;
import android.os.Build;

import b0.v.h;
import b0.v.j_2;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyDao;
import app.data.academy.AcademyDaoImpl;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampDao;
import app.data.academy.TimeStampDaoImpl;
import app.data.consultant.ConsultantDao;
import app.data.consultant.ConsultantDaoImpl;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao;
import app.course.dao.CourseDaoImpl;
import app.incentive.dao.IncentiveDao;
import app.incentive.dao.IncentiveDao_Impl;
import app.dao.summary.LeadDao;
import app.dao.summary.LeadDaoImpl;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.NotificationDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.NotificationDaoImpl;
import app.notification.dao.UserProfileDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. It creates, checks and drops the 18 tables, empties them on request,
 * and hands out one DAO instance of each kind.
 */
public final class AppDb_Impl extends AppDb {
  /**
   * Each DAO field is written at most once, under the lock on this object. volatile lets a thread
   * that reads it without the lock see a fully built DAO.
   */
  public volatile AcademyDao _academyDao;

  public volatile TimeStampDao _timeStampDao;

  public volatile CourseDao _courseDao;

  public volatile IncentiveDao _incentiveDao;

  public volatile ConsultantDao _consultantDao;

  public volatile NotificationDao _notificationDao;

  public volatile LeadDao _leadDao;

  public volatile UserProfileDao _userProfileDao;

  /**
   * The table names passed here are the same 18 created in a(), in the same order. A table added
   * to or removed from the schema must be changed in this list as well.
   */
  @Override
  public h f() {
    // a() creates no views and no shadow tables, so both maps start and stay empty.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h(this, _shadowTablesMap, _viewTables, "AcademyTable","AcademyType","CourseAcademyMapper","ConsultantType","DistrictTable","EducationQualification","StateTable","UserProfileSaved","NotificationTable","ConsultantPaymentHistory","TimeStampTable","Course","CourseEligibility","LeadEntity","Consultant","FinancialYearTable","IncentiveTable","saveError");
  }

  @Override
  public b0.x.a.c g(b0.v.a _ca) {
    // The first hash passed after this callback object is the same literal that a() writes into
    // room_master_table. The two must always be changed together.
    j_2 _j_2 = new j_2(_ca, new j_2.a(4) {
      @Override
      public void a(b0.x.a.b _db) {
        b0.x.a.f.a _sQLiteDb = (b0.x.a.f.a) _db;
        // In SQLite, a primary key that is not an INTEGER rowid alias would accept NULL unless it
        // is declared NOT NULL. The same holds for the TEXT keys of NotificationTable,
        // ConsultantPaymentHistory, TimeStampTable, FinancialYearTable and IncentiveTable.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `AcademyTable` (`id` TEXT NOT NULL, `name` TEXT, `district_id` TEXT, `academy_type_id` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_id` ON `AcademyTable` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_district_id` ON `AcademyTable` (`district_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_academy_type_id` ON `AcademyTable` (`academy_type_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_status` ON `AcademyTable` (`status`)");
        // A nullable INTEGER column that is the sole PRIMARY KEY aliases the rowid in SQLite. A
        // row inserted with a null id gets the next free number: with ids 1 to 7 present, it gets
        // 8. DistrictTable and StateTable behave the same way.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `AcademyType` (`id` INTEGER, `name` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyType_id` ON `AcademyType` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyType_status` ON `AcademyType` (`status`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `CourseAcademyMapper` (`id` INTEGER NOT NULL, `courseId` INTEGER, `academyId` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_id` ON `CourseAcademyMapper` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_courseId` ON `CourseAcademyMapper` (`courseId`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_academyId` ON `CourseAcademyMapper` (`academyId`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `ConsultantType` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantType_id` ON `ConsultantType` (`id`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `DistrictTable` (`id` INTEGER, `state_id` TEXT, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_DistrictTable_id` ON `DistrictTable` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_DistrictTable_state_id` ON `DistrictTable` (`state_id`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `EducationQualification` (`id` INTEGER NOT NULL, `name` TEXT, `children` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_EducationQualification_id` ON `EducationQualification` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_EducationQualification_children` ON `EducationQualification` (`children`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `StateTable` (`id` INTEGER, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_StateTable_id` ON `StateTable` (`id`)");
        // With AUTOINCREMENT, ids are never reused. If rows 1 to 5 exist and row 5 is deleted, the
        // next insert still gets 6. The unique index on user_profile_txn_id rejects a second row
        // with the same non-null txn id, unless the inserting statement carries its own conflict
        // clause. Many rows may hold a null txn id, because SQLite treats NULLs as distinct in
        // unique indexes.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileSaved` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `upload_status` INTEGER, `mobile_created_at` TEXT, `user_email` TEXT, `user_name` TEXT, `user_mobile` TEXT, `user_language` INTEGER, `user_photo` TEXT, `user_updated_at` TEXT, `user_academy_id` TEXT, `user_profile_txn_id` TEXT, `user_profile_name` TEXT, `user_profile_gender` TEXT, `user_profile_dob` TEXT, `user_profile_mobile_alternate_one` TEXT, `user_profile_mobile_alternate_two` TEXT, `user_profile_account_holder_name` TEXT, `user_profile_account_number` TEXT, `user_profile_ifsc` TEXT, `user_profile_bank_name` TEXT, `user_profile_pan` TEXT, `user_profile_aadhaar` TEXT, `user_profile_latitude` TEXT, `user_profile_longitude` TEXT, `user_profile_updated_at` TEXT)");
        _sQLiteDb.b.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `UserTxnUniqueIndex` ON `UserProfileSaved` (`user_profile_txn_id`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `NotificationTable` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `expiry_date` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, `user_id` TEXT, `read_status` TEXT, `read_datetime` TEXT, `upload_status` INTEGER, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `ConsultantPaymentHistory` (`id` TEXT NOT NULL, `consultant_id` TEXT, `incentive_log_id` TEXT, `lead_id` TEXT, `lead_txn` TEXT, `phase` TEXT, `financial_year_id` TEXT, `amount` TEXT, `payment_status` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_id` ON `ConsultantPaymentHistory` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_consultant_id` ON `ConsultantPaymentHistory` (`consultant_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_incentive_log_id` ON `ConsultantPaymentHistory` (`incentive_log_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_payment_status` ON `ConsultantPaymentHistory` (`payment_status`)");
        // tag is the key, so the table holds at most one lastTimeStamp per tag. lastTimeStamp must
        // always be given, because it is NOT NULL.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `TimeStampTable` (`tag` TEXT NOT NULL, `lastTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        // Deleting an AcademyType row also deletes every Course row whose academy_type_id refers
        // to it, but only while foreign_keys is on for the connection.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER NOT NULL, `name` TEXT, `academy_id` TEXT, `academy_type_id` TEXT, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`academy_type_id`) REFERENCES `AcademyType`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_id` ON `Course` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_academy_id` ON `Course` (`academy_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_academy_type_id` ON `Course` (`academy_type_id`)");
        // The cascade continues down one level. Deleting a Course removes its CourseEligibility
        // rows, so deleting an AcademyType can empty rows in both child tables.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `CourseEligibility` (`id` INTEGER NOT NULL, `course_id` INTEGER, `educational_qualification_id` INTEGER, `age` INTEGER, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `Course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseEligibility_id` ON `CourseEligibility` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseEligibility_course_id` ON `CourseEligibility` (`course_id`)");
        // phase, created_at and updated_at are NOT NULL, so an insert without them fails. The
        // txn_id index is not unique, so unlike Consultant.txnId, duplicate txn ids are accepted
        // here.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `LeadEntity` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `txn_id` TEXT, `name` TEXT, `user_id` TEXT, `email` TEXT, `guardian_mobile` TEXT, `phone_number` TEXT, `mobile_alternate_one` TEXT, `mobile_alternate_two` TEXT, `dob` TEXT, `gender` TEXT, `educational_qulaification_id` TEXT, `academy_id` TEXT, `course_id` TEXT, `remarks` TEXT, `address` TEXT, `address_latitude` TEXT, `address_longitude` TEXT, `latitude` TEXT, `longitude` TEXT, `phase` TEXT NOT NULL, `status` TEXT, `source` TEXT, `uploadStatus` INTEGER, `admitted_date` TEXT, `mobile_created_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_LeadEntity_txn_id` ON `LeadEntity` (`txn_id`)");
        // The unique txnId_Consultant index allows only one row per non-null txnId. A repeat
        // insert fails unless the statement resolves the conflict itself.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Consultant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT, `txnId` TEXT, `name` TEXT, `academyId` TEXT, `createAt` TEXT, `photo` TEXT, `status` TEXT)");
        _sQLiteDb.b.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `txnId_Consultant` ON `Consultant` (`txnId`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `FinancialYearTable` (`financial_year_id` TEXT NOT NULL, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`financial_year_id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_FinancialYearTable_financial_year_id` ON `FinancialYearTable` (`financial_year_id`)");
        // financial_year_id is NOT NULL here, although the same column is nullable in
        // ConsultantPaymentHistory.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `IncentiveTable` (`id` TEXT NOT NULL, `academy_id` TEXT, `course_id` TEXT, `amount` TEXT, `phase_admitted_joined_percentage` TEXT, `phase_ojt_percentage` TEXT, `phase_placement_percentage` TEXT, `start_date` TEXT, `end_date` TEXT, `status` TEXT, `financial_year_id` TEXT NOT NULL, `created_at` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_id` ON `IncentiveTable` (`id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_academy_id` ON `IncentiveTable` (`academy_id`)");
        _sQLiteDb.b.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_course_id` ON `IncentiveTable` (`course_id`)");
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS `saveError` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT, `txn_id` TEXT, `message` TEXT, `end_point` TEXT, `user_id` TEXT, `code` TEXT, `app_version` TEXT)");
        // room_master_table holds a single row. INSERT OR REPLACE lets this step run again on a
        // database that already has that row, instead of failing on the duplicate key.
        _sQLiteDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _sQLiteDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '956b36caae19a3c5b85728e758c624d0')");
      }

      @Override
      public void b(b0.x.a.b _db) {
        b0.x.a.f.a _sQLiteDb = (b0.x.a.f.a) _db;
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `AcademyTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `AcademyType`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `CourseAcademyMapper`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `ConsultantType`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `DistrictTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `EducationQualification`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `StateTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `UserProfileSaved`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `NotificationTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `ConsultantPaymentHistory`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `TimeStampTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `Course`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `CourseEligibility`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `LeadEntity`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `Consultant`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `FinancialYearTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `IncentiveTable`");
        _sQLiteDb.b.execSQL("DROP TABLE IF EXISTS `saveError`");
        // The registered callbacks only get a null check here.
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            AppDb_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(b0.x.a.b _db) {
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            AppDb_Impl.this.h.get(_i).getClass();
          }
        }
      }

      // Prepares each newly opened connection in a fixed order: store it, turn foreign keys on,
      // call j, then call a on every entry of h when h is not null.
      @Override
      public void d(b0.x.a.b _db) {
        AppDb_Impl.this.a_4 = _db;
        ((b0.x.a.f.a) _db).b.execSQL("PRAGMA foreign_keys = ON");
        AppDb_Impl.this.j(_db);
        if (AppDb_Impl.this.h != null) {
          for (int _i = 0, _size = AppDb_Impl.this.h.size(); _i < _size; _i++) {
            AppDb_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(b0.x.a.b _db) {
        b0.v.r.b.a(_db);
      }

      // Checks the open database against the expected layout of every table, in the order a()
      // creates them. Each expected description lists columns, foreign keys and indexes, and is
      // compared with the one read back for that table name. The result carries true only if all
      // 18 match.
      @Override
      public j_2.b g(b0.x.a.b _db) {
        final HashMap<String, b0.v.r.d.a> _columnsAcademyTable = new HashMap<String, b0.v.r.d.a>(5);
        // The third argument follows NOT NULL in the CREATE statement, which is why id is true
        // here. The fourth is the key position: 1 for the primary-key column and 0 for the others.
        _columnsAcademyTable.put("id", new b0.v.r.d.a("id", "TEXT", true, 1, null, 1));
        _columnsAcademyTable.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("district_id", new b0.v.r.d.a("district_id", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("academy_type_id", new b0.v.r.d.a("academy_type_id", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysAcademyTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesAcademyTable = new HashSet<b0.v.r.d.d_2>(4);
        _indicesAcademyTable.add(new b0.v.r.d.d_2("index_AcademyTable_id", false, Arrays.asList("id")));
        _indicesAcademyTable.add(new b0.v.r.d.d_2("index_AcademyTable_district_id", false, Arrays.asList("district_id")));
        _indicesAcademyTable.add(new b0.v.r.d.d_2("index_AcademyTable_academy_type_id", false, Arrays.asList("academy_type_id")));
        _indicesAcademyTable.add(new b0.v.r.d.d_2("index_AcademyTable_status", false, Arrays.asList("status")));
        final b0.v.r.d _infoAcademyTable = new b0.v.r.d("AcademyTable", _columnsAcademyTable, _foreignKeysAcademyTable, _indicesAcademyTable);
        final b0.v.r.d _existingAcademyTable = b0.v.r.d.a(_db, "AcademyTable");
        // The first table that differs ends the check. Later tables are not examined, and the
        // message shows the expected and found layouts of that one table only.
        if (! _infoAcademyTable.equals(_existingAcademyTable)) {
          return new j_2.b(false, "AcademyTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity).\n"
                  + " Expected:\n" + _infoAcademyTable + "\n"
                  + " Found:\n" + _existingAcademyTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsAcademyType = new HashMap<String, b0.v.r.d.a>(3);
        // A NULL-able key is described as false, 1, which matches the INTEGER key declared without
        // NOT NULL in a().
        _columnsAcademyType.put("id", new b0.v.r.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsAcademyType.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsAcademyType.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysAcademyType = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesAcademyType = new HashSet<b0.v.r.d.d_2>(2);
        _indicesAcademyType.add(new b0.v.r.d.d_2("index_AcademyType_id", false, Arrays.asList("id")));
        _indicesAcademyType.add(new b0.v.r.d.d_2("index_AcademyType_status", false, Arrays.asList("status")));
        final b0.v.r.d _infoAcademyType = new b0.v.r.d("AcademyType", _columnsAcademyType, _foreignKeysAcademyType, _indicesAcademyType);
        final b0.v.r.d _existingAcademyType = b0.v.r.d.a(_db, "AcademyType");
        if (! _infoAcademyType.equals(_existingAcademyType)) {
          return new j_2.b(false, "AcademyType(com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType).\n"
                  + " Expected:\n" + _infoAcademyType + "\n"
                  + " Found:\n" + _existingAcademyType);
        }
        final HashMap<String, b0.v.r.d.a> _columnsCourseAcademyMapper = new HashMap<String, b0.v.r.d.a>(4);
        _columnsCourseAcademyMapper.put("id", new b0.v.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsCourseAcademyMapper.put("courseId", new b0.v.r.d.a("courseId", "INTEGER", false, 0, null, 1));
        _columnsCourseAcademyMapper.put("academyId", new b0.v.r.d.a("academyId", "INTEGER", false, 0, null, 1));
        _columnsCourseAcademyMapper.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysCourseAcademyMapper = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesCourseAcademyMapper = new HashSet<b0.v.r.d.d_2>(3);
        _indicesCourseAcademyMapper.add(new b0.v.r.d.d_2("index_CourseAcademyMapper_id", false, Arrays.asList("id")));
        _indicesCourseAcademyMapper.add(new b0.v.r.d.d_2("index_CourseAcademyMapper_courseId", false, Arrays.asList("courseId")));
        _indicesCourseAcademyMapper.add(new b0.v.r.d.d_2("index_CourseAcademyMapper_academyId", false, Arrays.asList("academyId")));
        final b0.v.r.d _infoCourseAcademyMapper = new b0.v.r.d("CourseAcademyMapper", _columnsCourseAcademyMapper, _foreignKeysCourseAcademyMapper, _indicesCourseAcademyMapper);
        final b0.v.r.d _existingCourseAcademyMapper = b0.v.r.d.a(_db, "CourseAcademyMapper");
        if (! _infoCourseAcademyMapper.equals(_existingCourseAcademyMapper)) {
          return new j_2.b(false, "CourseAcademyMapper(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper).\n"
                  + " Expected:\n" + _infoCourseAcademyMapper + "\n"
                  + " Found:\n" + _existingCourseAcademyMapper);
        }
        final HashMap<String, b0.v.r.d.a> _columnsConsultantType = new HashMap<String, b0.v.r.d.a>(2);
        _columnsConsultantType.put("id", new b0.v.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsConsultantType.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysConsultantType = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesConsultantType = new HashSet<b0.v.r.d.d_2>(1);
        _indicesConsultantType.add(new b0.v.r.d.d_2("index_ConsultantType_id", false, Arrays.asList("id")));
        final b0.v.r.d _infoConsultantType = new b0.v.r.d("ConsultantType", _columnsConsultantType, _foreignKeysConsultantType, _indicesConsultantType);
        final b0.v.r.d _existingConsultantType = b0.v.r.d.a(_db, "ConsultantType");
        if (! _infoConsultantType.equals(_existingConsultantType)) {
          return new j_2.b(false, "ConsultantType(com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType).\n"
                  + " Expected:\n" + _infoConsultantType + "\n"
                  + " Found:\n" + _existingConsultantType);
        }
        final HashMap<String, b0.v.r.d.a> _columnsDistrictTable = new HashMap<String, b0.v.r.d.a>(4);
        _columnsDistrictTable.put("id", new b0.v.r.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsDistrictTable.put("state_id", new b0.v.r.d.a("state_id", "TEXT", false, 0, null, 1));
        _columnsDistrictTable.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsDistrictTable.put("code", new b0.v.r.d.a("code", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysDistrictTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesDistrictTable = new HashSet<b0.v.r.d.d_2>(2);
        _indicesDistrictTable.add(new b0.v.r.d.d_2("index_DistrictTable_id", false, Arrays.asList("id")));
        _indicesDistrictTable.add(new b0.v.r.d.d_2("index_DistrictTable_state_id", false, Arrays.asList("state_id")));
        final b0.v.r.d _infoDistrictTable = new b0.v.r.d("DistrictTable", _columnsDistrictTable, _foreignKeysDistrictTable, _indicesDistrictTable);
        final b0.v.r.d _existingDistrictTable = b0.v.r.d.a(_db, "DistrictTable");
        if (! _infoDistrictTable.equals(_existingDistrictTable)) {
          return new j_2.b(false, "DistrictTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.DistrictEntity).\n"
                  + " Expected:\n" + _infoDistrictTable + "\n"
                  + " Found:\n" + _existingDistrictTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsEducationQualification = new HashMap<String, b0.v.r.d.a>(4);
        _columnsEducationQualification.put("id", new b0.v.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsEducationQualification.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsEducationQualification.put("children", new b0.v.r.d.a("children", "TEXT", false, 0, null, 1));
        _columnsEducationQualification.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysEducationQualification = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesEducationQualification = new HashSet<b0.v.r.d.d_2>(2);
        _indicesEducationQualification.add(new b0.v.r.d.d_2("index_EducationQualification_id", false, Arrays.asList("id")));
        _indicesEducationQualification.add(new b0.v.r.d.d_2("index_EducationQualification_children", false, Arrays.asList("children")));
        final b0.v.r.d _infoEducationQualification = new b0.v.r.d("EducationQualification", _columnsEducationQualification, _foreignKeysEducationQualification, _indicesEducationQualification);
        final b0.v.r.d _existingEducationQualification = b0.v.r.d.a(_db, "EducationQualification");
        if (! _infoEducationQualification.equals(_existingEducationQualification)) {
          return new j_2.b(false, "EducationQualification(com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification).\n"
                  + " Expected:\n" + _infoEducationQualification + "\n"
                  + " Found:\n" + _existingEducationQualification);
        }
        final HashMap<String, b0.v.r.d.a> _columnsStateTable = new HashMap<String, b0.v.r.d.a>(3);
        _columnsStateTable.put("id", new b0.v.r.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsStateTable.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsStateTable.put("code", new b0.v.r.d.a("code", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysStateTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesStateTable = new HashSet<b0.v.r.d.d_2>(1);
        _indicesStateTable.add(new b0.v.r.d.d_2("index_StateTable_id", false, Arrays.asList("id")));
        final b0.v.r.d _infoStateTable = new b0.v.r.d("StateTable", _columnsStateTable, _foreignKeysStateTable, _indicesStateTable);
        final b0.v.r.d _existingStateTable = b0.v.r.d.a(_db, "StateTable");
        if (! _infoStateTable.equals(_existingStateTable)) {
          return new j_2.b(false, "StateTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.StateEntity).\n"
                  + " Expected:\n" + _infoStateTable + "\n"
                  + " Found:\n" + _existingStateTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsUserProfileSaved = new HashMap<String, b0.v.r.d.a>(25);
        // An AUTOINCREMENT key is also described as nullable with position 1. The keys of
        // LeadEntity, Consultant and saveError are described the same way.
        _columnsUserProfileSaved.put("id", new b0.v.r.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsUserProfileSaved.put("upload_status", new b0.v.r.d.a("upload_status", "INTEGER", false, 0, null, 1));
        _columnsUserProfileSaved.put("mobile_created_at", new b0.v.r.d.a("mobile_created_at", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_email", new b0.v.r.d.a("user_email", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_name", new b0.v.r.d.a("user_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_mobile", new b0.v.r.d.a("user_mobile", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_language", new b0.v.r.d.a("user_language", "INTEGER", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_photo", new b0.v.r.d.a("user_photo", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_updated_at", new b0.v.r.d.a("user_updated_at", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_academy_id", new b0.v.r.d.a("user_academy_id", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_txn_id", new b0.v.r.d.a("user_profile_txn_id", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_name", new b0.v.r.d.a("user_profile_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_gender", new b0.v.r.d.a("user_profile_gender", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_dob", new b0.v.r.d.a("user_profile_dob", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_mobile_alternate_one", new b0.v.r.d.a("user_profile_mobile_alternate_one", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_mobile_alternate_two", new b0.v.r.d.a("user_profile_mobile_alternate_two", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_account_holder_name", new b0.v.r.d.a("user_profile_account_holder_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_account_number", new b0.v.r.d.a("user_profile_account_number", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_ifsc", new b0.v.r.d.a("user_profile_ifsc", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_bank_name", new b0.v.r.d.a("user_profile_bank_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_pan", new b0.v.r.d.a("user_profile_pan", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_aadhaar", new b0.v.r.d.a("user_profile_aadhaar", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_latitude", new b0.v.r.d.a("user_profile_latitude", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_longitude", new b0.v.r.d.a("user_profile_longitude", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_updated_at", new b0.v.r.d.a("user_profile_updated_at", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysUserProfileSaved = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesUserProfileSaved = new HashSet<b0.v.r.d.d_2>(1);
        // true marks the index as unique. It must match the CREATE UNIQUE INDEX statement, or the
        // table is reported as different.
        _indicesUserProfileSaved.add(new b0.v.r.d.d_2("UserTxnUniqueIndex", true, Arrays.asList("user_profile_txn_id")));
        final b0.v.r.d _infoUserProfileSaved = new b0.v.r.d("UserProfileSaved", _columnsUserProfileSaved, _foreignKeysUserProfileSaved, _indicesUserProfileSaved);
        final b0.v.r.d _existingUserProfileSaved = b0.v.r.d.a(_db, "UserProfileSaved");
        if (! _infoUserProfileSaved.equals(_existingUserProfileSaved)) {
          return new j_2.b(false, "UserProfileSaved(com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved).\n"
                  + " Expected:\n" + _infoUserProfileSaved + "\n"
                  + " Found:\n" + _existingUserProfileSaved);
        }
        final HashMap<String, b0.v.r.d.a> _columnsNotificationTable = new HashMap<String, b0.v.r.d.a>(13);
        _columnsNotificationTable.put("id", new b0.v.r.d.a("id", "TEXT", true, 1, null, 1));
        _columnsNotificationTable.put("type", new b0.v.r.d.a("type", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("title", new b0.v.r.d.a("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("description", new b0.v.r.d.a("description", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("image", new b0.v.r.d.a("image", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("expiry_date", new b0.v.r.d.a("expiry_date", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("created_at", new b0.v.r.d.a("created_at", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("updated_at", new b0.v.r.d.a("updated_at", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("user_id", new b0.v.r.d.a("user_id", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("read_status", new b0.v.r.d.a("read_status", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("read_datetime", new b0.v.r.d.a("read_datetime", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("upload_status", new b0.v.r.d.a("upload_status", "INTEGER", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysNotificationTable = new HashSet<b0.v.r.d.b>(0);
        // NotificationTable is created with no index. An index added in a() must also be added to
        // this empty set, and the reverse applies too.
        final HashSet<b0.v.r.d.d_2> _indicesNotificationTable = new HashSet<b0.v.r.d.d_2>(0);
        final b0.v.r.d _infoNotificationTable = new b0.v.r.d("NotificationTable", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final b0.v.r.d _existingNotificationTable = b0.v.r.d.a(_db, "NotificationTable");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          return new j_2.b(false, "NotificationTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsConsultantPaymentHistory = new HashMap<String, b0.v.r.d.a>(12);
        _columnsConsultantPaymentHistory.put("id", new b0.v.r.d.a("id", "TEXT", true, 1, null, 1));
        _columnsConsultantPaymentHistory.put("consultant_id", new b0.v.r.d.a("consultant_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("incentive_log_id", new b0.v.r.d.a("incentive_log_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("lead_id", new b0.v.r.d.a("lead_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("lead_txn", new b0.v.r.d.a("lead_txn", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("phase", new b0.v.r.d.a("phase", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("financial_year_id", new b0.v.r.d.a("financial_year_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("amount", new b0.v.r.d.a("amount", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("payment_status", new b0.v.r.d.a("payment_status", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("created_at", new b0.v.r.d.a("created_at", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("updated_at", new b0.v.r.d.a("updated_at", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysConsultantPaymentHistory = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesConsultantPaymentHistory = new HashSet<b0.v.r.d.d_2>(4);
        _indicesConsultantPaymentHistory.add(new b0.v.r.d.d_2("index_ConsultantPaymentHistory_id", false, Arrays.asList("id")));
        _indicesConsultantPaymentHistory.add(new b0.v.r.d.d_2("index_ConsultantPaymentHistory_consultant_id", false, Arrays.asList("consultant_id")));
        _indicesConsultantPaymentHistory.add(new b0.v.r.d.d_2("index_ConsultantPaymentHistory_incentive_log_id", false, Arrays.asList("incentive_log_id")));
        _indicesConsultantPaymentHistory.add(new b0.v.r.d.d_2("index_ConsultantPaymentHistory_payment_status", false, Arrays.asList("payment_status")));
        final b0.v.r.d _infoConsultantPaymentHistory = new b0.v.r.d("ConsultantPaymentHistory", _columnsConsultantPaymentHistory, _foreignKeysConsultantPaymentHistory, _indicesConsultantPaymentHistory);
        final b0.v.r.d _existingConsultantPaymentHistory = b0.v.r.d.a(_db, "ConsultantPaymentHistory");
        if (! _infoConsultantPaymentHistory.equals(_existingConsultantPaymentHistory)) {
          return new j_2.b(false, "ConsultantPaymentHistory(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory).\n"
                  + " Expected:\n" + _infoConsultantPaymentHistory + "\n"
                  + " Found:\n" + _existingConsultantPaymentHistory);
        }
        final HashMap<String, b0.v.r.d.a> _columnsTimeStampTable = new HashMap<String, b0.v.r.d.a>(2);
        _columnsTimeStampTable.put("tag", new b0.v.r.d.a("tag", "TEXT", true, 1, null, 1));
        _columnsTimeStampTable.put("lastTimeStamp", new b0.v.r.d.a("lastTimeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysTimeStampTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesTimeStampTable = new HashSet<b0.v.r.d.d_2>(0);
        final b0.v.r.d _infoTimeStampTable = new b0.v.r.d("TimeStampTable", _columnsTimeStampTable, _foreignKeysTimeStampTable, _indicesTimeStampTable);
        final b0.v.r.d _existingTimeStampTable = b0.v.r.d.a(_db, "TimeStampTable");
        if (! _infoTimeStampTable.equals(_existingTimeStampTable)) {
          return new j_2.b(false, "TimeStampTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampTable).\n"
                  + " Expected:\n" + _infoTimeStampTable + "\n"
                  + " Found:\n" + _existingTimeStampTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsCourse = new HashMap<String, b0.v.r.d.a>(5);
        _columnsCourse.put("id", new b0.v.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsCourse.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsCourse.put("academy_id", new b0.v.r.d.a("academy_id", "TEXT", false, 0, null, 1));
        _columnsCourse.put("academy_type_id", new b0.v.r.d.a("academy_type_id", "TEXT", false, 0, null, 1));
        _columnsCourse.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysCourse = new HashSet<b0.v.r.d.b>(1);
        // The two action strings come in the order on-delete, then on-update. This matches ON
        // DELETE CASCADE with ON UPDATE NO ACTION in the CREATE statement. The child columns are
        // followed by the referenced columns.
        _foreignKeysCourse.add(new b0.v.r.d.b("AcademyType", "CASCADE", "NO ACTION", Arrays.asList("academy_type_id"), Arrays.asList("id")));
        final HashSet<b0.v.r.d.d_2> _indicesCourse = new HashSet<b0.v.r.d.d_2>(3);
        _indicesCourse.add(new b0.v.r.d.d_2("index_Course_id", false, Arrays.asList("id")));
        _indicesCourse.add(new b0.v.r.d.d_2("index_Course_academy_id", false, Arrays.asList("academy_id")));
        _indicesCourse.add(new b0.v.r.d.d_2("index_Course_academy_type_id", false, Arrays.asList("academy_type_id")));
        final b0.v.r.d _infoCourse = new b0.v.r.d("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final b0.v.r.d _existingCourse = b0.v.r.d.a(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          return new j_2.b(false, "Course(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        final HashMap<String, b0.v.r.d.a> _columnsCourseEligibility = new HashMap<String, b0.v.r.d.a>(5);
        _columnsCourseEligibility.put("id", new b0.v.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsCourseEligibility.put("course_id", new b0.v.r.d.a("course_id", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("educational_qualification_id", new b0.v.r.d.a("educational_qualification_id", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("age", new b0.v.r.d.a("age", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysCourseEligibility = new HashSet<b0.v.r.d.b>(1);
        // This mirrors the CourseEligibility to Course reference. Changing either action in a()
        // without changing it here fails validation.
        _foreignKeysCourseEligibility.add(new b0.v.r.d.b("Course", "CASCADE", "NO ACTION", Arrays.asList("course_id"), Arrays.asList("id")));
        final HashSet<b0.v.r.d.d_2> _indicesCourseEligibility = new HashSet<b0.v.r.d.d_2>(2);
        _indicesCourseEligibility.add(new b0.v.r.d.d_2("index_CourseEligibility_id", false, Arrays.asList("id")));
        _indicesCourseEligibility.add(new b0.v.r.d.d_2("index_CourseEligibility_course_id", false, Arrays.asList("course_id")));
        final b0.v.r.d _infoCourseEligibility = new b0.v.r.d("CourseEligibility", _columnsCourseEligibility, _foreignKeysCourseEligibility, _indicesCourseEligibility);
        final b0.v.r.d _existingCourseEligibility = b0.v.r.d.a(_db, "CourseEligibility");
        if (! _infoCourseEligibility.equals(_existingCourseEligibility)) {
          return new j_2.b(false, "CourseEligibility(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility).\n"
                  + " Expected:\n" + _infoCourseEligibility + "\n"
                  + " Found:\n" + _existingCourseEligibility);
        }
        final HashMap<String, b0.v.r.d.a> _columnsLeadEntity = new HashMap<String, b0.v.r.d.a>(28);
        _columnsLeadEntity.put("mId", new b0.v.r.d.a("mId", "INTEGER", false, 1, null, 1));
        _columnsLeadEntity.put("txn_id", new b0.v.r.d.a("txn_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("user_id", new b0.v.r.d.a("user_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("email", new b0.v.r.d.a("email", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("guardian_mobile", new b0.v.r.d.a("guardian_mobile", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("phone_number", new b0.v.r.d.a("phone_number", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_alternate_one", new b0.v.r.d.a("mobile_alternate_one", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_alternate_two", new b0.v.r.d.a("mobile_alternate_two", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("dob", new b0.v.r.d.a("dob", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("gender", new b0.v.r.d.a("gender", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("educational_qulaification_id", new b0.v.r.d.a("educational_qulaification_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("academy_id", new b0.v.r.d.a("academy_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("course_id", new b0.v.r.d.a("course_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("remarks", new b0.v.r.d.a("remarks", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address", new b0.v.r.d.a("address", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address_latitude", new b0.v.r.d.a("address_latitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address_longitude", new b0.v.r.d.a("address_longitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("latitude", new b0.v.r.d.a("latitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("longitude", new b0.v.r.d.a("longitude", "TEXT", false, 0, null, 1));
        // phase, created_at and updated_at are described as NOT NULL to match the CREATE
        // statement. Each must be kept in step with it.
        _columnsLeadEntity.put("phase", new b0.v.r.d.a("phase", "TEXT", true, 0, null, 1));
        _columnsLeadEntity.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("source", new b0.v.r.d.a("source", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("uploadStatus", new b0.v.r.d.a("uploadStatus", "INTEGER", false, 0, null, 1));
        _columnsLeadEntity.put("admitted_date", new b0.v.r.d.a("admitted_date", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_created_at", new b0.v.r.d.a("mobile_created_at", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("created_at", new b0.v.r.d.a("created_at", "TEXT", true, 0, null, 1));
        _columnsLeadEntity.put("updated_at", new b0.v.r.d.a("updated_at", "TEXT", true, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysLeadEntity = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesLeadEntity = new HashSet<b0.v.r.d.d_2>(1);
        _indicesLeadEntity.add(new b0.v.r.d.d_2("index_LeadEntity_txn_id", false, Arrays.asList("txn_id")));
        final b0.v.r.d _infoLeadEntity = new b0.v.r.d("LeadEntity", _columnsLeadEntity, _foreignKeysLeadEntity, _indicesLeadEntity);
        final b0.v.r.d _existingLeadEntity = b0.v.r.d.a(_db, "LeadEntity");
        if (! _infoLeadEntity.equals(_existingLeadEntity)) {
          return new j_2.b(false, "LeadEntity(com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity).\n"
                  + " Expected:\n" + _infoLeadEntity + "\n"
                  + " Found:\n" + _existingLeadEntity);
        }
        final HashMap<String, b0.v.r.d.a> _columnsConsultant = new HashMap<String, b0.v.r.d.a>(8);
        _columnsConsultant.put("id", new b0.v.r.d.a("id", "INTEGER", false, 1, null, 1));
        _columnsConsultant.put("user_id", new b0.v.r.d.a("user_id", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("txnId", new b0.v.r.d.a("txnId", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("name", new b0.v.r.d.a("name", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("academyId", new b0.v.r.d.a("academyId", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("createAt", new b0.v.r.d.a("createAt", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("photo", new b0.v.r.d.a("photo", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysConsultant = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesConsultant = new HashSet<b0.v.r.d.d_2>(1);
        _indicesConsultant.add(new b0.v.r.d.d_2("txnId_Consultant", true, Arrays.asList("txnId")));
        final b0.v.r.d _infoConsultant = new b0.v.r.d("Consultant", _columnsConsultant, _foreignKeysConsultant, _indicesConsultant);
        final b0.v.r.d _existingConsultant = b0.v.r.d.a(_db, "Consultant");
        if (! _infoConsultant.equals(_existingConsultant)) {
          return new j_2.b(false, "Consultant(com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant).\n"
                  + " Expected:\n" + _infoConsultant + "\n"
                  + " Found:\n" + _existingConsultant);
        }
        final HashMap<String, b0.v.r.d.a> _columnsFinancialYearTable = new HashMap<String, b0.v.r.d.a>(3);
        _columnsFinancialYearTable.put("financial_year_id", new b0.v.r.d.a("financial_year_id", "TEXT", true, 1, null, 1));
        _columnsFinancialYearTable.put("start_date", new b0.v.r.d.a("start_date", "TEXT", false, 0, null, 1));
        _columnsFinancialYearTable.put("end_date", new b0.v.r.d.a("end_date", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysFinancialYearTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesFinancialYearTable = new HashSet<b0.v.r.d.d_2>(1);
        _indicesFinancialYearTable.add(new b0.v.r.d.d_2("index_FinancialYearTable_financial_year_id", false, Arrays.asList("financial_year_id")));
        final b0.v.r.d _infoFinancialYearTable = new b0.v.r.d("FinancialYearTable", _columnsFinancialYearTable, _foreignKeysFinancialYearTable, _indicesFinancialYearTable);
        final b0.v.r.d _existingFinancialYearTable = b0.v.r.d.a(_db, "FinancialYearTable");
        if (! _infoFinancialYearTable.equals(_existingFinancialYearTable)) {
          return new j_2.b(false, "FinancialYearTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.FinancialYearEntity).\n"
                  + " Expected:\n" + _infoFinancialYearTable + "\n"
                  + " Found:\n" + _existingFinancialYearTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsIncentiveTable = new HashMap<String, b0.v.r.d.a>(12);
        _columnsIncentiveTable.put("id", new b0.v.r.d.a("id", "TEXT", true, 1, null, 1));
        _columnsIncentiveTable.put("academy_id", new b0.v.r.d.a("academy_id", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("course_id", new b0.v.r.d.a("course_id", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("amount", new b0.v.r.d.a("amount", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_admitted_joined_percentage", new b0.v.r.d.a("phase_admitted_joined_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_ojt_percentage", new b0.v.r.d.a("phase_ojt_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_placement_percentage", new b0.v.r.d.a("phase_placement_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("start_date", new b0.v.r.d.a("start_date", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("end_date", new b0.v.r.d.a("end_date", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("status", new b0.v.r.d.a("status", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("financial_year_id", new b0.v.r.d.a("financial_year_id", "TEXT", true, 0, null, 1));
        _columnsIncentiveTable.put("created_at", new b0.v.r.d.a("created_at", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysIncentiveTable = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesIncentiveTable = new HashSet<b0.v.r.d.d_2>(3);
        _indicesIncentiveTable.add(new b0.v.r.d.d_2("index_IncentiveTable_id", false, Arrays.asList("id")));
        _indicesIncentiveTable.add(new b0.v.r.d.d_2("index_IncentiveTable_academy_id", false, Arrays.asList("academy_id")));
        _indicesIncentiveTable.add(new b0.v.r.d.d_2("index_IncentiveTable_course_id", false, Arrays.asList("course_id")));
        final b0.v.r.d _infoIncentiveTable = new b0.v.r.d("IncentiveTable", _columnsIncentiveTable, _foreignKeysIncentiveTable, _indicesIncentiveTable);
        final b0.v.r.d _existingIncentiveTable = b0.v.r.d.a(_db, "IncentiveTable");
        if (! _infoIncentiveTable.equals(_existingIncentiveTable)) {
          return new j_2.b(false, "IncentiveTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity).\n"
                  + " Expected:\n" + _infoIncentiveTable + "\n"
                  + " Found:\n" + _existingIncentiveTable);
        }
        final HashMap<String, b0.v.r.d.a> _columnsSaveError = new HashMap<String, b0.v.r.d.a>(7);
        _columnsSaveError.put("mid", new b0.v.r.d.a("mid", "INTEGER", false, 1, null, 1));
        _columnsSaveError.put("txn_id", new b0.v.r.d.a("txn_id", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("message", new b0.v.r.d.a("message", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("end_point", new b0.v.r.d.a("end_point", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("user_id", new b0.v.r.d.a("user_id", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("code", new b0.v.r.d.a("code", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("app_version", new b0.v.r.d.a("app_version", "TEXT", false, 0, null, 1));
        final HashSet<b0.v.r.d.b> _foreignKeysSaveError = new HashSet<b0.v.r.d.b>(0);
        final HashSet<b0.v.r.d.d_2> _indicesSaveError = new HashSet<b0.v.r.d.d_2>(0);
        final b0.v.r.d _infoSaveError = new b0.v.r.d("saveError", _columnsSaveError, _foreignKeysSaveError, _indicesSaveError);
        final b0.v.r.d _existingSaveError = b0.v.r.d.a(_db, "saveError");
        if (! _infoSaveError.equals(_existingSaveError)) {
          return new j_2.b(false, "saveError(com.zenrilin.tmf.smart_academy.di.repository.roomdb.error_table.SaveError).\n"
                  + " Expected:\n" + _infoSaveError + "\n"
                  + " Found:\n" + _existingSaveError);
        }
        // This is reached only when every one of the 18 tables matched.
        return new j_2.b(true, null);
      }

      @Override
      public void e(b0.x.a.b _db) {
      }
    }, "956b36caae19a3c5b85728e758c624d0", "b331f92528a96394f56de2cfcd6ca0d8");
    // The context is required and is checked before any helper is built. A null context raises
    // IllegalArgumentException. The name is passed on as it is, without any check here.
    final Context _context = _ca.b;
    final String _name = _ca.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b0.x.a.c.b _sqliteConfig = new b0.x.a.c.b(_context, _name, _j_2, false);
    final b0.x.a.c _helper = _ca.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties all 18 tables on the handle from d_4.f0() and then tidies the file. Foreign-key checks
   * must not reject the clear partway through, because the tables are emptied one at a time and
   * children can briefly outlive their parents. For the same reason, the DELETE list below must
   * name exactly the tables created in a() and listed in f().
   */
  @Override
  public void d() {
    super.a();
    final b0.x.a.b _db = d_4.f0();
    // Foreign key checks are deferred where supported, otherwise switched off while the tables are cleared.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a change to foreign_keys while a transaction is open. That is why, below
      // LOLLIPOP, checks are switched off ahead of super.c() rather than after it.
      if (!_supportsDeferForeignKeys) {
        ((b0.x.a.f.a) _db).b.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.c();
      // With deferred checks, a row left briefly without its parent is not reported as each DELETE
      // runs. An example is a Course row after AcademyType has been emptied. Once every table
      // below is empty, no row refers to another, so the order of the DELETEs cannot leave an
      // orphan.
      if (_supportsDeferForeignKeys) {
        ((b0.x.a.f.a) _db).b.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `AcademyTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `AcademyType`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `CourseAcademyMapper`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `ConsultantType`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `DistrictTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `EducationQualification`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `StateTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `UserProfileSaved`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `NotificationTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `ConsultantPaymentHistory`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `TimeStampTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `Course`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `CourseEligibility`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `LeadEntity`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `Consultant`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `FinancialYearTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `IncentiveTable`");
      ((b0.x.a.f.a) _db).b.execSQL("DELETE FROM `saveError`");
      // The DELETEs above leave sqlite_sequence untouched. The AUTOINCREMENT keys of
      // UserProfileSaved, LeadEntity, Consultant and saveError therefore carry on past their old
      // highest values. A table whose last id was 40 hands out 41 next, not 1.
      super.m();
    } finally {
      super.h();
      // This sits in finally so that a failure during the clear cannot leave foreign-key checks
      // off on older devices. The deferred flag needs no reset, because SQLite clears
      // defer_foreign_keys at every COMMIT or ROLLBACK. The FULL checkpoint that follows copies
      // the write-ahead log back into the main file, and its cursor is closed at once so it holds
      // nothing open.
      if (!_supportsDeferForeignKeys) {
        ((b0.x.a.f.a) _db).b.execSQL("PRAGMA foreign_keys = TRUE");
      }
      ((b0.x.a.f.a) _db).e(new b0.x.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside an open transaction. When VACUUM does run, it rebuilds the
      // file and gives back the pages freed by the deletes above.
      if (!((b0.x.a.f.a) _db).c()) {
        ((b0.x.a.f.a) _db).b.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation. The fast path returns the existing DAO without locking. Inside the
   * lock the field is tested again, so two threads racing here still share a single
   * ConsultantDaoImpl. Each later call returns that same object.
   */
  @Override
  public ConsultantDao getConsultantDao() {
    if (_consultantDao != null) {
      return _consultantDao;
    } else {
      synchronized(this) {
        if(_consultantDao == null) {
          _consultantDao = new ConsultantDaoImpl(this);
        }
        return _consultantDao;
      }
    }
  }

  /**
   * Same single-instance pattern as getConsultantDao. It shares the lock on this object, so
   * creating one DAO briefly blocks creating another.
   */
  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The UserProfileDaoImpl is built once, from this database, and
   * then reused.
   */
  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDaoImpl(this);
        }
        return _userProfileDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The IncentiveDao_Impl is built once, from this database, and
   * then reused.
   */
  @Override
  public IncentiveDao getIncentiveDao() {
    if (_incentiveDao != null) {
      return _incentiveDao;
    } else {
      synchronized(this) {
        if(_incentiveDao == null) {
          _incentiveDao = new IncentiveDao_Impl(this);
        }
        return _incentiveDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The AcademyDaoImpl is built once, from this database, and then
   * reused.
   */
  @Override
  public AcademyDao getAcademyDao() {
    if (_academyDao != null) {
      return _academyDao;
    } else {
      synchronized(this) {
        if(_academyDao == null) {
          _academyDao = new AcademyDaoImpl(this);
        }
        return _academyDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The TimeStampDaoImpl is built once, from this database, and then
   * reused.
   */
  @Override
  public TimeStampDao getTimeStampDao() {
    if (_timeStampDao != null) {
      return _timeStampDao;
    } else {
      synchronized(this) {
        if(_timeStampDao == null) {
          _timeStampDao = new TimeStampDaoImpl(this);
        }
        return _timeStampDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The LeadDaoImpl is built once, from this database, and then
   * reused.
   */
  @Override
  public LeadDao getLeadDao() {
    if (_leadDao != null) {
      return _leadDao;
    } else {
      synchronized(this) {
        if(_leadDao == null) {
          _leadDao = new LeadDaoImpl(this);
        }
        return _leadDao;
      }
    }
  }

  /**
   * Same single-instance pattern. The NotificationDaoImpl is built once, from this database, and
   * then reused.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
