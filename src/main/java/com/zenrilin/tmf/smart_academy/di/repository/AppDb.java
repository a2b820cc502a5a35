/*
 * Declares the Room schema that the DAO getters below serve. The entities array fixes the tables,
 * and @TypeConverters applies ListStringConverter to every entity and DAO of this database. When
 * the database opens, Room compares version 4 with the version stored on the device. Changing an
 * entity's columns without raising the version makes Room fail that check at open. Raising the
 * version needs a migration, or a destructive fallback set where the database is built. Because
 * exportSchema is false, Room writes no schema file.
 */
package com.zenrilin.tmf.smart_academy.di.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.auth.session.ListStringConverter;
import app.dao.summary.LeadDao;
import app.data.academy.TimeStamp;
import app.data.consultant.ConsultantDao;
import app.incentive.dao.FinancialYearEntity;
import app.incentive.dao.IncentiveDao;
import app.notification.dao.UserProfileDao;

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.DistrictEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.StateEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.TimeStampDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.error_table.SaveError;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.NotificationDao;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;

/**
 * The app's Room database, "Db.db". AppDb_Impl creates and checks its 18 tables and hands out one
 * instance of each DAO.
 */
@Database(entities = {AcademyEntity.class, AcademyType.class, CourseAcademyMapper.class,
        ConsultantType.class, DistrictEntity.class, EducationQualification.class, StateEntity.class,
        UserProfileSaved.class, InAppNotificationTable.class, ConsultantPaymentHistory.class,
        TimeStamp.class, Course.class, CourseEligibility.class, LeadEntity.class, Consultant.class,
        FinancialYearEntity.class, IncentiveEntity.class, SaveError.class}, version = 4,
        exportSchema = false)
@TypeConverters(ListStringConverter.class)
public abstract class AppDb extends RoomDatabase {

    // There is no getter per entity: these eight DAOs are the only entry points to the 18 tables,
    // so a new query belongs in one of them or behind a new abstract getter.
    public abstract ConsultantDao getConsultantDao();

    public abstract CourseDao getCourseDao();

    public abstract UserProfileDao getUserProfileDao();

    public abstract IncentiveDao getIncentiveDao();

    public abstract AcademyDao getAcademyDao();

    public abstract TimeStampDao getTimeStampDao();

    // Saved form leads reach the LeadEntity table through this DAO's insertLead, called from
    // UpdateLeadConsumer.
    public abstract LeadDao getLeadDao();

    public abstract NotificationDao getNotificationDao();
}
