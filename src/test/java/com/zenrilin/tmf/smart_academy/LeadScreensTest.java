/*
 * Drives the add-lead form, its pickers and the map picker, along with the lead lists, under
 * Robolectric in real time. idle, until and pick keep running the main looper between short sleeps
 * so Rx work on background threads can finish and post back. Tests log in as a mobilizer or a
 * consultant, fill the local tables the pickers and rows read through the session repository's
 * fetches, and open screens from the dashboard. Saved leads are checked in the local pending-leads
 * table and, after a sync, in the server's rows. List tests store leads straight in the database,
 * then poll each ViewPager2 tab's fragment until the expected names appear.
 */
package com.zenrilin.tmf.smart_academy;

import static com.zenrilin.tmf.smart_academy.AppDriver.db;
import static com.zenrilin.tmf.smart_academy.AppDriver.error;
import static com.zenrilin.tmf.smart_academy.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.FindLocationOnMapActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals.ConsultantReferralActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.ConsultantAllLeadListActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.LeadStatusActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.auth.AppComponentImpl;
import app.auth.session.AcademyRepository;
import stubserver.StubServer;

/** Adding a lead (form, pickers, map) and the lead lists, each reached from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // tall enough for every row of the lists to be laid out
public class LeadScreensTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server.
     */
    private final StubServer server = StubServer.start(0);

    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    @Before
    public void placeTheDevice() {
        // Both location permissions are granted before each test, so the form can read the
        // position without a prompt; the refusal test denies them again after logging in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // These coordinates are what the first test expects to find stored as the lead's latitude
        // and longitude.
        AppDriver.deviceLocation(12.9716, 77.5946);
    }

    // ---- helpers ----

    private static void idle(long ms) throws InterruptedException {
        // Runs for at least ms of wall-clock time; the do-while makes even idle(0) run the looper
        // once.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives background threads time to post their results, which the next idle()
            // then runs.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /** Runs the main looper, in real time, until the check holds (at most 20 s; the Rx work runs on io threads). */
    private static void until(Check check) throws Exception {
        // At most 200 rounds of idle(100), about 20 s; it returns quietly if the check never
        // holds, so callers assert the outcome afterwards.
        for (int i = 0; i < 200 && !check.ok(); i++) idle(100);
    }

    private static List<LeadEntity> pending() throws Exception {
        // The DAO is queried off the main thread, and the list is handed back to the caller.
        return AppDriver.offMainThread(() -> db().getLeadDao().getPendingLeads());
    }

    private static AcademyRepository repository() {
        // The repository comes from the app's component through its session manager, the same
        // object the app's sync uses.
        return ((AppComponentImpl) AppController.requireAppComponent()).getSessionManager().getRepository();
    }

    /** The lists the hourly sync fetches that the form's pickers and the rows' look-ups read. */
    private static void fetchLists() throws Exception {
        // Each fetch is waited on in turn, so all the lists are stored locally before the form or
        // the rows read them.
        AppDriver.offMainThread(() -> {
            AcademyRepository repository = repository();
            repository.fetchAcademies().blockingGet();
            repository.fetchAcademyTypes().blockingGet();
            repository.fetchEducationQualifications().blockingGet();
            repository.fetchConsultants().blockingGet();
            repository.fetchCourses().blockingGet();
            repository.fetchCourseMappings().blockingGet();
            repository.fetchCourseEligibility().blockingGet();
            return null;
        });
    }

    /**
     * A pre-order walk that adds the view and then each descendant to out, depth first, and
     * returns out.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The visible texts under this view. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, new ArrayList<>())) {
            // A text counts only if its view is shown and the text is not empty, so hidden fields
            // and blank labels are left out.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Taps the row of the open pick list that shows this text, once it has loaded. */
    private static void pick(String text) throws Exception {
        // Up to 100 passes of at least 30 ms each, so a list that loads in the background has
        // about 3 s to show the row.
        for (int i = 0; i < 100; i++) {
            idle(30);
            for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    View row = v;
                    while (!row.hasOnClickListeners()) row = (View) row.getParent();
                    row.performClick();
                    // Gives the click time to close the dialog and fill the form field before the
                    // next step.
                    idle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text + " in the pick list");
    }

    // ---- add a lead ----

    @Test
    public void aLeadEnteredThroughTheFormWithEveryPickerIsStoredPendingAndReachesTheServerAfterASync() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        // The lists are fetched before the form opens, so every picker has rows to choose from.
        fetchLists();
        AddLeadFormActivity form = (AddLeadFormActivity) AppDriver.drawer(dashboard, R.id.nav_generate_lead);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the next fix of the running updates

        type(form, R.id.edCandidateName, "Ravi Kumar");
        type(form, R.id.edContactNumber, "9876543210");
        form.findViewById(R.id.edGender).performClick();
        pick("Female");
        // The date is typed as day-month-year and then confirmed in the date dialog; the stored
        // dob "2000-05-01" shows it is read as 1 May.
        type(form, R.id.edAge, "01-05-2000");
        form.findViewById(R.id.edAge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.edHighestEducation).performClick();
        pick("10th Pass");
        form.findViewById(R.id.edAcademy).performClick();
        pick("City Skill Academy");
        form.findViewById(R.id.edCourseInterested).performClick();
        pick("Retail Sales Associate");
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the form once the lead is saved, which is when the pending table can
        // be read.
        until(form::isFinishing);

        assertTrue(form.isFinishing());
        LeadEntity lead = pending().get(0);
        // Female is stored as gender 2, and 10th Pass, City Skill Academy and Retail Sales
        // Associate each as id 1; the coordinates are the device location set before each test.
        assertEquals("Ravi Kumar 9876543210 2 1 1 1 12.9716 77.5946", lead.getName() + " " + lead.getPhoneNumber() + " "
                + lead.getGender() + " " + lead.getEducationalQulaificationId() + " " + lead.getAcademyId() + " "
                + lead.getCourseId() + " " + lead.getLatitude() + " " + lead.getLongitude());
        assertEquals("2000-05-01", lead.getDob().substring(0, 10));

        // Runs the sync the app would run, then finds the uploaded row by the lead's txn id among
        // the server's leads.
        AppDriver.offMainThread(() -> repository().syncPendingData().blockingGet());
        JsonObject uploaded = null;
        for (JsonElement row : server.rows("leads")) if (lead.getTxnId().equals(row.getAsJsonObject().get("txn_id").getAsString())) uploaded = row.getAsJsonObject();
        assertNotNull(uploaded);
        assertEquals("Ravi Kumar", uploaded.get("name").getAsString());
        // A lead that has been uploaded no longer counts as pending.
        assertTrue(AppDriver.offMainThread(() -> db().getLeadDao().getPendingLeads()).isEmpty());
    }

    @Test
    public void checkUserShowsEachFieldErrorAndTheServersAnswerForADuplicateAndANewPhone() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        Activity form = AppDriver.drawer(dashboard, R.id.nav_generate_lead);
        View check = form.findViewById(R.id.btn_checkUser);

        // With only a number typed, the name is checked first and carries the error.
        type(form, R.id.edContactNumber, "9812300001");
        check.performClick();
        idle(200);
        assertEquals(form.getString(R.string.enter_valid_name), String.valueOf(error(form, R.id.edCandidateName)));

        type(form, R.id.edCandidateName, "Kiran Kumar");
        // A number starting with 5 fails the phone check locally, with no answer from the server
        // needed.
        type(form, R.id.edContactNumber, "5812300001");
        check.performClick();
        idle(200);
        assertEquals(form.getString(R.string.invalid_phone_number), String.valueOf(error(form, R.id.edContactNumber)));

        // The stub server already knows this number as a lead, so the field shows an error and a
        // toast repeats it.
        type(form, R.id.edContactNumber, "9812300001");
        check.performClick();
        until(() -> form.getString(R.string.lead_already_exists).equals(String.valueOf(error(form, R.id.edContactNumber))));
        assertEquals(form.getString(R.string.lead_already_exists), String.valueOf(error(form, R.id.edContactNumber)));
        assertEquals(form.getString(R.string.lead_already_exists), ShadowToast.getTextOfLatestToast());

        // A number the server does not know leaves no field error, and only the toast reports it.
        type(form, R.id.edContactNumber, "9812309999");
        check.performClick();
        until(() -> form.getString(R.string.lead_does_not_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, error(form, R.id.edContactNumber));
        assertEquals(form.getString(R.string.lead_does_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlacePickedOnTheMapFillsTheAddressAndItsCoordinatesOfTheStoredLead() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AddLeadFormActivity form = (AddLeadFormActivity) AppDriver.drawer(dashboard, R.id.nav_generate_lead);
        form.findViewById(R.id.edSelectAddressOnMap).performClick();
        // The form starts the map screen for a result, so the same intent is used later to hand
        // the result back.
        Intent toMap = shadowOf(form).getNextStartedActivityForResult().intent;
        FindLocationOnMapActivity map = (FindLocationOnMapActivity) AppDriver.start(toMap);

        List<View> all = views(map.getWindow().getDecorView(), new ArrayList<>());
        // The search text is set in every edit field on the map screen, then the looper runs so
        // the suggestions appear.
        for (View v : all) if (v instanceof EditText) ((EditText) v).setText("Pune");
        idle(100);
        for (View v : views(map.getWindow().getDecorView(), new ArrayList<>())) {
            // Taps the first suggestion that starts with "Pune", skipping the edit field that
            // holds the typed text.
            if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().startsWith("Pune")) {
                v.performClick();
                break;
            }
        }
        idle(100);
        for (View v : views(map.getWindow().getDecorView(), new ArrayList<>())) {
            // The second list holds full place names, and the one taken is the "Pune Pune,
            // Maharashtra" entry.
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("Pune Pune, Maharashtra")) {
                v.performClick();
                break;
            }
        }
        idle(100);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        // Passes the map's result code and intent to the form, as the system does when the map
        // screen returns.
        shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("Pune Pune, Maharashtra, India", ((EditText) form.findViewById(R.id.edSelectAddressOnMap)).getText().toString());
        type(form, R.id.edCandidateName, "Meera");
        form.findViewById(R.id.btn_submit).performClick();
        until(() -> !pending().isEmpty());
        LeadEntity lead = pending().get(0);
        // The stored lead carries the picked place's address and its coordinates, 18.5204 and
        // 73.8567, apart from the device location.
        assertEquals("Pune Pune, Maharashtra, India 18.5204 73.8567",
                lead.getAddress() + " " + lead.getAddressLatitude() + " " + lead.getAddressLongitude());
    }

    @Test
    public void backAsksFirstAndLeavesTheFormOnlyOnYes() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        Activity form = AppDriver.drawer(dashboard, R.id.nav_generate_lead);

        form.onBackPressed();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer keeps the form open, and a second back press with the positive
        // answer closes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(form.isFinishing());
        form.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(form.isFinishing());
    }

    @Test
    public void aLocationRefusedForGoodIsNotAskedForAgainOnceTheUserSaysNo() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        // Permissions are denied after logging in but before opening the form, so the form asks
        // for them as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity form = AppDriver.drawer(dashboard, R.id.nav_generate_lead);
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        // the system answers at once for a permission refused for good, with no rationale to show
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        // The last request is the very same object, so answering No started no second permission
        // request.
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
        assertFalse(form.isFinishing());
    }

    @Test
    public void thePickedIdsOutliveARotationAndAreSaved() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        fetchLists();
        ((NavigationView) dashboard.findViewById(R.id.nav_view_menu)).getMenu().performIdentifierAction(R.id.nav_generate_lead, 0);
        ActivityController<AddLeadFormActivity> controller = AppDriver.controller(AppDriver.awaitNextStarted(dashboard, 5000));
        Activity form = controller.get();
        type(form, R.id.edCandidateName, "Ravi Kumar");
        form.findViewById(R.id.edGender).performClick();
        pick("Male");
        form.findViewById(R.id.edHighestEducation).performClick();
        pick("12th Pass");
        form.findViewById(R.id.edAcademy).performClick();
        pick("Rural Skill Academy");
        form.findViewById(R.id.edSelectAddressOnMap).performClick();
        // Hands the form a place result directly, without opening the map screen.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("PLACE", new AddLeadFormActivity.LocalPlace("Pune",
                        new AddLeadFormActivity.LocalLocation("18.5204", "73.8567"))));

        // Recreating the form stands in for a rotation; the picked ids and place must survive it
        // to be saved on submit.
        form = controller.recreate().get();
        idle(200);
        form.findViewById(R.id.btn_submit).performClick();
        until(() -> !pending().isEmpty());
        LeadEntity lead = pending().get(0);
        // Male is gender 1, and 12th Pass and Rural Skill Academy are each id 2.
        assertEquals("Ravi Kumar 1 2 2", lead.getName() + " " + lead.getGender() + " "
                + lead.getEducationalQulaificationId() + " " + lead.getAcademyId());
        assertEquals("Pune 18.5204 73.8567", lead.getAddress() + " " + lead.getAddressLatitude() + " " + lead.getAddressLongitude());
    }

    // ---- lead lists ----

    private static void store(String name, String phase, String userId) throws Exception {
        // Academy and course default to "1", which the fetched lists name City Skill Academy and
        // Retail Sales Associate.
        store(name, phase, userId, "1");
    }

    /** A lead of this academy and course (the same id), as the form stores it. */
    private static void store(String name, String phase, String userId, String academyAndCourse) throws Exception {
        AppDriver.offMainThread(() -> {
            LeadEntity lead = new LeadEntity();
            lead.setName(name);
            lead.setPhase(phase);
            lead.setUserId(userId);
            lead.setAcademyId(academyAndCourse);
            lead.setCourseId(academyAndCourse);
            lead.setRemarks("note of " + name);
            db().getLeadDao().insertLead(lead);
            return null;
        });
    }

    /** The texts of this tab once it shows the expected leads of these names. */
    private static List<String> page(LeadStatusActivity tabs, int position, String expected, String... names) throws Exception {
        ((ViewPager2) tabs.findViewById(R.id.vp2_lead_status_pager)).setCurrentItem(position, false);
        List<List<String>> shown = new ArrayList<>();
        until(() -> {
            Fragment tab = tabs.getSupportFragmentManager().findFragmentByTag("f" + position);
            // Each poll puts its reading at index 0, so shown.get(0) always holds the latest
            // texts, or an empty list while the tab has no view yet.
            shown.add(0, tab == null || tab.getView() == null ? new ArrayList<>() : texts(tab.requireView()));
            return tab != null && rows(shown.get(0), names).equals(expected);
        });
        assertEquals(expected, rows(shown.get(0), names));
        return shown.get(0);
    }

    /**
     * The texts of the row that showed lead `from` on this tab once the list reuses it for lead `to`, as scrolling
     * does.
     */
    private static List<String> reused(LeadStatusActivity tabs, int position, String from, String to) throws Exception {
        // Waits first until the tab shows both leads, so both rows exist.
        page(tabs, position, from + " " + to, from, to);
        RecyclerView rows = tabs.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.rvRecord);
        RecyclerView.ViewHolder row = rows.getChildViewHolder(row(rows, from));
        // Waits until the first row has looked up its academy and course names, so that leftover
        // names could show after the rebind.
        until(() -> texts(row.itemView).contains("City Skill Academy") && texts(row.itemView).contains("Retail Sales Associate"));
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(row, rows.getChildAdapterPosition(row(rows, to)));
        idle(300);
        return texts(row.itemView);
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Returns the names found in texts in the order given, not in screen order, joined by spaces;
     * with none found it returns "".
     */
    private static String rows(List<String> texts, String... names) {
        StringBuilder shown = new StringBuilder();
        for (String name : names) if (texts.contains(name)) shown.append(name).append(' ');
        return shown.toString().trim();
    }

    @Test
    public void eachLeadTabShowsItsLeadsWithTheirDetailsAndTheFilterAndTheSearchNarrowThem() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        fetchLists();
        // Every lead belongs to user "1". Bala, Esha and Gita use academy and course "99", which
        // no fetched list contains.
        store("Asha", "1", "1");
        store("Bala", "2", "1", "99");
        store("Chitra", "3", "1");
        store("Deepa", "4", "1");
        store("Esha", "4", "1", "99");
        store("Farid", "7", "1");
        store("Gita", "7", "1", "99");
        LeadStatusActivity tabs = (LeadStatusActivity) AppDriver.drawer(dashboard, R.id.nav_lead_status);
        // Esha and Gita are left out of these names, so page() ignores them; they are only used as
        // rebind targets.
        String[] all = {"Asha", "Bala", "Chitra", "Deepa", "Farid"};

        // Tab 0 holds the phase 1 and 2 leads, tab 1 those of phases 3 and 4, and tab 2 those of
        // phase 7.
        page(tabs, 0, "Asha Bala", all);
        List<String> details = java.util.Arrays.asList("Back Out Reason", "Not Interested", "note of Chitra", "Notes",
                "note of Deepa", "City Skill Academy", "Retail Sales Associate");
        // The details depend on looked-up names and remarks that can load after the names, so the
        // tab is polled until every one of them shows.
        until(() -> page(tabs, 1, "Chitra Deepa", all).containsAll(details));
        assertTrue(page(tabs, 1, "Chitra Deepa", all).containsAll(details));
        // only Chitra's phase-3 row has a status line; Deepa's phase-4 row shows none
        assertEquals(1, java.util.Collections.frequency(page(tabs, 1, "Chitra Deepa", all), "Status"));
        assertTrue(page(tabs, 2, "Farid", all).contains("Admitted"));
        // a row reused for a lead whose academy and course are not in the lists shows neither of the first lead's
        String[][] reuses = {{"Asha", "Bala"}, {"Deepa", "Esha"}, {"Farid", "Gita"}};
        // For each tab, a row first bound to an academy-1 lead is rebound to an academy-99 lead,
        // and must not keep the first lead's academy or course text.
        for (int tab = 0; tab < 3; tab++) {
            List<String> shown = reused(tabs, tab, reuses[tab][0], reuses[tab][1]);
            assertTrue(shown.toString(), shown.contains(reuses[tab][1]) && !shown.contains("City Skill Academy")
                    && !shown.contains("Retail Sales Associate"));
        }

        Fragment backedOutTab = tabs.getSupportFragmentManager().findFragmentByTag("f1");
        ((Spinner) backedOutTab.requireView().findViewById(R.id.spinnerItems)).setSelection(1);
        page(tabs, 1, "Chitra", all);
        SearchView search = ((app.lead.list.LeadListFragment) backedOutTab).getSearchView();
        // "Zed" matches no lead, so the tab lists none and shows its no-data layout.
        search.setQuery("Zed", false);
        page(tabs, 1, "", all);
        assertTrue(backedOutTab.requireView().findViewById(R.id.noDataLayout).isShown());
        ((Spinner) backedOutTab.requireView().findViewById(R.id.spinnerItems)).setSelection(0);
        search.setQuery("Dee", false);
        page(tabs, 1, "Deepa", all);
        assertFalse(backedOutTab.requireView().findViewById(R.id.noDataLayout).isShown());
    }

    @Test
    public void aConsultantsAllLeadsListShowsEveryStoredLead() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "consultant", "consult123");
        // The leads belong to user "2" and span phases 1, 3 and 7; for a consultant the
        // lead-status entry opens one list with all of them.
        store("Asha", "1", "2");
        store("Chitra", "3", "2");
        store("Farid", "7", "2");
        Activity allLeads = AppDriver.drawer(dashboard, R.id.nav_lead_status);
        assertTrue(allLeads instanceof ConsultantAllLeadListActivity);
        until(() -> rows(AppDriver.texts(allLeads), "Asha", "Chitra", "Farid").equals("Asha Chitra Farid"));
        assertEquals("Asha Chitra Farid", rows(AppDriver.texts(allLeads), "Asha", "Chitra", "Farid"));
    }

    @Test
    public void theMobilizersReferralsListShowsEachConsultantsLeadsWithTheConsultant() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        fetchLists();
        // Kavya belongs to user "2", a consultant, and Own Lead to user "1", the mobilizer; only
        // the consultant's lead is listed, shown beside the consultant's name.
        store("Kavya", "2", "2");
        store("Own Lead", "1", "1");
        dashboard.findViewById(R.id.cardReferralByConsultants).performClick();
        Activity referrals = AppDriver.start(AppDriver.awaitNextStarted(dashboard, 5000));
        assertTrue(referrals instanceof ConsultantReferralActivity);
        until(() -> AppDriver.texts(referrals).contains("Kavya"));
        List<String> shown = AppDriver.texts(referrals);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Kavya", "Ravi Consultant")));
        assertFalse(shown.toString(), shown.contains("Own Lead"));
    }
}
