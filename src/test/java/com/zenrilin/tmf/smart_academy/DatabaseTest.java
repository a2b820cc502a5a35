package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomSQLiteQuery;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.auth.DatabaseProvider;
import app.auth.Placeholder;
import app.dao.summary.ConsultantSummaryQuery;
import app.dao.summary.DashboardData;
import app.dao.summary.LeadDao;
import app.dao.summary.LeadDaoImpl;
import app.data.academy.TimeStamp;

/** The local database as the app builds it: timestamps, pending leads and the dashboard counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDb db = (AppDb) new DatabaseProvider(new Placeholder(), () -> context).get();

    private LeadEntity lead(String txn, String user, String phase) {
        LeadEntity lead = new LeadEntity();
        lead.setTxnId(txn);
        lead.setName("Lead " + txn);
        lead.setUserId(user);
        lead.setPhase(phase);
        lead.setUploadStatus(0);
        return lead;
    }

    /** Room refuses the main thread, as the app's own io threads do not. */
    private static void offMainThread(Callable<?> body) throws Exception {
        Executors.newSingleThreadExecutor().submit(body).get();
    }

    @Test
    public void timestampsKeepTheLatestAndPendingLeadsLeaveOnceUploaded() throws Exception {
        offMainThread(() -> {
            db.getTimeStampDao().insertTimeStamp(new TimeStamp("LEAD_LIST", 5L));
            db.getTimeStampDao().insertTimeStamp(new TimeStamp("LEAD_LIST", 7L));
            assertEquals(Long.valueOf(7L), db.getTimeStampDao().getLastTimeStamp("LEAD_LIST"));
            assertNull(db.getTimeStampDao().getLastTimeStamp("CourseList"));

            LeadDao leads = db.getLeadDao();
            leads.insertLead(lead("t1", "u1", "1"));
            assertEquals(1, leads.getPendingLeads().size());
            LeadEntity stored = leads.getLead("t1");
            stored.setUploadStatus(2);
            leads.updateLeads(Collections.singletonList(stored));
            assertEquals(0, leads.getPendingLeads().size());
            assertEquals(1, leads.getAll().size());
            return null;
        });
    }

    @Test
    public void dashboardCountsSplitOwnLeadsFromConsultantsLeads() throws Exception {
        offMainThread(() -> {
            db.getConsultantDao().insert(new Consultant(null, "c1", "tx1", "Consultant", "10", null, null, "1"));
            LeadDao leads = db.getLeadDao();
            leads.insertLead(lead("t1", "u1", "7"));
            leads.insertLead(lead("t2", "c1", "1"));
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(ConsultantSummaryQuery.SQL, 1);
            query.bindString(1, "u1");
            DashboardData data = (DashboardData) new ConsultantSummaryQuery((LeadDaoImpl) leads, query).call();
            assertEquals(Integer.valueOf(1), data.getTotalConsultant());
            assertEquals(Integer.valueOf(1), data.getTotalReferralsBySelf());
            assertEquals(Integer.valueOf(1), data.getTotalReferralsByConsultant());
            assertEquals(Integer.valueOf(1), data.getTotalAdmissions());
            assertEquals(Integer.valueOf(2), data.getTotalRegistrations());
            return null;
        });
    }
}
