/*
 * Drives the consultant sign-up and add-consultant screens end to end under Robolectric, against a
 * stub server that each test instance starts and the rule shuts down after the test. A test
 * reaches the form from the log-in screen's sign-up link or from a logged-in mobilizer's drawer,
 * and fillAndVerify fills it and passes the OTP step by reading back the OTP the stub server
 * recorded for that number. Screen changes are followed by awaiting the intent the current screen
 * started and starting it by hand. What reached the server is checked by searching the text of the
 * server's users rows.
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenrilin.tmf.smart_academy.AppDriver.string;
import static com.zenrilin.tmf.smart_academy.AppDriver.type;
import static com.zenrilin.tmf.smart_academy.AppDriver.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import com.zenrilin.tmf.smart_academy.di.network.DownloadConsultantData;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity;
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;


import stubserver.StubServer;

/** Sign-up from the log-in screen, add-consultant and the consultant list from a mobilizer's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantScreensTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * starts with that server's initial data.
     */
    private final StubServer server = StubServer.start(0);

    /**
     * Declared after the server field, so the rule is built with the server already started; field
     * initializers run in source order.
     */
    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    @Before
    public void placeTheDevice() {
        // Runs before each test, so screens that read the device position all see the same fixed
        // coordinates.
        AppDriver.deviceLocation(30.7333, 76.7794);
    }

    /** Fills the form, picks gender, date of birth, academy and type, and verifies the number with the server's OTP. */
    private void fillAndVerify(AddConsultantActivity form, String username, String name, String mobile) throws Exception {
        // The password is always the username plus "12345"; the sign-up test depends on this when
        // it later logs in as "ravi" with "ravi12345".
        type(form, R.id.edUserName, username);
        type(form, R.id.edPassword, username + "12345");
        type(form, R.id.edName, name);
        // Gender, academy and consultation type are set through the field tags, which carry the
        // chosen id, so no pick list has to be opened.
        form.getGenderField().setTag("1");
        form.getAgeField().setText("1990/01/15");
        form.getAcademyField().setTag("1");
        form.getConsultationTypeField().setTag("1");
        type(form, R.id.edContactNumber, mobile);
        // Asks for an OTP; the wait below needs both the OTP recorded by the server and the verify
        // button on screen before typing.
        form.findViewById(R.id.btn_submit_otp).performClick();
        until(() -> server.lastOtp(mobile) != null && form.findViewById(R.id.btn_verify_otp).isShown());
        // Types the OTP the server generated, so the test never needs to know the code in advance.
        type(form, R.id.edVerifyOTP, server.lastOtp(mobile));
        form.findViewById(R.id.btn_verify_otp).performClick();
        // Step 3 of the form's view model is the state after a successful verification; the assert
        // below makes the test fail here if that step was never reached.
        until(() -> Integer.valueOf(3).equals(form.getViewModel().getCurrentStep()));
        assertEquals(Integer.valueOf(3), form.getViewModel().getCurrentStep());
    }

    /** Runs the worker the form enqueues as WorkManager would once online (Robolectric runs none by itself). */
    private static void runDownloadConsultantData() {
        // Builds the worker with a random id, empty input, no tags and an executor that runs each
        // task inline (Runnable::run), then blocks on its result, so the download is finished when
        // this returns.
        new DownloadConsultantData(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null))
                .createWork().blockingGet();
    }

    /** The screen the registration-done screen opens after its three seconds. */
    private static Intent afterRegistrationDone(Activity form) throws Exception {
        // Allows up to 10 s because submitting waits on the server before the registration-done
        // screen is started.
        Activity done = AppDriver.start(AppDriver.awaitNextStarted(form, 10000));
        assertEquals(RegistrationDoneActivity.class, done.getClass());
        // The done screen shows exactly one text, the registration-successful message.
        assertEquals(List.of(string(R.string.registration_successful)), AppDriver.texts(done));
        // Advances the main looper's clock by three seconds so the done screen's delayed
        // navigation fires; the intent it started is then read back, not launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(done).getNextStartedActivity();
    }

    @Test
    public void aNewConsultantSignsUpFromLogInThroughOtpAndThenLogsIn() throws Exception {
        // The same fixed pattern opens every sign-up test: the log-in screen, a tap on the sign-up
        // link, then the form it starts.
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        AddConsultantActivity form = (AddConsultantActivity) AppDriver.start(AppDriver.awaitNextStarted(login, 5000));
        // The title tells the two entry points apart: sign_up from the log-in screen,
        // add_consultant from the dashboard.
        assertEquals(string(R.string.sign_up), String.valueOf(form.getSupportActionBar().getTitle()));

        fillAndVerify(form, "ravi", "Ravi Kumar", "9876522222");
        form.findViewById(R.id.btn_submit).performClick();
        Activity details = AppDriver.start(AppDriver.awaitNextStarted(form, 5000));
        assertEquals(AddAccountDetailsActivity.class, details.getClass());
        type(details, R.id.edAccountHolderName, "Ravi Kumar");
        // The number is typed into both the number field and its repeat field with the same 12
        // digits, so the match check passes.
        type(details, R.id.edAccountNumber, "123456789012");
        type(details, R.id.edReAccountNumber, "123456789012");
        type(details, R.id.edPan, "ABCDE1234F");
        type(details, R.id.edIfscCode, "SBIN0001234");
        details.findViewById(R.id.btn_submit).performClick();
        Intent after = afterRegistrationDone(details);
        // A registration that began at the log-in screen returns to the log-in screen.
        assertEquals(LoginActivity.class.getName(), after.getComponent().getClassName());
        Activity loginAgain = AppDriver.start(after);
        type(loginAgain, R.id.username, "ravi");
        type(loginAgain, R.id.password, "ravi12345");
        loginAgain.findViewById(R.id.login).performClick();
        assertEquals(DashboardActivity.class.getName(), AppDriver.awaitNextStarted(loginAgain, 5000).getComponent().getClassName());
        // The server stores users as JSON rows, and the account number must appear there as a
        // quoted string field.
        assertTrue(server.rows("users").toString().contains("\"account_number\":\"123456789012\""));
    }

    @Test
    public void theAccountDetailsStepFlagsABadAccountNumberAndSkippingItRegistersWithoutDetails() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        AddConsultantActivity form = (AddConsultantActivity) AppDriver.start(AppDriver.awaitNextStarted(login, 5000));
        fillAndVerify(form, "asha", "Asha Rani", "9876544444");
        form.findViewById(R.id.btn_submit).performClick();
        AddAccountDetailsActivity details = (AddAccountDetailsActivity) AppDriver.start(AppDriver.awaitNextStarted(form, 5000));
        type(details, R.id.edAccountHolderName, "Asha Rani");
        // A five-digit number, "12345", is short enough to be flagged by the form's account-number
        // check.
        type(details, R.id.edAccountNumber, "12345");
        details.findViewById(R.id.btn_submit).performClick();
        until(() -> details.getAccountNumber().getError() != null);
        assertEquals(string(R.string.enter_valid_account_number), String.valueOf(details.getAccountNumber().getError()));

        // Skipping still completes the registration: the user row exists, but without the rejected
        // number.
        details.findViewById(R.id.btn_skipp).performClick();
        assertEquals(LoginActivity.class.getName(), afterRegistrationDone(details).getComponent().getClassName());
        assertTrue(server.rows("users").toString().contains("\"username\":\"asha\""));
        assertFalse(server.rows("users").toString().contains("\"account_number\":\"12345\""));
    }

    @Test
    public void aConsultantAddedFromTheDashboardIsListedAfterTheDownload() throws Exception {
        // Logs in as the seeded mobilizer, whose code "MOB001" the form then shows prefilled.
        Activity dashboard = AppDriver.loginAs(server, "mobilizer", "mobilizer123");
        AddConsultantActivity form = (AddConsultantActivity) AppDriver.drawer(dashboard, R.id.nav_add_consultant);
        assertEquals(string(R.string.add_consultant), String.valueOf(form.getSupportActionBar().getTitle()));
        assertEquals("MOB001", ((TextView) form.findViewById(R.id.edMobalizerCode)).getText().toString());

        fillAndVerify(form, "sita", "Sita Devi", "9876533333");
        form.findViewById(R.id.btn_submit).performClick();
        Intent after = afterRegistrationDone(form);
        // A registration that began from the dashboard returns to the dashboard instead of to
        // log-in.
        assertEquals(DashboardActivity.class.getName(), after.getComponent().getClassName());
        // The form enqueued the unique download work, which Robolectric leaves in the ENQUEUED
        // state, so it is run by hand just below.
        assertEquals(WorkInfo.State.ENQUEUED,
                WorkManager.getInstance(form).getWorkInfosForUniqueWork("DownloadConsultantData").get().get(0).getState());
        runDownloadConsultantData();
        Activity home = AppDriver.start(after);
        home.findViewById(R.id.cardConsultants).performClick();
        Activity list = AppDriver.start(AppDriver.awaitNextStarted(home, 5000));
        // "Meena Consultant" arrives only through the download, so waiting for it also proves the
        // worker has stored its data.
        until(() -> AppDriver.texts(list).contains("Meena Consultant"));
        // the one just added, and one the download brought from the server
        assertTrue(AppDriver.texts(list).containsAll(List.of("Sita Devi", "Meena Consultant")));

        // The list's floating button opens the add-consultant form again, checked through the
        // add_consultant title.
        list.findViewById(R.id.fabAddUser).performClick();
        Activity again = AppDriver.start(AppDriver.awaitNextStarted(list, 5000));
        assertEquals(string(R.string.add_consultant), String.valueOf(((AddConsultantActivity) again).getSupportActionBar().getTitle()));
    }

    @Test
    public void aMissingNameAndABadPhoneEachShowTheirFieldError() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        AddConsultantActivity form = (AddConsultantActivity) AppDriver.start(AppDriver.awaitNextStarted(login, 5000));
        type(form, R.id.edUserName, "ravi");
        type(form, R.id.edPassword, "ravi12345");
        // Submitting with only a username and password filled makes the name error appear first.
        form.findViewById(R.id.btn_submit).performClick();
        until(() -> form.getNameField().getError() != null);
        assertEquals(string(R.string.enter_consultant_name), String.valueOf(form.getNameField().getError()));

        // A number starting with 5 fails the phone check before any OTP request: the server
        // records no OTP for it.
        type(form, R.id.edContactNumber, "5876522222");
        form.findViewById(R.id.btn_submit_otp).performClick();
        until(() -> form.getContactNumberField().getError() != null);
        assertEquals(string(R.string.invalid_phone_number), String.valueOf(form.getContactNumberField().getError()));
        assertNull(server.lastOtp("5876522222"));
    }

    @Test
    public void thePickedGenderAcademyAndTypeOutliveARotation() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        // A controller is taken, not a started activity, so the screen can be recreated as a
        // rotation would do.
        ActivityController<AddConsultantActivity> screen = AppDriver.controller(AppDriver.awaitNextStarted(login, 5000));
        screen.get().getGenderField().setTag("2");
        screen.get().getAcademyField().setTag("1");
        screen.get().getConsultationTypeField().setTag("1");
        // The three tags are joined into one string, so a single assertion reports all of them if
        // one is lost.
        AddConsultantActivity form = screen.recreate().get();
        assertEquals("2 1 1", form.getGenderField().getTag() + " " + form.getAcademyField().getTag() + " "
                + form.getConsultationTypeField().getTag());
    }

    @Test
    public void theAcademyPickListFiltersByTheTypedText() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvDontHaveAccount).performClick();
        AddConsultantActivity form = (AddConsultantActivity) AppDriver.start(AppDriver.awaitNextStarted(login, 5000));
        // Fills the local tables the academy pick list reads; the list then holds three academies.
        runDownloadConsultantData();
        form.getAcademyField().performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView rows = pick.findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        ((TextView) pick.findViewById(R.id.searchET)).setText("rural");
        until(() -> rows.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes the RecyclerView create its row views; without
        // this, getChildAt(0) would find no child.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = rows.getChildAt(0);
        assertEquals("Rural Skill Academy", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        row.findViewById(R.id.parentPanel).performClick();
        assertEquals("Rural Skill Academy", form.getAcademyField().getText().toString());
        // The tag holds the id of the picked academy, "2" for Rural Skill Academy.
        assertEquals("2", form.getAcademyField().getTag());
    }
}
