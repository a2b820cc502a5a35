/*
 * Defines the SQLite schema behind AppDb through Room and hands out its data-access objects.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper and passes it to the configured
 * factory. The delegate builds the 18 tables and their indexes on a new file, drops them when a
 * rebuild is needed, turns foreign keys on and starts invalidation tracking on every open, and
 * compares each table read back from the file with the expected layout. createInvalidationTracker
 * watches the same tables, and clearAllTables empties them in one transaction. Each DAO getter
 * builds its implementation the first time it is asked and returns that same object afterwards.
 */
package com.zenrilin.tmf.smart_academy.di.repository;

import android.content.Context;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import app.notification.dao.UserProfileDao;
import app.db.usersaved.UserProfileSavedDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds one cached DAO per interface. The fields are volatile so that a DAO assigned inside a
 * getter's synchronized block is seen fully built by threads that read the field without taking
 * the lock.
 */
public final class AppDb_Impl extends AppDb {
  /**
   * Null until getAcademyDao() first runs, then holds the AcademyDaoImpl that every later call
   * returns.
   */
  public volatile AcademyDao _academyDao;

  /**
   * Filled by getTimeStampDao() on first use with a TimeStampDaoImpl bound to this database.
   */
  public volatile TimeStampDao _timeStampDao;

  /**
   * Filled by getCourseDao() on first use, then never replaced.
   */
  public volatile CourseDao _courseDao;

  /**
   * Filled by getIncentiveDao() with an IncentiveDao_Impl the first time that getter runs.
   */
  public volatile IncentiveDao _incentiveDao;

  /**
   * Filled by getConsultantDao() with a ConsultantDaoImpl the first time that getter runs.
   */
  public volatile ConsultantDao _consultantDao;

  /**
   * Filled by getNotificationDao() with an instance of app.notification.dao.NotificationDao. That
   * class shares its simple name with the imported interface this field is typed as.
   */
  public volatile NotificationDao _notificationDao;

  /**
   * Filled by getLeadDao() with a LeadDaoImpl on first use.
   */
  public volatile LeadDao _leadDao;

  /**
   * Filled by getUserProfileDao(), which stores a UserProfileSavedDao here rather than a class
   * named after the interface.
   */
  public volatile UserProfileDao _userProfileDao;

