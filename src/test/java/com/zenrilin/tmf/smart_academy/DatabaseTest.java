/*
 * Builds the local Room database through the app's own provider, with a plain Application as its
 * context, and calls its DAOs directly, each test running its work through
 * AppDriver.offMainThread. One test covers the timestamp table and pending-lead tracking. The
 * other runs the dashboard's summary and earnings queries by building their callables by hand from
 * an acquired RoomSQLiteQuery and calling call().
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.auth.DatabaseProvider;
import app.auth.AppModule;
import app.dao.summary.ConsultantSummaryQuery;
import app.dao.summary.DashboardData;
import app.dao.summary.Earnings;
import app.dao.summary.LeadDao;
import app.dao.summary.LeadDaoImpl;
import app.dao.summary.ReleasedAmountQuery;
import app.data.academy.TimeStamp;
import app.incentive.dao.IncentiveDao_Impl;

/** The local database as the app builds it: timestamps, pending leads and the dashboard's counts and earnings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance builds its own database object through the provider.
     */
    private final AppDb db = (AppDb) new DatabaseProvider(new AppModule(), () -> context).get();

    /**
     * An upload status of 0 is what getPendingLeads counts, as the first test shows; setting it to
     * 2 takes the lead off that list.
     */
    private LeadEntity lead(String txn, String user, String phase) {
        LeadEntity lead = new LeadEntity();
        lead.setTxnId(txn);
        lead.setName("Lead " + txn);
        lead.setUserId(user);
        lead.setPhase(phase);
        lead.setUploadStatus(0);
        return lead;
    }

    @Test
    public void timestampsKeepTheLatestAndPendingLeadsLeaveOnceUploaded() throws Exception {
        AppDriver.offMainThread(() -> {
            // Two stamps under the same key: reading it back gives the later value, 7, and a key
            // never stored gives null.
            db.getTimeStampDao().insertTimeStamp(new TimeStamp("LEAD_LIST", 5L));
            db.getTimeStampDao().insertTimeStamp(new TimeStamp("LEAD_LIST", 7L));
            assertEquals(Long.valueOf(7L), db.getTimeStampDao().getLastTimeStamp("LEAD_LIST"));
            assertNull(db.getTimeStampDao().getLastTimeStamp("CourseList"));

            LeadDao leads = db.getLeadDao();
            leads.insertLead(lead("t1", "u1", "1"));
            assertEquals(1, leads.getPendingLeads().size());
            LeadEntity stored = leads.getLead("t1");
            // After the update the lead is no longer pending but is still stored: pending size 0,
            // getAll size 1.
            stored.setUploadStatus(2);
            leads.updateLeads(Collections.singletonList(stored));
            assertEquals(0, leads.getPendingLeads().size());
            assertEquals(1, leads.getAll().size());
            return null;
        });
    }

    @Test
    public void dashboardCountsSplitOwnLeadsFromConsultantsLeadsAndEarningsSumReleasedAndLatestIncentives() throws Exception {
        AppDriver.offMainThread(() -> {
            db.getConsultantDao().insert(new Consultant(null, "c1", "tx1", "Consultant", "10", null, null, "1"));
            LeadDao leads = db.getLeadDao();
            // One lead belongs to the user "u1", whose summary is asked for, and one to consultant
            // c1; registrations count both, so the total is 2, while each other total is 1.
            leads.insertLead(lead("t1", "u1", "7"));
            leads.insertLead(lead("t2", "c1", "1"));
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(ConsultantSummaryQuery.SQL, 1);
            // The summary query has a single parameter, the user id bound at index 1.
            query.bindString(1, "u1");
            DashboardData data = (DashboardData) new ConsultantSummaryQuery((LeadDaoImpl) leads, query).call();
            assertEquals(Integer.valueOf(1), data.getTotalConsultant());
            assertEquals(Integer.valueOf(1), data.getTotalReferralsBySelf());
            assertEquals(Integer.valueOf(1), data.getTotalReferralsByConsultant());
            assertEquals(Integer.valueOf(1), data.getTotalAdmissions());
            assertEquals(Integer.valueOf(2), data.getTotalRegistrations());

            // Earnings: released payments, and for an admitted lead the latest incentive running on its admission date.
            LeadEntity admitted = lead("t3", "u1", "12");
            admitted.setAcademyId("1");
            admitted.setCourseId("1");
            admitted.setAdmitted_date("2024-06-01");
            leads.insertLead(admitted);
            // Two incentives for the same academy and course, 2000 created in March and 3000
            // created in May, both valid from 2024-04-01 to 2025-03-31 and so covering the
            // 2024-06-01 admission; the expected 3000 shows that the later one is used.
            for (String[] incentive : new String[][]{{"i1", "2000", "2024-03-01 10:00:00"}, {"i2", "3000", "2024-05-01 10:00:00"}}) {
                db.getIncentiveDao().insertIncentive(new IncentiveEntity(incentive[0], "1", "1", incentive[1], "25", "25", "50",
                        "2024-04-01", "2025-03-31", "1", "fy1", incentive[2]));
            }
            ((IncentiveDao_Impl) db.getIncentiveDao()).__insertionAdapterOfConsultantPaymentHistory.insert(Arrays.asList(
                    new ConsultantPaymentHistory("p1", "u1", "1", "3", "t3", "1", "fy1", "750.0", "4", "", "", "1"),
                    new ConsultantPaymentHistory("p2", "u1", "1", "3", "t3", "2", "fy1", "750.0", "2", "", "", "1")));
            Earnings earnings = (Earnings) new ReleasedAmountQuery((LeadDaoImpl) leads, RoomSQLiteQuery.acquire(ReleasedAmountQuery.SQL, 0)).call();
            // Earnings holds the released total and then the incentive: 750 and 3000.
            assertEquals(new Earnings(750, 3000), earnings);
            return null;
        });
    }
}
