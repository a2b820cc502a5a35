package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.auth.AppComponentImpl;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import stubserver.StubServer;

/** The hourly sync that a log-in schedules, run as WorkManager runs it: every master list lands in its table. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the hourly sync work that the log-in enqueued, as WorkManager would: its worker, with its id and tags. */
    private static ListenableWorker.Result runScheduledSync() throws Exception {
        WorkInfo hourly = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("WORK").get(5, TimeUnit.SECONDS).get(0);
        WorkerParameters parameters = new WorkerParameters(hourly.getId(), Data.EMPTY, hourly.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        BackgroundSyncManager worker = new BackgroundSyncManager(RuntimeEnvironment.getApplication(), parameters);
        return AppDriver.offMainThread(() -> worker.startWork().get(60, TimeUnit.SECONDS));
    }

    private static long count(AppDb db, String table) throws Exception {
        return AppDriver.offMainThread(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }

    @Test
    public void theSyncALogInSchedulesUploadsAPendingLeadStoresEveryMasterListAndTheNextRunAsksOnlyForNewerRows() throws Exception {
        AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AppDb db = ((AppComponentImpl) AppController.requireAppComponent()).getSessionManager().getPrefs().getDatabase();
        LeadEntity lead = new LeadEntity();
        lead.setTxnId("pending-1");
        lead.setName("Kiran Pending");
        lead.setPhoneNumber("9876512345");
        lead.setUploadStatus(0);
        AppDriver.offMainThread(() -> { db.getLeadDao().insertLead(lead); return null; });

        assertEquals(ListenableWorker.Result.success(), runScheduledSync());
        assertTrue(server.rows("leads").toString().contains("pending-1"));
        assertEquals(0, (int) AppDriver.offMainThread(() -> db.getLeadDao().getPendingLeads().size()));
        String[][] tables = {{"academies", "AcademyTable"}, {"academy_types", "AcademyType"},
                {"consultant_types", "ConsultantType"}, {"educational_qualifications", "EducationQualification"},
                {"courses", "Course"}, {"course_academy_mappers", "CourseAcademyMapper"},
                {"course_eligibilities", "CourseEligibility"}, {"leads", "LeadEntity"},
                {"incentives", "IncentiveTable"}, {"payment_history", "ConsultantPaymentHistory"}};
        // Courses, their mappings and eligibilities are upserted row by row on io threads after the fetch returns.
        for (String[] table : tables) {
            long deadline = System.currentTimeMillis() + 5000;
            while (count(db, table[1]) < server.rows(table[0]).size() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertEquals(table[1], server.rows(table[0]).size(), count(db, table[1]));
        }
        assertEquals(2L, count(db, "Consultant"));

        // The next run sends each list's stored time, so rows removed here do not come again.
        AppDriver.offMainThread(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM IncentiveTable");
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ConsultantPaymentHistory");
            return null;
        });
        assertEquals(ListenableWorker.Result.success(), runScheduledSync());
        assertEquals(0L, count(db, "IncentiveTable") + count(db, "ConsultantPaymentHistory"));
    }
}
