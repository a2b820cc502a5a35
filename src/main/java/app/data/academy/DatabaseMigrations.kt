/*
 * Holds Room schema migrations for the LeadEntity table, each a @JvmField so Java code reads the
 * field directly. A version-2 database runs MIGRATION_2_3 then MIGRATION_3_4, so the copy in the
 * second relies on the admitted_date column added by the first.
 */
package app.data.academy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    @JvmField
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get null in the new column.
            database.execSQL("alter table LeadEntity add column admitted_date TEXT default null")
        }
    }

    @JvmField
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite cannot change column constraints in place, so the table is rebuilt; phase,
            // created_at and updated_at become NOT NULL, and any existing row with null there
            // makes the copy below fail.
            database.execSQL("CREATE TABLE IF NOT EXISTS `LeadEntityTemp` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `txn_id` TEXT, `name` TEXT, `user_id` TEXT, `email` TEXT, `guardian_mobile` TEXT, `phone_number` TEXT, `mobile_alternate_one` TEXT, `mobile_alternate_two` TEXT, `dob` TEXT, `gender` TEXT, `educational_qulaification_id` TEXT, `academy_id` TEXT, `course_id` TEXT, `remarks` TEXT, `address` TEXT, `address_latitude` TEXT, `address_longitude` TEXT, `latitude` TEXT, `longitude` TEXT, `phase` TEXT NOT NULL, `status` TEXT, `source` TEXT, `uploadStatus` INTEGER, `admitted_date` TEXT, `mobile_created_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)")
            // Both column lists must stay in the same order, and copying mId keeps every row's
            // existing id.
            database.execSQL("INSERT INTO `LeadEntityTemp`(mId,txn_id,name,user_id,email,guardian_mobile,phone_number,mobile_alternate_one,mobile_alternate_two,dob,gender,educational_qulaification_id,academy_id,course_id,remarks,address,address_latitude,address_longitude,latitude,longitude,phase,status,source,uploadStatus,admitted_date,mobile_created_at,created_at,updated_at)  Select mId,txn_id,name,user_id,email,guardian_mobile,phone_number,mobile_alternate_one,mobile_alternate_two,dob,gender,educational_qulaification_id,academy_id,course_id,remarks,address,address_latitude,address_longitude,latitude,longitude,phase,status,source,uploadStatus,admitted_date,mobile_created_at,created_at,updated_at from LeadEntity")
            database.execSQL("DROP TABLE `LeadEntity`")
            database.execSQL("ALTER TABLE LeadEntityTemp RENAME TO LeadEntity")
            // Dropping LeadEntity also dropped its indexes, so the txn_id index is created again
            // on the renamed table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_LeadEntity_txn_id` ON `LeadEntity` (`txn_id`)")
        }
    }
}
