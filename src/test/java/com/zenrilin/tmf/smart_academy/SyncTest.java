/*
 * Runs BackgroundSyncManager as WorkManager would, against a StubServer created for each test
 * instance. After a log-in it seeds one lead that is not yet uploaded, runs the worker and checks
 * three things: the lead reached the server, none is left pending, and each local table has as
 * many rows as the server's matching list. A second run after clearing two tables checks that they
 * stay empty.
 */
package com.zenrilin.tmf.smart_academy;

import static com.zenrilin.tmf.smart_academy.AppDriver.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import stubserver.StubServer;

/** The hourly sync that a log-in schedules, run as WorkManager runs it: every master list lands in its table. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final StubServer server = StubServer.start(0);

    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    @Test
    public void theSyncALogInSchedulesUploadsAPendingLeadStoresEveryMasterListAndTheNextRunAsksOnlyForNewerRows() throws Exception {
        AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AppDb db = AppDriver.db();
        LeadEntity lead = new LeadEntity();
        lead.setTxnId("pending-1");
        lead.setName("Kiran Pending");
        lead.setPhoneNumber("9876512345");
        // Status 0 makes this a pending lead; the check after the first run expects the sync to
        // leave no pending lead.
        lead.setUploadStatus(0);
        // offMainThread runs the insert and waits for it, returning the lambda's value, which the
        // later count checks also rely on.
        AppDriver.offMainThread(() -> { db.getLeadDao().insertLead(lead); return null; });

        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(BackgroundSyncManager.class, "WORK"));
        assertTrue(server.rows("leads").toString().contains("pending-1"));
        assertEquals(0, (int) AppDriver.offMainThread(() -> db.getLeadDao().getPendingLeads().size()));
        // Each pair is a server list name and the Room table it should fill. leads is included:
        // after the upload, both the server list and the local table hold pending-1, so their
        // counts still match.
        String[][] tables = {{"academies", "AcademyTable"}, {"academy_types", "AcademyType"},
                {"consultant_types", "ConsultantType"}, {"educational_qualifications", "EducationQualification"},
                {"courses", "Course"}, {"course_academy_mappers", "CourseAcademyMapper"},
                {"course_eligibilities", "CourseEligibility"}, {"leads", "LeadEntity"},
                {"incentives", "IncentiveTable"}, {"payment_history", "ConsultantPaymentHistory"}};
        // Courses, their mappings and eligibilities are upserted row by row on io threads after the fetch returns.
        for (String[] table : tables) {
            // Polls every 50 ms for up to 5 s per table, because rows can land after the worker
            // has reported success. If the deadline passes first, the assertion after the loop
            // fails.
            long deadline = System.currentTimeMillis() + 5000;
            while (count(db, table[1]) < server.rows(table[0]).size() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertEquals(table[1], server.rows(table[0]).size(), count(db, table[1]));
        }
        // Consultant is compared with a fixed 2 rather than with a server list.
        assertEquals(2L, count(db, "Consultant"));

        // The next run sends each list's stored time, so rows removed here do not come again.
        AppDriver.offMainThread(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM IncentiveTable");
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ConsultantPaymentHistory");
            return null;
        });
        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(BackgroundSyncManager.class, "WORK"));
        // If the second run fetched every row again, both tables would refill to the server's
        // counts. A total of 0 shows that nothing newer came back.
        assertEquals(0L, count(db, "IncentiveTable") + count(db, "ConsultantPaymentHistory"));
    }
}
