/*
 * Drives the app from its launcher through AppDriver against a StubServer that each test instance
 * creates for itself. Checks cover log-in, log-out, the dashboard and its background work.
 * Outcomes are read from the "PrefTMF" preferences, from started intents and from the dialogs
 * recorded by ShadowAlertDialog. For dashboard state, rows go into the Room database reached
 * through the dashboard's view model, off the main thread. The test then polls until the screen
 * shows them. The sync and notification workers are run directly with AppDriver.runWork, and what
 * they wrote is compared with the server's own rows.
 */
package com.zenrilin.tmf.smart_academy;

import static com.zenrilin.tmf.smart_academy.AppDriver.count;
import static com.zenrilin.tmf.smart_academy.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager;
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.data.local.ApiRepository;
import app.incentive.dao.IncentiveDao_Impl;
import stubserver.StubServer;

/**
 * Log-in and log-out from the screens, and the dashboard with what runs behind it (counts, drawer, log-out guard,
 * sync now, the workers, the update check), each reached from the launcher against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDashboardScreensTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and no
     * state carries over between tests.
     */
    private final StubServer server = StubServer.start(0);
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * As a rule it wraps every test; it is handed this instance's server.
     */
    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    // ---- helpers ----

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // AppDriver.until may return while the condition is still false; re-checking here turns
        // that into a failure with a clear message, rather than a confusing one from a later
        // assert.
        AppDriver.until(condition);
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    private SharedPreferences prefs() {
        // The name must match the app's preference file; otherwise every read below gets only its
        // default (false or "").
        return app.getSharedPreferences("PrefTMF", Context.MODE_PRIVATE);
    }

    private static AppDb db(Activity dashboard) {
        // The database comes through the dashboard's own view model, so inserted rows land where
        // the screen observes them; the cast throws if the activity is not a DashboardActivity.
        return ((DashboardActivity) dashboard).getViewModel().getDataRepository().getPrefs().getDatabase();
    }

    /**
     * Upload status matters: the log-out test inserts 0 and expects the pending-data warning,
     * while the dashboard tests insert 2 and expect no such warning.
     */
    private static LeadEntity lead(String txn, String user, String phase, int uploadStatus) {
        LeadEntity lead = new LeadEntity();
        lead.setTxnId(txn);
        lead.setName("Lead " + txn);
        lead.setUserId(user);
        lead.setPhase(phase);
        lead.setUploadStatus(uploadStatus);
        return lead;
    }

    private static AlertDialog awaitDialog(String title) throws InterruptedException {
        // Matching on the title as well avoids returning an older dialog that is still the latest;
        // String.valueOf makes a missing title compare as "null" instead of throwing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---- log-in and log-out ----

    @Test
    public void logInFromTheLoginScreenOpensTheDashboardAndStoresTheUser() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        assertTrue(dashboard instanceof DashboardActivity);
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
        // The server's mobilizer account is expected to come back as user 1 at level 5, both
        // stored as strings.
        assertEquals("1", prefs().getString("USER_ID", ""));
        assertEquals("5", prefs().getString("USER_LEVEL", ""));
        assertFalse(prefs().getString("TOKEN", "").isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheEmptyFieldMessage() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        TextView error = login.findViewById(R.id.error_mgs);
        ((TextView) login.findViewById(R.id.username)).setText("mobilizer");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("username, password cannot be empty", error.getText().toString());

        ((TextView) login.findViewById(R.id.password)).setText("wrong-one");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> error.getText().toString().equals("Incorrect username or password."));
        // A failed log-in must start no activity and leave the log-in flag unset.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void signUpAndForgotPasswordOpenTheirScreens() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        Intent signUp = shadowOf(login).getNextStartedActivity();
        assertEquals(AddConsultantActivity.class.getName(), signUp.getComponent().getClassName());
        // Sign-up reuses the consultant form, told apart only by the TYPE extra "SIGN_UP".
        assertEquals("SIGN_UP", signUp.getStringExtra("TYPE"));
        login.findViewById(R.id.tvForgotPassword).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheDrawerEndsTheServerSessionClearsThePreferencesAndReturnsToLogIn() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        // The token is saved before log-out so it can be replayed afterwards.
        String token = prefs().getString("TOKEN", "");
        dashboard.findViewById(R.id.llLogout).performClick();
        Intent next = AppDriver.awaitNextStarted(dashboard, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
        assertEquals("", prefs().getString("TOKEN", ""));

        ApiRepository repository = (ApiRepository) ((DashboardActivity) dashboard).getViewModel().getDataRepository().getRepository();
        // Sending the old token again and getting 401 shows the session ended on the server, not
        // only in the cleared preferences.
        repository.setAuthToken(token);
        assertEquals(Integer.valueOf(401), repository.logout().blockingGet().getStatus());
    }

    @Test
    public void logOutAfterTheServerEndedTheSessionStillReturnsToLogIn() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        // After reset the server is not expected to know the session, yet log-out must still
        // return to the log-in screen.
        server.reset();
        dashboard.findViewById(R.id.llLogout).performClick();
        Intent next = AppDriver.awaitNextStarted(dashboard, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
    }

    // ---- the dashboard ----

    @Test
    public void aMobilizersDashboardShowsTheTeamCardsWithCountsFromTheStoredRows() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AppDb db = db(dashboard);
        // Room refuses queries on the main thread by default, so the inserts run elsewhere.
        AppDriver.offMainThread(() -> {
            db.getConsultantDao().insert(new Consultant(null, "c1", "tx1", "Consultant", "10", null, null, "1"));
            // Expected counts: t1 belongs to user 1 itself, giving one self referral, and its
            // phase "7" is the one counted as an admission. t2 and t3 belong to c1, giving two
            // referrals by consultants.
            db.getLeadDao().insertLead(lead("t1", "1", "7", 2));
            db.getLeadDao().insertLead(lead("t2", "c1", "1", 2));
            db.getLeadDao().insertLead(lead("t3", "c1", "1", 2));
            return null;
        });
        // The dashboard refreshes asynchronously, so the test polls on one count and then reads
        // the others directly.
        waitFor(() -> text(dashboard, R.id.tvReferralsByConsultants).equals("2"));
        assertEquals("1", text(dashboard, R.id.tvTotalConsultants));
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header's second child is asserted to show the logged-in user name.
        assertEquals("mobilizer", ((TextView) ((android.view.ViewGroup) header).getChildAt(1)).getText().toString());
        assertEquals("1", text(dashboard, R.id.tvTotalReferralsBySelf));
        assertEquals("1", text(dashboard, R.id.tvTotalAdmissions));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cardConsultants).getVisibility());
        // For a mobilizer, the consultants card and the add-consultant item show, while the
        // earnings card and the incentive item stay hidden; the consultant test asserts the
        // reverse.
        assertEquals(View.GONE, dashboard.findViewById(R.id.cardTentativeEarnings).getVisibility());
        NavigationView menu = dashboard.findViewById(R.id.nav_view_menu);
        assertTrue(menu.getMenu().findItem(R.id.nav_add_consultant).isVisible());
        assertFalse(menu.getMenu().findItem(R.id.nav_incentive).isVisible());
    }

    @Test
    public void aConsultantsDashboardShowsTheEarningsCardsAndItsOwnCounts() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        AppDb db = db(dashboard);
        AppDriver.offMainThread(() -> {
            db.getLeadDao().insertLead(lead("t1", "2", "1", 2));
            ((IncentiveDao_Impl) db.getIncentiveDao()).__insertionAdapterOfConsultantPaymentHistory.insert(Collections.singletonList(
                    new ConsultantPaymentHistory("p1", "2", "1", "3", "t1", "1", "fy1", "750.0", "4", "", "", "1")));
            return null;
        });
        // The stored amount "750.0" is expected on screen as "750".
        waitFor(() -> text(dashboard, R.id.tvAmountReleased).equals("750"));
        assertEquals("1", text(dashboard, R.id.tvTotalReferralsBySelf));
        assertEquals(View.GONE, dashboard.findViewById(R.id.cardConsultants).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.cardTentativeEarnings).getVisibility());
        NavigationView menu = dashboard.findViewById(R.id.nav_view_menu);
        assertFalse(menu.getMenu().findItem(R.id.nav_add_consultant).isVisible());
        assertTrue(menu.getMenu().findItem(R.id.nav_incentive).isVisible());
    }

    @Test
    public void aDrawerItemAndTheHeaderOpenTheirScreens() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        ((NavigationView) dashboard.findViewById(R.id.nav_view_menu)).getMenu().performIdentifierAction(R.id.nav_consultants, 0);
        assertEquals(ConsultantListViewActivity.class.getName(),
                AppDriver.awaitNextStarted(dashboard, 5000).getComponent().getClassName());
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        assertEquals(ProfileActivity.class.getName(),
                AppDriver.awaitNextStarted(dashboard, 5000).getComponent().getClassName());
    }

    @Test
    public void logOutWithPendingDataWarnsItsSyncButtonSyncsAndItsLogOutButtonLogsOut() throws Exception {
        // An old server version keeps the update prompt from the last test out of the way, so the
        // latest dialog is the log-out alert.
        server.setAppVersion("0.0.0");
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AppDriver.offMainThread(() -> { db(dashboard).getLeadDao().insertLead(lead("p1", "1", "1", 0)); return null; });
        dashboard.findViewById(R.id.llLogout).performClick();
        AlertDialog warning = awaitDialog(app.getString(R.string.alert));
        assertEquals(app.getString(R.string.some_data_still_pending), String.valueOf(shadowOf(warning).getMessage()));
        // The positive button must enqueue exactly one "WORK_UNIQUE" sync and keep the user logged
        // in.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORK_UNIQUE").get(5, TimeUnit.SECONDS).size());
        assertTrue(prefs().getBoolean("IS_LOGIN", false));

        dashboard.findViewById(R.id.llLogout).performClick();
        // The second alert has the same title, so the test first waits for a new dialog object.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != warning);
        // The neutral button logs out despite the pending data.
        awaitDialog(app.getString(R.string.alert)).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Intent next = AppDriver.awaitNextStarted(dashboard, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void syncNowEnqueuesTheOneTimeSyncThatTheLoaderWatchesAndItStoresTheServersLists() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        ((NavigationView) dashboard.findViewById(R.id.nav_view_menu)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> once = workManager.getWorkInfosForUniqueWork("WORK_UNIQUE").get(5, TimeUnit.SECONDS);
        assertEquals(1, once.size());
        boolean watched = false;
        // The progress loader watches the "BackgroundSyncManager" tag; the loop checks that the
        // one-time work's id is among the works carrying it.
        for (WorkInfo info : workManager.getWorkInfosByTag("BackgroundSyncManager").get(5, TimeUnit.SECONDS)) {
            watched |= info.getId().equals(once.get(0).getId());
        }
        assertTrue("the progress loader's tag covers the one-time sync", watched);

        // Running the worker directly, the local tables must then hold as many rows as the
        // server's lists.
        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(BackgroundSyncManager.class, "WORK_UNIQUE"));
        AppDb db = db(dashboard);
        assertEquals(server.rows("academy_types").size(), count(db, "AcademyType"));
        assertEquals(server.rows("consultant_types").size(), count(db, "ConsultantType"));
        assertTrue(count(db, "LeadEntity") > 0);
    }

    @Test
    public void theNotificationWorkerUploadsAReadTimeAndPostsNewServerNotifications() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        // A locally stored notification with a read time; the worker is expected to upload that
        // time to the server.
        InAppNotificationTable read = new InAppNotificationTable("1", "1", "Welcome", "Welcome to Smart Academy.", "",
                "2030-12-31", "2024-01-10 10:00:00", "2024-01-10 10:00:00", "1", "2", "2", "2026-12-16 10:00:00", 1);
        AppDriver.offMainThread(() -> db(dashboard).getNotificationDao().insert(read));

        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(NotificationBackgroundSync.class, "NOTIFICATION"));
        JsonObject first = server.rows("notifications").get(0).getAsJsonObject();
        // The server's first notification row must now carry read status "2" and the read time
        // taken from the local row.
        assertEquals("2", first.get("read_status").getAsString());
        assertEquals("2026-12-16 10:00:00", first.get("read_datetime").getAsString());
        // Two local rows after the run show the worker fetched one notification the device did not
        // have.
        assertEquals(2L, count(db(dashboard), "NotificationTable"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting may lag the worker, so the test polls for notification id 2.
        waitFor(() -> shadowOf(manager).getNotification(2) != null);
    }

    @Test
    public void aNewerVersionOnTheServerAsksForTheUpdateAndItsButtonOpensTheStorePage() throws Exception {
        // A server version of 99.0.0 is set so the update check prompts right after log-in.
        server.setAppVersion("99.0.0");
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AlertDialog update = awaitDialog("Please download latest version of app");
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = AppDriver.awaitNextStarted(dashboard, 5000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), String.valueOf(store.getData()));
    }
}