  /**
   * The table names passed here are the same 18 created in createAllTables(), in the same order. A table added
   * to or removed from the schema must be changed in this list as well.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // createAllTables() creates no views and no shadow tables, so both maps start and stay empty.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // When a write touches one of these names, the tracker tells the observers registered on it. A
    // table missing from this list would still be written normally, but queries observing it would
    // never be refreshed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AcademyTable","AcademyType","CourseAcademyMapper","ConsultantType","DistrictTable","EducationQualification","StateTable","UserProfileSaved","NotificationTable","ConsultantPaymentHistory","TimeStampTable","Course","CourseEligibility","LeadEntity","Consultant","FinancialYearTable","IncentiveTable","saveError");
  }

  /**
   * Builds the open helper but opens nothing. The delegate methods below run later, when a caller
   * first asks the returned helper for a database. The 4 given to the delegate is the schema
   * version it reports for the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after this callback object is the same literal that createAllTables() writes into
    // room_master_table. The two must always be changed together.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so running it on
      // a partly built file adds only what is missing and leaves existing rows alone. AcademyType
      // is created before Course, and Course before CourseEligibility, so each referenced table
      // exists before the table that points at it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _sQLiteDb = _db;
        // The TEXT key is declared NOT NULL, and the expected column in onValidateSchema says the
        // same with true, 1. Every index name below must also match the name listed for its table
        // there, because index names are part of the comparison.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `AcademyTable` (`id` TEXT NOT NULL, `name` TEXT, `district_id` TEXT, `academy_type_id` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_id` ON `AcademyTable` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_district_id` ON `AcademyTable` (`district_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_academy_type_id` ON `AcademyTable` (`academy_type_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyTable_status` ON `AcademyTable` (`status`)");
        // id is declared INTEGER and named in PRIMARY KEY, so SQLite makes it an alias for the
        // rowid. Inserting a row with a NULL id gives it the next free integer rather than storing
        // NULL, even though the column lacks NOT NULL. The same holds for DistrictTable and
        // StateTable.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `AcademyType` (`id` INTEGER, `name` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyType_id` ON `AcademyType` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_AcademyType_status` ON `AcademyType` (`status`)");
        // courseId and academyId are plain indexed INTEGER columns with no foreign key. A mapper
        // row can name a course or academy that has no row of its own, and it stays when that row
        // is deleted.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `CourseAcademyMapper` (`id` INTEGER NOT NULL, `courseId` INTEGER, `academyId` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_id` ON `CourseAcademyMapper` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_courseId` ON `CourseAcademyMapper` (`courseId`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseAcademyMapper_academyId` ON `CourseAcademyMapper` (`academyId`)");
        // Two columns only. The key is NOT NULL and also carries its own named index, which
        // onValidateSchema expects under the name index_ConsultantType_id.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsultantType` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantType_id` ON `ConsultantType` (`id`)");
        // state_id is TEXT while StateTable.id is INTEGER, and no foreign key joins them. Nothing
        // here checks that a district's state exists.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `DistrictTable` (`id` INTEGER, `state_id` TEXT, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_DistrictTable_id` ON `DistrictTable` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_DistrictTable_state_id` ON `DistrictTable` (`state_id`)");
        // children is a TEXT column with its own index, so lookups by its stored text can use that
        // index rather than scanning the table.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `EducationQualification` (`id` INTEGER NOT NULL, `name` TEXT, `children` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_EducationQualification_id` ON `EducationQualification` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_EducationQualification_children` ON `EducationQualification` (`children`)");
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `StateTable` (`id` INTEGER, `name` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_StateTable_id` ON `StateTable` (`id`)");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes id the rowid alias and never reuses a number.
        // For example, after rows 1 to 3 are inserted and row 3 is deleted, the next insert with a
        // NULL id gets 4, not 3.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileSaved` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `upload_status` INTEGER, `mobile_created_at` TEXT, `user_email` TEXT, `user_name` TEXT, `user_mobile` TEXT, `user_language` INTEGER, `user_photo` TEXT, `user_updated_at` TEXT, `user_academy_id` TEXT, `user_profile_txn_id` TEXT, `user_profile_name` TEXT, `user_profile_gender` TEXT, `user_profile_dob` TEXT, `user_profile_mobile_alternate_one` TEXT, `user_profile_mobile_alternate_two` TEXT, `user_profile_account_holder_name` TEXT, `user_profile_account_number` TEXT, `user_profile_ifsc` TEXT, `user_profile_bank_name` TEXT, `user_profile_pan` TEXT, `user_profile_aadhaar` TEXT, `user_profile_latitude` TEXT, `user_profile_longitude` TEXT, `user_profile_updated_at` TEXT)");
        // A second row with the same user_profile_txn_id makes the insert fail unless the
        // statement names a conflict action such as REPLACE. Rows with NULL in this column never
        // clash, because SQLite treats each NULL as distinct in a unique index.
        _sQLiteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `UserTxnUniqueIndex` ON `UserProfileSaved` (`user_profile_txn_id`)");
        // The key is TEXT NOT NULL, so it does not alias the rowid. Each notification needs an id
        // supplied by the caller. upload_status is the only INTEGER column in the table.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `NotificationTable` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `expiry_date` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, `user_id` TEXT, `read_status` TEXT, `read_datetime` TEXT, `upload_status` INTEGER, PRIMARY KEY(`id`))");
        // Payment rows carry consultant, lead and financial-year ids as TEXT with no foreign keys,
        // so they survive deletion of the rows those ids name. The amount is also stored as TEXT.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsultantPaymentHistory` (`id` TEXT NOT NULL, `consultant_id` TEXT, `incentive_log_id` TEXT, `lead_id` TEXT, `lead_txn` TEXT, `phase` TEXT, `financial_year_id` TEXT, `amount` TEXT, `payment_status` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_id` ON `ConsultantPaymentHistory` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_consultant_id` ON `ConsultantPaymentHistory` (`consultant_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_incentive_log_id` ON `ConsultantPaymentHistory` (`incentive_log_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsultantPaymentHistory_payment_status` ON `ConsultantPaymentHistory` (`payment_status`)");
        // One row per tag. lastTimeStamp is NOT NULL, so a row can't be saved without a value. The
        // table has no index beyond its key.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `TimeStampTable` (`tag` TEXT NOT NULL, `lastTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        // With foreign keys turned on in onOpen, deleting an AcademyType row also deletes every
        // Course whose academy_type_id equals its id. A Course pointing at an AcademyType id that
        // is missing is rejected, but a NULL academy_type_id is accepted. Updating a parent id
        // takes no action.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER NOT NULL, `name` TEXT, `academy_id` TEXT, `academy_type_id` TEXT, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`academy_type_id`) REFERENCES `AcademyType`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_id` ON `Course` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_academy_id` ON `Course` (`academy_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Course_academy_type_id` ON `Course` (`academy_type_id`)");
        // Together with the Course reference above this forms a chain. Deleting one AcademyType
        // row removes its Course rows, and through them each CourseEligibility row whose course_id
        // matched.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `CourseEligibility` (`id` INTEGER NOT NULL, `course_id` INTEGER, `educational_qualification_id` INTEGER, `age` INTEGER, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `Course`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseEligibility_id` ON `CourseEligibility` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_CourseEligibility_course_id` ON `CourseEligibility` (`course_id`)");
        // phase, created_at and updated_at are NOT NULL, so an insert that leaves any of them
        // unset fails. mId is the autoincrementing rowid alias. The txn_id index below is not
        // unique, so several leads may share one txn_id.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `LeadEntity` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `txn_id` TEXT, `name` TEXT, `user_id` TEXT, `email` TEXT, `guardian_mobile` TEXT, `phone_number` TEXT, `mobile_alternate_one` TEXT, `mobile_alternate_two` TEXT, `dob` TEXT, `gender` TEXT, `educational_qulaification_id` TEXT, `academy_id` TEXT, `course_id` TEXT, `remarks` TEXT, `address` TEXT, `address_latitude` TEXT, `address_longitude` TEXT, `latitude` TEXT, `longitude` TEXT, `phase` TEXT NOT NULL, `status` TEXT, `source` TEXT, `uploadStatus` INTEGER, `admitted_date` TEXT, `mobile_created_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_LeadEntity_txn_id` ON `LeadEntity` (`txn_id`)");
        // Same key pattern as UserProfileSaved. The unique txnId index below lets only one
        // consultant hold a given non-null txnId.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `Consultant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT, `txnId` TEXT, `name` TEXT, `academyId` TEXT, `createAt` TEXT, `photo` TEXT, `status` TEXT)");
        _sQLiteDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `txnId_Consultant` ON `Consultant` (`txnId`)");
        // The TEXT key financial_year_id has a separate index as well, which validation expects
        // under the name index_FinancialYearTable_financial_year_id.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `FinancialYearTable` (`financial_year_id` TEXT NOT NULL, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`financial_year_id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_FinancialYearTable_financial_year_id` ON `FinancialYearTable` (`financial_year_id`)");
        // financial_year_id must be set, but no foreign key ties it to FinancialYearTable, so any
        // text is accepted. The amount and the three phase percentages are stored as TEXT.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `IncentiveTable` (`id` TEXT NOT NULL, `academy_id` TEXT, `course_id` TEXT, `amount` TEXT, `phase_admitted_joined_percentage` TEXT, `phase_ojt_percentage` TEXT, `phase_placement_percentage` TEXT, `start_date` TEXT, `end_date` TEXT, `status` TEXT, `financial_year_id` TEXT NOT NULL, `created_at` TEXT, PRIMARY KEY(`id`))");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_id` ON `IncentiveTable` (`id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_academy_id` ON `IncentiveTable` (`academy_id`)");
        _sQLiteDb.execSQL("CREATE INDEX IF NOT EXISTS `index_IncentiveTable_course_id` ON `IncentiveTable` (`course_id`)");
        // The table name is lower camel case. SQLite matches table names without regard to case,
        // but validation, dropping and clearing all spell it exactly this way.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS `saveError` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT, `txn_id` TEXT, `message` TEXT, `end_point` TEXT, `user_id` TEXT, `code` TEXT, `app_version` TEXT)");
        // Room reads row 42 of this table on later opens and compares identity_hash with the hash
        // it expects. That check catches a schema that changed without a version change.
        _sQLiteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _sQLiteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '956b36caae19a3c5b85728e758c624d0')");
      }

      // Drops every table made by createAllTables, in the same order. IF EXISTS keeps a missing
      // table from stopping the rest, and indexes go with their tables. room_master_table is left
      // in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _sQLiteDb = _db;
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `AcademyTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `AcademyType`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `CourseAcademyMapper`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `ConsultantType`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `DistrictTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `EducationQualification`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `StateTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `UserProfileSaved`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `NotificationTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `ConsultantPaymentHistory`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `TimeStampTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `Course`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `CourseEligibility`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `LeadEntity`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `Consultant`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `FinancialYearTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `IncentiveTable`");
        _sQLiteDb.execSQL("DROP TABLE IF EXISTS `saveError`");
        // The registered callbacks only get a null check here.
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDb_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Prepares each newly opened connection in a fixed order: store it, turn foreign keys on,
      // call internalInitInvalidationTracker, then call onOpen on every entry of mCallbacks when mCallbacks is not null.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the database first, so it is in place before tracker set-up
        // and callbacks use it.
        AppDb_Impl.this.mDatabase = _db;
        // SQLite opens each connection with foreign keys off. Without this statement the CASCADE
        // rules on Course and CourseEligibility would never fire and bad references would be
        // stored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDb_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection that was just prepared, in the order the
            // list holds them.
            AppDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears triggers Room uses to keep full-text tables in sync before a migration changes the
      // schema. createAllTables creates no full-text tables, so on this schema the call finds only
      // triggers that were already in the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the open database against the expected layout of every table, in the order createAllTables()
      // creates them. Each expected description lists columns, foreign keys and indexes, and is
      // compared with the one read back for that table name. The result carries true only if all
      // 18 match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Columns are keyed by name, so the order of the put calls doesn't matter. In each Column
        // the third argument is the NOT NULL flag, and the fourth is the column's place in the
        // primary key, with 0 meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAcademyTable = new HashMap<String, TableInfo.Column>(5);
        _columnsAcademyTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAcademyTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("district_id", new TableInfo.Column("district_id", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("academy_type_id", new TableInfo.Column("academy_type_id", "TEXT", false, 0, null, 1));
        _columnsAcademyTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcademyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcademyTable = new HashSet<TableInfo.Index>(4);
        _indicesAcademyTable.add(new TableInfo.Index("index_AcademyTable_id", false, Arrays.asList("id")));
        _indicesAcademyTable.add(new TableInfo.Index("index_AcademyTable_district_id", false, Arrays.asList("district_id")));
        _indicesAcademyTable.add(new TableInfo.Index("index_AcademyTable_academy_type_id", false, Arrays.asList("academy_type_id")));
        _indicesAcademyTable.add(new TableInfo.Index("index_AcademyTable_status", false, Arrays.asList("status")));
        final TableInfo _infoAcademyTable = new TableInfo("AcademyTable", _columnsAcademyTable, _foreignKeysAcademyTable, _indicesAcademyTable);
        final TableInfo _existingAcademyTable = TableInfo.read(_db, "AcademyTable");
        // The method returns on the first table that differs, so later tables are not checked. The
        // message names the table and its entity class and prints both descriptions, so the
        // differing part can be read off directly.
        if (! _infoAcademyTable.equals(_existingAcademyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AcademyTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity).\n"
                  + " Expected:\n" + _infoAcademyTable + "\n"
                  + " Found:\n" + _existingAcademyTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAcademyType = new HashMap<String, TableInfo.Column>(3);
        // A NULL-able key is described as false, 1, which matches the INTEGER key declared without
        // NOT NULL in createAllTables().
        _columnsAcademyType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAcademyType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAcademyType.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcademyType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcademyType = new HashSet<TableInfo.Index>(2);
        _indicesAcademyType.add(new TableInfo.Index("index_AcademyType_id", false, Arrays.asList("id")));
        _indicesAcademyType.add(new TableInfo.Index("index_AcademyType_status", false, Arrays.asList("status")));
        final TableInfo _infoAcademyType = new TableInfo("AcademyType", _columnsAcademyType, _foreignKeysAcademyType, _indicesAcademyType);
        final TableInfo _existingAcademyType = TableInfo.read(_db, "AcademyType");
        if (! _infoAcademyType.equals(_existingAcademyType)) {
          return new RoomOpenHelper.ValidationResult(false, "AcademyType(com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType).\n"
                  + " Expected:\n" + _infoAcademyType + "\n"
                  + " Found:\n" + _existingAcademyType);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseAcademyMapper = new HashMap<String, TableInfo.Column>(4);
        // The INTEGER key declared NOT NULL is described as true, 1. That differs from AcademyType
        // just above, whose key has no NOT NULL in its CREATE statement.
        _columnsCourseAcademyMapper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourseAcademyMapper.put("courseId", new TableInfo.Column("courseId", "INTEGER", false, 0, null, 1));
        _columnsCourseAcademyMapper.put("academyId", new TableInfo.Column("academyId", "INTEGER", false, 0, null, 1));
        _columnsCourseAcademyMapper.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseAcademyMapper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseAcademyMapper = new HashSet<TableInfo.Index>(3);
        _indicesCourseAcademyMapper.add(new TableInfo.Index("index_CourseAcademyMapper_id", false, Arrays.asList("id")));
        _indicesCourseAcademyMapper.add(new TableInfo.Index("index_CourseAcademyMapper_courseId", false, Arrays.asList("courseId")));
        _indicesCourseAcademyMapper.add(new TableInfo.Index("index_CourseAcademyMapper_academyId", false, Arrays.asList("academyId")));
        final TableInfo _infoCourseAcademyMapper = new TableInfo("CourseAcademyMapper", _columnsCourseAcademyMapper, _foreignKeysCourseAcademyMapper, _indicesCourseAcademyMapper);
        final TableInfo _existingCourseAcademyMapper = TableInfo.read(_db, "CourseAcademyMapper");
        if (! _infoCourseAcademyMapper.equals(_existingCourseAcademyMapper)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseAcademyMapper(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper).\n"
                  + " Expected:\n" + _infoCourseAcademyMapper + "\n"
                  + " Found:\n" + _existingCourseAcademyMapper);
        }
        final HashMap<String, TableInfo.Column> _columnsConsultantType = new HashMap<String, TableInfo.Column>(2);
        _columnsConsultantType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConsultantType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsultantType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsultantType = new HashSet<TableInfo.Index>(1);
        _indicesConsultantType.add(new TableInfo.Index("index_ConsultantType_id", false, Arrays.asList("id")));
        final TableInfo _infoConsultantType = new TableInfo("ConsultantType", _columnsConsultantType, _foreignKeysConsultantType, _indicesConsultantType);
        final TableInfo _existingConsultantType = TableInfo.read(_db, "ConsultantType");
        if (! _infoConsultantType.equals(_existingConsultantType)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsultantType(com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType).\n"
                  + " Expected:\n" + _infoConsultantType + "\n"
                  + " Found:\n" + _existingConsultantType);
        }
        final HashMap<String, TableInfo.Column> _columnsDistrictTable = new HashMap<String, TableInfo.Column>(4);
        // Like AcademyType, the key column has no NOT NULL in its CREATE statement, so it is
        // expected as false, 1.
        _columnsDistrictTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDistrictTable.put("state_id", new TableInfo.Column("state_id", "TEXT", false, 0, null, 1));
        _columnsDistrictTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDistrictTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrictTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrictTable = new HashSet<TableInfo.Index>(2);
        _indicesDistrictTable.add(new TableInfo.Index("index_DistrictTable_id", false, Arrays.asList("id")));
        _indicesDistrictTable.add(new TableInfo.Index("index_DistrictTable_state_id", false, Arrays.asList("state_id")));
        final TableInfo _infoDistrictTable = new TableInfo("DistrictTable", _columnsDistrictTable, _foreignKeysDistrictTable, _indicesDistrictTable);
        final TableInfo _existingDistrictTable = TableInfo.read(_db, "DistrictTable");
        if (! _infoDistrictTable.equals(_existingDistrictTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DistrictTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.DistrictEntity).\n"
                  + " Expected:\n" + _infoDistrictTable + "\n"
                  + " Found:\n" + _existingDistrictTable);
        }
        final HashMap<String, TableInfo.Column> _columnsEducationQualification = new HashMap<String, TableInfo.Column>(4);
        _columnsEducationQualification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEducationQualification.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEducationQualification.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, 1));
        _columnsEducationQualification.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEducationQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEducationQualification = new HashSet<TableInfo.Index>(2);
        _indicesEducationQualification.add(new TableInfo.Index("index_EducationQualification_id", false, Arrays.asList("id")));
        _indicesEducationQualification.add(new TableInfo.Index("index_EducationQualification_children", false, Arrays.asList("children")));
        final TableInfo _infoEducationQualification = new TableInfo("EducationQualification", _columnsEducationQualification, _foreignKeysEducationQualification, _indicesEducationQualification);
        final TableInfo _existingEducationQualification = TableInfo.read(_db, "EducationQualification");
        if (! _infoEducationQualification.equals(_existingEducationQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "EducationQualification(com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification).\n"
                  + " Expected:\n" + _infoEducationQualification + "\n"
                  + " Found:\n" + _existingEducationQualification);
        }
        final HashMap<String, TableInfo.Column> _columnsStateTable = new HashMap<String, TableInfo.Column>(3);
        _columnsStateTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStateTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStateTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStateTable = new HashSet<TableInfo.Index>(1);
        _indicesStateTable.add(new TableInfo.Index("index_StateTable_id", false, Arrays.asList("id")));
        final TableInfo _infoStateTable = new TableInfo("StateTable", _columnsStateTable, _foreignKeysStateTable, _indicesStateTable);
        final TableInfo _existingStateTable = TableInfo.read(_db, "StateTable");
        if (! _infoStateTable.equals(_existingStateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "StateTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.StateEntity).\n"
                  + " Expected:\n" + _infoStateTable + "\n"
                  + " Found:\n" + _existingStateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserProfileSaved = new HashMap<String, TableInfo.Column>(25);
        // An AUTOINCREMENT key written without NOT NULL is described as false, 1. Adding NOT NULL
        // to the CREATE statement would also require changing this flag.
        _columnsUserProfileSaved.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserProfileSaved.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", false, 0, null, 1));
        _columnsUserProfileSaved.put("mobile_created_at", new TableInfo.Column("mobile_created_at", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_mobile", new TableInfo.Column("user_mobile", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_language", new TableInfo.Column("user_language", "INTEGER", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_photo", new TableInfo.Column("user_photo", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_updated_at", new TableInfo.Column("user_updated_at", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_academy_id", new TableInfo.Column("user_academy_id", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_txn_id", new TableInfo.Column("user_profile_txn_id", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_name", new TableInfo.Column("user_profile_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_gender", new TableInfo.Column("user_profile_gender", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_dob", new TableInfo.Column("user_profile_dob", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_mobile_alternate_one", new TableInfo.Column("user_profile_mobile_alternate_one", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_mobile_alternate_two", new TableInfo.Column("user_profile_mobile_alternate_two", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_account_holder_name", new TableInfo.Column("user_profile_account_holder_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_account_number", new TableInfo.Column("user_profile_account_number", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_ifsc", new TableInfo.Column("user_profile_ifsc", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_bank_name", new TableInfo.Column("user_profile_bank_name", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_pan", new TableInfo.Column("user_profile_pan", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_aadhaar", new TableInfo.Column("user_profile_aadhaar", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_latitude", new TableInfo.Column("user_profile_latitude", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_longitude", new TableInfo.Column("user_profile_longitude", "TEXT", false, 0, null, 1));
        _columnsUserProfileSaved.put("user_profile_updated_at", new TableInfo.Column("user_profile_updated_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileSaved = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfileSaved = new HashSet<TableInfo.Index>(1);
        // The second argument marks the index unique. A plain index of the same name and column
        // read back from the file would not match.
        _indicesUserProfileSaved.add(new TableInfo.Index("UserTxnUniqueIndex", true, Arrays.asList("user_profile_txn_id")));
        final TableInfo _infoUserProfileSaved = new TableInfo("UserProfileSaved", _columnsUserProfileSaved, _foreignKeysUserProfileSaved, _indicesUserProfileSaved);
        final TableInfo _existingUserProfileSaved = TableInfo.read(_db, "UserProfileSaved");
        if (! _infoUserProfileSaved.equals(_existingUserProfileSaved)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProfileSaved(com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved).\n"
                  + " Expected:\n" + _infoUserProfileSaved + "\n"
                  + " Found:\n" + _existingUserProfileSaved);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(13);
        // The TEXT key is NOT NULL, so it is expected as true, 1, like the other string-keyed
        // tables.
        _columnsNotificationTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotificationTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("read_status", new TableInfo.Column("read_status", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("read_datetime", new TableInfo.Column("read_datetime", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        // NotificationTable is created with no index. An index added in createAllTables() must also be added to
        // this empty set, and the reverse applies too.
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("NotificationTable", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(_db, "NotificationTable");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsConsultantPaymentHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsConsultantPaymentHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsConsultantPaymentHistory.put("consultant_id", new TableInfo.Column("consultant_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("incentive_log_id", new TableInfo.Column("incentive_log_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("lead_id", new TableInfo.Column("lead_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("lead_txn", new TableInfo.Column("lead_txn", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("phase", new TableInfo.Column("phase", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("financial_year_id", new TableInfo.Column("financial_year_id", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsConsultantPaymentHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsultantPaymentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsultantPaymentHistory = new HashSet<TableInfo.Index>(4);
        _indicesConsultantPaymentHistory.add(new TableInfo.Index("index_ConsultantPaymentHistory_id", false, Arrays.asList("id")));
        _indicesConsultantPaymentHistory.add(new TableInfo.Index("index_ConsultantPaymentHistory_consultant_id", false, Arrays.asList("consultant_id")));
        _indicesConsultantPaymentHistory.add(new TableInfo.Index("index_ConsultantPaymentHistory_incentive_log_id", false, Arrays.asList("incentive_log_id")));
        _indicesConsultantPaymentHistory.add(new TableInfo.Index("index_ConsultantPaymentHistory_payment_status", false, Arrays.asList("payment_status")));
        final TableInfo _infoConsultantPaymentHistory = new TableInfo("ConsultantPaymentHistory", _columnsConsultantPaymentHistory, _foreignKeysConsultantPaymentHistory, _indicesConsultantPaymentHistory);
        final TableInfo _existingConsultantPaymentHistory = TableInfo.read(_db, "ConsultantPaymentHistory");
        if (! _infoConsultantPaymentHistory.equals(_existingConsultantPaymentHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsultantPaymentHistory(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory).\n"
                  + " Expected:\n" + _infoConsultantPaymentHistory + "\n"
                  + " Found:\n" + _existingConsultantPaymentHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTimeStampTable = new HashMap<String, TableInfo.Column>(2);
        _columnsTimeStampTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        // lastTimeStamp is NOT NULL but outside the key, so it is expected as true, 0.
        _columnsTimeStampTable.put("lastTimeStamp", new TableInfo.Column("lastTimeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeStampTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeStampTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeStampTable = new TableInfo("TimeStampTable", _columnsTimeStampTable, _foreignKeysTimeStampTable, _indicesTimeStampTable);
        final TableInfo _existingTimeStampTable = TableInfo.read(_db, "TimeStampTable");
        if (! _infoTimeStampTable.equals(_existingTimeStampTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeStampTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampTable).\n"
                  + " Expected:\n" + _infoTimeStampTable + "\n"
                  + " Found:\n" + _existingTimeStampTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(5);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCourse.put("academy_id", new TableInfo.Column("academy_id", "TEXT", false, 0, null, 1));
        _columnsCourse.put("academy_type_id", new TableInfo.Column("academy_type_id", "TEXT", false, 0, null, 1));
        _columnsCourse.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(1);
        // The actions come in the order on-delete, then on-update, so CASCADE here matches ON
        // DELETE CASCADE and NO ACTION matches ON UPDATE NO ACTION. academy_type_id is matched to
        // AcademyType.id.
        _foreignKeysCourse.add(new TableInfo.ForeignKey("AcademyType", "CASCADE", "NO ACTION", Arrays.asList("academy_type_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(3);
        _indicesCourse.add(new TableInfo.Index("index_Course_id", false, Arrays.asList("id")));
        _indicesCourse.add(new TableInfo.Index("index_Course_academy_id", false, Arrays.asList("academy_id")));
        _indicesCourse.add(new TableInfo.Index("index_Course_academy_type_id", false, Arrays.asList("academy_type_id")));
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseEligibility = new HashMap<String, TableInfo.Column>(5);
        _columnsCourseEligibility.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourseEligibility.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("educational_qualification_id", new TableInfo.Column("educational_qualification_id", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsCourseEligibility.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseEligibility = new HashSet<TableInfo.ForeignKey>(1);
        // This mirrors the CourseEligibility to Course reference. Changing either action in createAllTables()
        // without changing it here fails validation.
        _foreignKeysCourseEligibility.add(new TableInfo.ForeignKey("Course", "CASCADE", "NO ACTION", Arrays.asList("course_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCourseEligibility = new HashSet<TableInfo.Index>(2);
        _indicesCourseEligibility.add(new TableInfo.Index("index_CourseEligibility_id", false, Arrays.asList("id")));
        _indicesCourseEligibility.add(new TableInfo.Index("index_CourseEligibility_course_id", false, Arrays.asList("course_id")));
        final TableInfo _infoCourseEligibility = new TableInfo("CourseEligibility", _columnsCourseEligibility, _foreignKeysCourseEligibility, _indicesCourseEligibility);
        final TableInfo _existingCourseEligibility = TableInfo.read(_db, "CourseEligibility");
        if (! _infoCourseEligibility.equals(_existingCourseEligibility)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseEligibility(com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility).\n"
                  + " Expected:\n" + _infoCourseEligibility + "\n"
                  + " Found:\n" + _existingCourseEligibility);
        }
        final HashMap<String, TableInfo.Column> _columnsLeadEntity = new HashMap<String, TableInfo.Column>(28);
        // mId, not id, is this table's key. It is expected as false, 1 because the CREATE
        // statement gives it AUTOINCREMENT without NOT NULL.
        _columnsLeadEntity.put("mId", new TableInfo.Column("mId", "INTEGER", false, 1, null, 1));
        _columnsLeadEntity.put("txn_id", new TableInfo.Column("txn_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("guardian_mobile", new TableInfo.Column("guardian_mobile", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_alternate_one", new TableInfo.Column("mobile_alternate_one", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_alternate_two", new TableInfo.Column("mobile_alternate_two", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("educational_qulaification_id", new TableInfo.Column("educational_qulaification_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("academy_id", new TableInfo.Column("academy_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address_latitude", new TableInfo.Column("address_latitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("address_longitude", new TableInfo.Column("address_longitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        // phase is one of the three NOT NULL text columns in this table, so it alone among its
        // neighbours is expected with true.
        _columnsLeadEntity.put("phase", new TableInfo.Column("phase", "TEXT", true, 0, null, 1));
        _columnsLeadEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0, null, 1));
        _columnsLeadEntity.put("admitted_date", new TableInfo.Column("admitted_date", "TEXT", false, 0, null, 1));
        _columnsLeadEntity.put("mobile_created_at", new TableInfo.Column("mobile_created_at", "TEXT", false, 0, null, 1));
        // created_at and updated_at must be declared NOT NULL in the file as well. A file that
        // allows NULL there fails validation even though every other column matches.
        _columnsLeadEntity.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        _columnsLeadEntity.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeadEntity = new HashSet<TableInfo.Index>(1);
        // false here matches the plain CREATE INDEX on txn_id, so duplicate txn_id values pass
        // both the schema and validation.
        _indicesLeadEntity.add(new TableInfo.Index("index_LeadEntity_txn_id", false, Arrays.asList("txn_id")));
        final TableInfo _infoLeadEntity = new TableInfo("LeadEntity", _columnsLeadEntity, _foreignKeysLeadEntity, _indicesLeadEntity);
        final TableInfo _existingLeadEntity = TableInfo.read(_db, "LeadEntity");
        if (! _infoLeadEntity.equals(_existingLeadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LeadEntity(com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity).\n"
                  + " Expected:\n" + _infoLeadEntity + "\n"
                  + " Found:\n" + _existingLeadEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConsultant = new HashMap<String, TableInfo.Column>(8);
        _columnsConsultant.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsConsultant.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("txnId", new TableInfo.Column("txnId", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("academyId", new TableInfo.Column("academyId", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsConsultant.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsultant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsultant = new HashSet<TableInfo.Index>(1);
        // The second argument is true because txnId_Consultant is created with CREATE UNIQUE
        // INDEX.
        _indicesConsultant.add(new TableInfo.Index("txnId_Consultant", true, Arrays.asList("txnId")));
        final TableInfo _infoConsultant = new TableInfo("Consultant", _columnsConsultant, _foreignKeysConsultant, _indicesConsultant);
        final TableInfo _existingConsultant = TableInfo.read(_db, "Consultant");
        if (! _infoConsultant.equals(_existingConsultant)) {
          return new RoomOpenHelper.ValidationResult(false, "Consultant(com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant).\n"
                  + " Expected:\n" + _infoConsultant + "\n"
                  + " Found:\n" + _existingConsultant);
        }
        final HashMap<String, TableInfo.Column> _columnsFinancialYearTable = new HashMap<String, TableInfo.Column>(3);
        // The string key financial_year_id takes position 1 in the key and is NOT NULL.
        _columnsFinancialYearTable.put("financial_year_id", new TableInfo.Column("financial_year_id", "TEXT", true, 1, null, 1));
        _columnsFinancialYearTable.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
        _columnsFinancialYearTable.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinancialYearTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinancialYearTable = new HashSet<TableInfo.Index>(1);
        _indicesFinancialYearTable.add(new TableInfo.Index("index_FinancialYearTable_financial_year_id", false, Arrays.asList("financial_year_id")));
        final TableInfo _infoFinancialYearTable = new TableInfo("FinancialYearTable", _columnsFinancialYearTable, _foreignKeysFinancialYearTable, _indicesFinancialYearTable);
        final TableInfo _existingFinancialYearTable = TableInfo.read(_db, "FinancialYearTable");
        if (! _infoFinancialYearTable.equals(_existingFinancialYearTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FinancialYearTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.FinancialYearEntity).\n"
                  + " Expected:\n" + _infoFinancialYearTable + "\n"
                  + " Found:\n" + _existingFinancialYearTable);
        }
        final HashMap<String, TableInfo.Column> _columnsIncentiveTable = new HashMap<String, TableInfo.Column>(12);
        _columnsIncentiveTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIncentiveTable.put("academy_id", new TableInfo.Column("academy_id", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_admitted_joined_percentage", new TableInfo.Column("phase_admitted_joined_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_ojt_percentage", new TableInfo.Column("phase_ojt_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("phase_placement_percentage", new TableInfo.Column("phase_placement_percentage", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
        _columnsIncentiveTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // financial_year_id is NOT NULL without being part of the key, so it is expected as true,
        // 0.
        _columnsIncentiveTable.put("financial_year_id", new TableInfo.Column("financial_year_id", "TEXT", true, 0, null, 1));
        _columnsIncentiveTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncentiveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncentiveTable = new HashSet<TableInfo.Index>(3);
        _indicesIncentiveTable.add(new TableInfo.Index("index_IncentiveTable_id", false, Arrays.asList("id")));
        _indicesIncentiveTable.add(new TableInfo.Index("index_IncentiveTable_academy_id", false, Arrays.asList("academy_id")));
        _indicesIncentiveTable.add(new TableInfo.Index("index_IncentiveTable_course_id", false, Arrays.asList("course_id")));
        final TableInfo _infoIncentiveTable = new TableInfo("IncentiveTable", _columnsIncentiveTable, _foreignKeysIncentiveTable, _indicesIncentiveTable);
        final TableInfo _existingIncentiveTable = TableInfo.read(_db, "IncentiveTable");
        if (! _infoIncentiveTable.equals(_existingIncentiveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "IncentiveTable(com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity).\n"
                  + " Expected:\n" + _infoIncentiveTable + "\n"
                  + " Found:\n" + _existingIncentiveTable);
        }
        final HashMap<String, TableInfo.Column> _columnsSaveError = new HashMap<String, TableInfo.Column>(7);
        // Like LeadEntity, the key column is named mid and is expected as false, 1.
        _columnsSaveError.put("mid", new TableInfo.Column("mid", "INTEGER", false, 1, null, 1));
        _columnsSaveError.put("txn_id", new TableInfo.Column("txn_id", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("end_point", new TableInfo.Column("end_point", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsSaveError.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveError = new HashSet<TableInfo.ForeignKey>(0);
        // saveError is created with no index, so an empty set is expected.
        final HashSet<TableInfo.Index> _indicesSaveError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaveError = new TableInfo("saveError", _columnsSaveError, _foreignKeysSaveError, _indicesSaveError);
        final TableInfo _existingSaveError = TableInfo.read(_db, "saveError");
        if (! _infoSaveError.equals(_existingSaveError)) {
          return new RoomOpenHelper.ValidationResult(false, "saveError(com.zenrilin.tmf.smart_academy.di.repository.roomdb.error_table.SaveError).\n"
                  + " Expected:\n" + _infoSaveError + "\n"
                  + " Found:\n" + _existingSaveError);
        }
        // Reached only after all 18 comparisons pass. The message is null because there is no
        // mismatch to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "956b36caae19a3c5b85728e758c624d0", "b331f92528a96394f56de2cfcd6ca0d8");
    // The context and name come from the configuration given to this method. The name is passed on
    // without any check.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context stops the build here with IllegalArgumentException, before any helper is
    // made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper built above becomes the callback, so the helper made from this
    // configuration calls into the delegate when it creates, opens or upgrades the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory comes from the configuration, so the caller decides which SQLite wrapper is
    // used. This method only returns what the factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties all 18 tables on the handle from getOpenHelper().getWritableDatabase() and then tidies the file. Foreign-key checks
   * must not reject the clear partway through, because the tables are emptied one at a time and
   * children can briefly outlive their parents. For the same reason, the DELETE list below must
   * name exactly the tables created in createAllTables() and listed in createInvalidationTracker().
   */
  @Override
  public void clearAllTables() {
    // Runs before the handle is taken, so a caller on the main thread is stopped before any table
    // is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign key checks are deferred where supported, otherwise switched off while the tables are cleared.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a change to foreign_keys while a transaction is open. That is why, below
      // LOLLIPOP, checks are switched off ahead of super.beginTransaction() rather than after it.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All DELETEs share one transaction. If any statement throws, no success flag is set and
      // endTransaction rolls back every table cleared so far.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // AcademyType is emptied before Course, and Course before CourseEligibility. On API 21 and
      // later foreign keys stay on, so the CASCADE rules delete child rows as each parent goes,
      // and the later DELETEs may find those tables already empty. Below API 21 no cascade runs.
      _db.execSQL("DELETE FROM `AcademyTable`");
      _db.execSQL("DELETE FROM `AcademyType`");
      _db.execSQL("DELETE FROM `CourseAcademyMapper`");
      _db.execSQL("DELETE FROM `ConsultantType`");
      _db.execSQL("DELETE FROM `DistrictTable`");
      _db.execSQL("DELETE FROM `EducationQualification`");
      _db.execSQL("DELETE FROM `StateTable`");
      _db.execSQL("DELETE FROM `UserProfileSaved`");
      _db.execSQL("DELETE FROM `NotificationTable`");
      _db.execSQL("DELETE FROM `ConsultantPaymentHistory`");
      _db.execSQL("DELETE FROM `TimeStampTable`");
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `CourseEligibility`");
      _db.execSQL("DELETE FROM `LeadEntity`");
      _db.execSQL("DELETE FROM `Consultant`");
      _db.execSQL("DELETE FROM `FinancialYearTable`");
      _db.execSQL("DELETE FROM `IncentiveTable`");
      _db.execSQL("DELETE FROM `saveError`");
      // Not reached if a DELETE throws, so the finally block then ends the transaction without
      // committing.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the DELETEs succeeded. It commits only if the success
      // flag was set.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM can't run inside a transaction. If the caller had its own transaction open around
      // clearAllTables, the connection is still in it here, so the step is skipped and the freed
      // pages stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. Once the DAO exists, the unlocked read returns it without taking
   * any lock. On first use, the lock on this database object and the second null check make two
   * racing threads share one ConsultantDaoImpl rather than each building its own.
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
   * Same pattern as getConsultantDao(). Every getter locks on this same object, so first use of
   * one DAO briefly holds up first use of the others, but cached reads never wait.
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
   * Returns a UserProfileSavedDao for the UserProfileDao interface. The created object is
   * published through the volatile field before the lock is released.
   */
  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileSavedDao(this);
        }
        return _userProfileDao;
      }
    }
  }

  /**
   * Same lazy pattern. The IncentiveDao_Impl receives this database and is built at most once per
   * AppDb_Impl instance.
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
   * Same lazy pattern for AcademyDao. The second null check inside the lock keeps a thread that
   * waited on the lock from replacing a DAO another thread has just stored.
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
   * Same lazy pattern, returning one TimeStampDaoImpl for the life of this database object.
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
   * Same lazy pattern, returning one LeadDaoImpl for the life of this database object.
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
   * The implementation is written with its full name, app.notification.dao.NotificationDao,
   * because the simple name NotificationDao already refers to the imported interface this method
   * returns.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new app.notification.dao.NotificationDao(this);
        }
        return _notificationDao;
      }
    }
  }
}
