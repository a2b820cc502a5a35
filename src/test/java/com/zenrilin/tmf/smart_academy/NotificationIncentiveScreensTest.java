/*
 * Drives the notification boards and the incentives screen through the running app under
 * Robolectric. Each test logs in through AppDriver against a server started for the test, then
 * seeds rows into the app's Room database off the main thread. The helpers turn views back into
 * values: the bell's badge text, a board row by title, an incentive row by lead name, and a date
 * chosen through a picker's spinners. The row finders search only attached children, and the
 * class's tall screen qualifier keeps more rows laid out.
 */
package com.zenrilin.tmf.smart_academy;

import static com.zenrilin.tmf.smart_academy.AppDriver.db;
import static com.zenrilin.tmf.smart_academy.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.ListenableWorker;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync;
import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable;
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity;
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.auth.DatabaseProvider;
import app.auth.AppModule;
import app.data.local.ApiRepository;
import app.data.local.RemoteRepositoryProvider;
import app.di.network.ApiServiceProvider;
import app.di.network.GsonProvider;
import app.di.network.HttpClientHolder;
import app.incentive.dao.IncentiveDao_Impl;
import app.ui.widget.BadgeDrawable;
import stubserver.StubServer;

/**
 * The notification boards and their detail, opened from the bar's bell, and a consultant's incentives screen, each
 * reached from the dashboard the log-in opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NotificationIncentiveScreensTest {

    private final StubServer server = StubServer.start(0);

    /**
     * JUnit makes a fresh instance for each test method, so each rule is handed its own server.
     */
    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    @After
    public void backToTheDefaultApi() {
        // System properties last for the whole JVM. The offline test's base address is cleared
        // here so it does not follow into later tests in the same run.
        System.clearProperty("app.api.baseUrl");
    }

    /**
     * Returns the badge text only while the badge layer of the toolbar's notification icon is
     * visible, and an empty string while it is hidden. That lets a wait such as
     * badge(...).equals("2") simply keep polling until the count appears.
     */
    private static String badge(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        LayerDrawable icon = (LayerDrawable) toolbar.getMenu().findItem(R.id.opt_notifications).getIcon();
        BadgeDrawable badge = (BadgeDrawable) icon.findDrawableByLayerId(R.id.item_notification_count);
        return badge.getVisible() ? badge.getText() : "";
    }

    /**
     * Taps the bell through the toolbar menu, waits up to five seconds for the activity it
     * launches, and starts it.
     */
    private static Activity openFromBell(Activity from) throws Exception {
        ((Toolbar) from.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.opt_notifications, 0);
        return AppDriver.start(AppDriver.awaitNextStarted(from, 5000));
    }

    /**
     * Builds an unread row with a fixed creation time, so only the expiry varies. The first test
     * relies on this: a row that expired yesterday stays off the boards, and one expiring in five
     * days is shown. Type "1" lands on the financial board and "2" on the information board, as
     * that test asserts.
     */
    private static InAppNotificationTable notification(String id, String type, String title, LocalDate expiry) {
        InAppNotificationTable notification = new InAppNotificationTable();
        notification.setId(id);
        notification.setType(type);
        notification.setTitle(title);
        notification.setStatus("1");
        notification.setExpiryDate(expiry.toString());
        notification.setCreatedAt("2026-12-01 09:00:00");
        notification.setReadStatus(InAppNotificationTable.IS_UNREAD);
        return notification;
    }

    /**
     * The admitted date is stored as the ISO text of the LocalDate, and the phase is stored as
     * text; the tests use "10" for OJT and "7" for admitted.
     */
    private static LeadEntity admittedLead(String txn, String courseId, LocalDate admitted, String phase) {
        LeadEntity lead = new LeadEntity();
        lead.setTxnId(txn);
        lead.setName("Lead " + txn);
        lead.setAcademyId("1");
        lead.setCourseId(courseId);
        lead.setAdmitted_date(admitted.toString());
        lead.setPhase(phase);
        return lead;
    }

    /**
     * Kept from incentivesWithTwoLeads so a test can drive the incentives screen through pause,
     * stop, restart and resume.
     */
    private ActivityController<IncentiveActivity> incentiveScreen;

    /**
     * Two admitted leads, one per course: course 21's incentive runs from 30 days ago, course 22's from 5 days ago,
     * both for 2000 split 25/25/50. Lead l1, in OJT (phase 10), had 500 released two days ago; l2 is admitted (7).
     */
    private Activity incentivesWithTwoLeads() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        LocalDate today = LocalDate.now();
        // offMainThread takes a callable so the Room writes run off the main thread, hence the
        // return null at the end.
        AppDriver.offMainThread(() -> {
            AppDb db = db();
            db.getCourseDao().insertCourse(new Course(21, "Welding", "1", null, "1"));
            db.getCourseDao().insertCourse(new Course(22, "Tailoring", "1", null, "1"));
            db.getLeadDao().insertLead(admittedLead("l1", "21", today, "10"));
            db.getLeadDao().insertLead(admittedLead("l2", "22", today, "7"));
            // Both incentives end 30 days ahead. Only the start differs, 30 days back for course
            // 21 and 5 days back for course 22, and the date filter test depends on that gap.
            for (String course : new String[]{"21", "22"}) {
                db.getIncentiveDao().insertIncentive(new IncentiveEntity("i" + course, "1", course, "2000", "25", "25", "50",
                        today.minusDays(course.equals("21") ? 30 : 5).toString(), today.plusDays(30).toString(), "1", "fy1",
                        today.minusDays(60).toString()));
            }
            ((IncentiveDao_Impl) db.getIncentiveDao()).__insertionAdapterOfConsultantPaymentHistory.insert(new ConsultantPaymentHistory(
                    "p1", "2", "i21", "1", "l1", "7", "fy1", "500", "4", today.minusDays(2) + " 10:00:00", today.minusDays(2) + " 10:00:00", "1"));
            return null;
        });
        ((NavigationView) dashboard.findViewById(R.id.nav_view_menu)).getMenu().performIdentifierAction(R.id.nav_incentive, 0);
        // The drawer item starts the incentives screen. It is wrapped in a controller rather than
        // simply started, so its lifecycle can be driven later.
        incentiveScreen = AppDriver.controller(AppDriver.awaitNextStarted(dashboard, 5000));
        Activity incentives = incentiveScreen.get();
        // The list fills asynchronously, so the helper returns only once both lead rows are bound.
        until(() -> incentiveRow(incentives, "Lead l1") != null && incentiveRow(incentives, "Lead l2") != null);
        return incentives;
    }

    /** The row with this title on a board (0 financial, 1 information) of the notifications' pager. */
    private static View notificationRow(Activity boards, int board, String title) {
        // A ViewPager2's first child is its internal RecyclerView, whose items are the boards.
        // findViewHolderForAdapterPosition gives null for a board not yet laid out, so the board
        // must have been shown first.
        RecyclerView pages = (RecyclerView) ((ViewPager2) boards.findViewById(R.id.viewPager2)).getChildAt(0);
        RecyclerView rows = pages.findViewHolderForAdapterPosition(board).itemView.findViewById(R.id.rvRecord);
        // Only attached rows are searched, so a title that is not on screen gives null, just like
        // one that is not in the list.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.tvTitle).equals(title)) return rows.getChildAt(i);
        }
        return null;
    }

    /** The incentive row showing this lead's name. */
    private static View incentiveRow(Activity incentives, String name) {
        // Only attached rows are checked, so null means the lead was filtered out or is not laid
        // out. The filter test reads that null as the sign a lead was removed.
        RecyclerView rows = incentives.findViewById(R.id.rvIncentive);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text(row, R.id.tvLeadName).equals(name)) return row;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Turns the open date picker's spinners to this date, as a user scrolls them, and presses OK. */
    private static void pick(LocalDate date) {
        // Works on whichever dialog Robolectric recorded last, so it must be called right after
        // the tap that opens the picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> spinners = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), spinners);
        // Values are indexed by spinner position, so the pickers are expected in day, month, year
        // order as collectPickers meets them in the view tree.
        int[] values = {date.getDayOfMonth(), date.getMonthValue(), date.getYear()};
        // Runs from year down to day because NumberPicker clamps a value to its current range, and
        // the day spinner's range follows the month and year. Setting the day last keeps, for
        // example, a 31st from being cut down while a shorter month is still selected.
        for (int i = 2; i >= 0; i--) {
            NumberPicker spinner = spinners.get(i);
            int old = spinner.getValue();
            spinner.setValue(values[i]);
            // setValue does not notify the listener, so the change is reported by hand, as a
            // user's scroll would report it, and the dialog updates its date.
            shadowOf(spinner).getOnValueChangeListener().onValueChange(spinner, old, values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper lets the screen handle the OK before the test reads its fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk in child order; it stops at a NumberPicker and does not descend into it.
     */
    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectPickers(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theBellOpensBothBoardsWithTheirUnexpiredNotificationsAndARowOpensItsDetail() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        LocalDate today = LocalDate.now();
        AppDriver.offMainThread(() -> {
            // Of the three rows, only f1 is an unexpired financial one: f2 expired yesterday and
            // i1 belongs to the information board. The first board should therefore list just
            // "Fees released".
            db().getNotificationDao().insert(notification("f1", "1", "Fees released", today.plusDays(5)));
            db().getNotificationDao().insert(notification("i1", "2", "Holiday notice", today.plusDays(5)));
            db().getNotificationDao().insert(notification("f2", "1", "Old offer", today.minusDays(1)));
            return null;
        });
        Activity boards = openFromBell(dashboard);
        // texts reads every visible text, so the financial board is checked before the pager
        // moves.
        until(() -> AppDriver.texts(boards).contains("Fees released"));
        List<String> financial = AppDriver.texts(boards);
        assertTrue(financial.toString(), financial.contains("Fees released"));
        assertFalse(financial.contains("Old offer"));
        assertFalse(financial.contains("Holiday notice"));

        ((ViewPager2) boards.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        // The pager was moved to the information board without animation; the test waits until its
        // rows show.
        until(() -> AppDriver.texts(boards).contains("Holiday notice"));
        assertTrue(AppDriver.texts(boards).toString(), AppDriver.texts(boards).contains("Holiday notice"));

        // Tapping the row opens the detail screen and passes the row's id, i1, as NOTIFICATION_ID.
        notificationRow(boards, 1, "Holiday notice").performClick();
        Intent detail = AppDriver.awaitNextStarted(boards, 5000);
        assertEquals(NotificationViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("i1", detail.getStringExtra("NOTIFICATION_ID"));
    }

    @Test
    public void anOpenedNotificationShowsMarkedReadTheBellCountsOneLessAndTheSyncUploadsItsReadTime() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        // The first sync pulls the server's notifications into the database, and the badge then
        // counts two unread.
        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(NotificationBackgroundSync.class, "NOTIFICATION"));
        until(() -> badge(dashboard).equals("2"));
        assertEquals("2", badge(dashboard));

        Activity boards = openFromBell(dashboard);
        until(() -> AppDriver.texts(boards).contains("Welcome"));
        // "Welcome" sits on board 0, the financial one.
        notificationRow(boards, 0, "Welcome").performClick();
        Activity detail = AppDriver.start(AppDriver.awaitNextStarted(boards, 5000));
        until(() -> AppDriver.texts(detail).contains("Welcome"));
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.contains("Welcome") && shown.contains("Welcome to Smart Academy.") && shown.contains("10-01-2024"));
        // Opening the detail marks the notification read, and the dashboard's badge, still alive
        // behind it, drops from 2 to 1.
        until(() -> badge(dashboard).equals("1"));
        assertEquals("1", badge(dashboard));

        // Row "1" is the opened "Welcome". Its read status and read time are set locally before
        // any upload.
        InAppNotificationTable read = AppDriver.offMainThread(() -> db().getNotificationDao().findById("1"));
        assertEquals(InAppNotificationTable.IS_READ, read.getReadStatus());
        // The second sync uploads the read state. The server's row gets read_status "2" and the
        // same read time stored locally, and afterwards no row is left unsynced.
        assertEquals(ListenableWorker.Result.success(), AppDriver.runWork(NotificationBackgroundSync.class, "NOTIFICATION"));
        JsonElement onServer = server.rows("notifications").get(0);
        assertEquals("2", onServer.getAsJsonObject().get("read_status").getAsString());
        assertEquals(read.getReadDatetime(), onServer.getAsJsonObject().get("read_datetime").getAsString());
        assertTrue(AppDriver.offMainThread(() -> db().getNotificationDao().getUnsyncedNotifications()).isEmpty());
    }

    @Test
    public void aConsultantsIncentivesShowEachLeadsPhaseAmountsAndATapOnARecentPaymentShowsIt() throws Exception {
        Activity incentives = incentivesWithTwoLeads();
        // Course 21's incentive of 2000, split 25/25/50, gives 500 admitted, 500 OJT and 1,000
        // graduated, shown with grouping separators. The tentative total is the full 2,000, and
        // the 500 released is the payment inserted for l1.
        View l1 = incentiveRow(incentives, "Lead l1");
        assertEquals("Welding", text(l1, R.id.tvCourse));
        assertEquals("500", text(l1, R.id.tvAdmitted));
        assertEquals("500", text(l1, R.id.tvOjt));
        assertEquals("1,000", text(l1, R.id.tvGraduated));
        assertEquals("2,000", text(l1, R.id.tvTentativeEarning));
        assertEquals("500", text(l1, R.id.tvAmountReleased));
        // The info icon shows only for l1, which has a payment from two days ago; l2 has no
        // payment.
        assertEquals(View.VISIBLE, l1.findViewById(R.id.iv_info).getVisibility());
        assertEquals(View.GONE, incentiveRow(incentives, "Lead l2").findViewById(R.id.iv_info).getVisibility());

        // back from another app, the screen has one set of observers: a tap shows one dialog
        incentiveScreen.pause().stop().restart().resume();
        // The row is looked up again after the restart rather than reused from before it.
        until(() -> incentiveRow(incentives, "Lead l1") != null);
        // Counting dialogs before the tap lets the test check that exactly one new dialog appears.
        int dialogs = ShadowDialog.getShownDialogs().size();
        incentiveRow(incentives, "Lead l1").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("Lead l1"));
        // The message names the amount, the phase it was released for, the lead and the 15-day
        // window; a payment dated two days ago falls inside that window.
        assertEquals("Payment of 500 for Admitted has been released for Lead l1 in the last 15 days.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // l1's row, its OJT in black, reused for l2's as scrolling does, shows l2's OJT in grey
        RecyclerView rows = incentives.findViewById(R.id.rvIncentive);
        // The holder is taken from l1's row, whose OJT amount is black because l1 is in phase 10.
        RecyclerView.ViewHolder row = rows.getChildViewHolder(incentiveRow(incentives, "Lead l1"));
        assertEquals(incentives.getColor(R.color.black), ((TextView) row.itemView.findViewById(R.id.tvOjt)).getCurrentTextColor());
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(row, rows.getChildAdapterPosition(incentiveRow(incentives, "Lead l2")));
        // Binding that same holder to l2's position imitates recycling. l2 is in phase 7, so the
        // assert checks that the bind resets the OJT colour to grey.
        assertEquals("Lead l2", text(row.itemView, R.id.tvLeadName));
        assertEquals(incentives.getColor(R.color.lt_gray), ((TextView) row.itemView.findViewById(R.id.tvOjt)).getCurrentTextColor());
    }

    @Test
    public void theCourseFilterAndADateRangeNarrowTheIncentivesAndAnEndDateNeedsAStart() throws Exception {
        Activity incentives = incentivesWithTwoLeads();
        Spinner courses = incentives.findViewById(R.id.spCourse);
        // The course spinner starts on "All". Position 1 is Welding, course 21, so only l1 should
        // remain.
        assertEquals("All", ((TextView) courses.getSelectedView()).getText().toString());
        courses.setSelection(1);
        until(() -> incentiveRow(incentives, "Lead l2") == null);
        assertEquals("Welding", ((TextView) courses.getSelectedView()).getText().toString());
        assertTrue(incentiveRow(incentives, "Lead l1") != null);
        assertTrue(incentiveRow(incentives, "Lead l2") == null);
        // Returning to "All" brings l2 back.
        courses.setSelection(0);
        until(() -> incentiveRow(incentives, "Lead l2") != null);
        assertTrue(incentiveRow(incentives, "Lead l2") != null);

        // Tapping the end date before any start is chosen shows this toast and no picker.
        incentives.findViewById(R.id.tvDateEnd).performClick();
        assertEquals(incentives.getString(R.string.select_end_date_first), ShadowToast.getTextOfLatestToast());
        LocalDate today = LocalDate.now();
        incentives.findViewById(R.id.tvDateStart).performClick();
        // The range from 20 to 10 days ago overlaps course 21's incentive, which began 30 days
        // back, but ends before course 22's began 5 days back, and only l1 is expected to remain.
        // Both leads were admitted today, so the admitted date alone does not decide which rows
        // stay.
        pick(today.minusDays(20));
        incentives.findViewById(R.id.tvDateEnd).performClick();
        pick(today.minusDays(10));
        until(() -> incentiveRow(incentives, "Lead l2") == null);
        // The end field shows the chosen date formatted by Joda as the full month name, day and
        // year.
        assertEquals(org.joda.time.LocalDate.parse(today.minusDays(10).toString()).toString("MMMM dd yyyy"),
                ((TextView) incentives.findViewById(R.id.tvDateEnd)).getText().toString());
        assertTrue(incentiveRow(incentives, "Lead l1") != null);
        incentives.findViewById(R.id.tvDateEnd).performClick();
        // Moving the end to today brings course 22's period into range, and l2 returns.
        pick(today);
        until(() -> incentiveRow(incentives, "Lead l2") != null);
        assertTrue(incentiveRow(incentives, "Lead l1") != null);

        // a start of today still opens the end picker
        incentives.findViewById(R.id.tvDateStart).performClick();
        // A start of today leaves no earlier end date, yet the end picker must still open and
        // accept today.
        pick(today);
        incentives.findViewById(R.id.tvDateEnd).performClick();
        pick(today);
        assertEquals(org.joda.time.LocalDate.parse(today.toString()).toString("MMMM dd yyyy"),
                ((TextView) incentives.findViewById(R.id.tvDateEnd)).getText().toString());
    }

    @Test
    public void aReadStatusSentWhileOfflineStaysPendingForTheNextSync() throws Exception {
        // The database and repository are built straight from the app's providers rather than
        // through a screen, so the upload can be called on its own.
        AppDb db = (AppDb) new DatabaseProvider(new AppModule(), RuntimeEnvironment::getApplication).get();
        // The reserved .invalid domain never resolves, so every request fails as it would offline.
        System.setProperty("app.api.baseUrl", "https://offline.invalid/api/");
        HttpClientHolder http = new HttpClientHolder();
        GsonProvider gson = new GsonProvider(http);
        ApiRepository repository = (ApiRepository) new RemoteRepositoryProvider(new ApiServiceProvider(http, gson), gson, () -> db).get();
        // The row is already read but carries upload status 1, the state in which
        // getUnsyncedNotifications returns it, as the final assert expects.
        InAppNotificationTable read = notification("1", "1", "Welcome", LocalDate.now().plusDays(5));
        read.setReadStatus(InAppNotificationTable.IS_READ);
        read.setUploadStatus(1);
        AppDriver.offMainThread(() -> db.getNotificationDao().insert(read));

        // blockingAwait throws if the completable fails, so this call must complete without error
        // even though no server can be reached. The row must then remain unsynced for the next
        // sync.
        repository.markNotificationsRead(Collections.singletonList(new NotificationReadStatusUpdateFormat("1", "2026-12-16 10:00:00"))).blockingAwait();
        assertEquals(1, AppDriver.offMainThread(() -> db.getNotificationDao().getUnsyncedNotifications()).size());
    }
}
