/*
 * Exercises the profile and the screens it opens (edit profile, bank details, help, language and
 * photo), each reached as a user reaches it. Each test then checks up to three places: what the
 * screen shows, what the local database stores and what the server's user rows hold. Edits come
 * back to the profile through returnTo, which replays the finished screen's result by hand.
 * Reachability is switched through the app.online.host system property.
 */
package com.zenrilin.tmf.smart_academy;

import static com.zenrilin.tmf.smart_academy.AppDriver.string;
import static com.zenrilin.tmf.smart_academy.AppDriver.text;
import static com.zenrilin.tmf.smart_academy.AppDriver.type;
import static com.zenrilin.tmf.smart_academy.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.auth.session.AcademyRepository;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity;
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.help.HelpActivity;

import stubserver.StubServer;

/** The profile and the screens it opens, each reached from the dashboard's drawer header as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private final StubServer server = StubServer.start(0);

    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    @After
    public void backOnline() {
        // Puts the host back after each test. The offline test points it at an unresolvable host,
        // and system properties outlive a test.
        System.setProperty("app.online.host", "localhost");
    }

    /** Logged in, the drawer header clicked: the profile screen, once its name is shown. */
    private Activity profileOf(String user, String password) throws Exception {
        return profileOf(AppDriver.loginAs(server, user, password));
    }

    private Activity profileOf(Activity dashboard) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        Activity profile = AppDriver.start(AppDriver.awaitNextStarted(dashboard, 5000));
        // The name arrives after the screen starts, so every test begins with the profile filled
        // in.
        until(() -> !text(profile, R.id.tvName).isEmpty());
        return profile;
    }

    /** Clicks the control and starts the screen it opens. */
    private static Activity open(Activity from, int id) throws Exception {
        // assertNotNull gives a clear failure when the tap opens nothing, rather than passing a
        // null to start.
        from.findViewById(id).performClick();
        Intent next = AppDriver.awaitNextStarted(from, 5000);
        assertNotNull("a screen opens", next);
        return AppDriver.start(next);
    }

    /** Waits for the screen to finish and hands its result to the profile, as the system does. */
    private static void returnTo(Activity profile, Activity screen) throws InterruptedException {
        // Robolectric does not deliver a finished activity's result to its caller. This waits for
        // the finish, requires RESULT_OK, and replays the result into the profile with the
        // screen's own intent as the request.
        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(profile).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static AppDb db(Activity profile) {
        // Reaches the database through the profile's view model, so the tests read the same
        // instance the screen writes.
        return ((ProfileActivity) profile).getViewModel().getDataRepository().getPrefs().getDatabase();
    }

    private static UserProfileSaved stored(Activity profile) throws Exception {
        // The Room read runs off the main thread.
        return AppDriver.offMainThread(() -> db(profile).getUserProfileDao().getUserProfile());
    }

    private JsonObject serverUser(String id) {
        // Finds a user row on the server by its id, compared as text, and returns null when none
        // matches.
        for (int i = 0; i < server.rows("users").size(); i++) {
            JsonObject user = server.rows("users").get(i).getAsJsonObject();
            if (id.equals(user.get("id").getAsString())) return user;
        }
        return null;
    }

    @Test
    public void theMobilizersProfileShowsItsFieldsFromTheServerWithoutTheBankBlock() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        // The mobilizer's profile hides the bank block, and the referral code fills in later than
        // the other fields, hence the wait.
        assertEquals(string(R.string.mobilizer_text), text(profile, R.id.tvUserType));
        assertEquals("Asha Mobilizer", text(profile, R.id.tvName));
        assertEquals("9876500001", text(profile, R.id.tvMobile));
        assertEquals("mobilizer@academy.test", text(profile, R.id.tvEmail));
        assertEquals(View.GONE, profile.findViewById(R.id.rrBankRecords).getVisibility());
        until(() -> "MOB001".equals(text(profile, R.id.tvReferralCode)));
        assertEquals("MOB001", text(profile, R.id.tvReferralCode));
        // The name is also saved in the local profile table.
        assertEquals("Asha Mobilizer", stored(profile).getUser().getName());
    }

    @Test
    public void theConsultantsProfileShowsTheBankBlockAndTheAcademiesByName() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "meena", "meena1234");
        // The academies' names come from the local table, which the sync fills (types first, as it runs).
        AcademyRepository repository = ((DashboardActivity) dashboard).getViewModel().getDataRepository().getRepository();
        // Academy types are fetched before academies, in the order the sync runs them.
        repository.fetchAcademyTypes().blockingGet();
        repository.fetchAcademies().blockingGet();
        Activity profile = profileOf(dashboard);
        assertEquals(string(R.string.consultant_text), text(profile, R.id.tvUserType));
        assertEquals("Meena Consultant", text(profile, R.id.tvName));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rrBankRecords).getVisibility());
        // The academy name is looked up in that table, so it appears only after the profile has
        // filled it in.
        until(() -> !text(profile, R.id.tvAcademy).isEmpty());
        assertEquals("Rural Skill Academy", text(profile, R.id.tvAcademy));
    }

    @Test
    public void anEditSavedOnlineReachesTheServerAndTheProfileShowsIt() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        // The edit form opens filled with the current name.
        Activity edit = open(profile, R.id.ivEditProfile);
        assertEquals(EditProfileActivity.class, edit.getClass());
        assertEquals("Asha Mobilizer", text(edit, R.id.edName));
        type(edit, R.id.edName, "Asha Renamed");
        edit.findViewById(R.id.btn_submit).performClick();
        // Replaying the result makes the profile reload. The server holds the new name under
        // UserProfile, and the screen then shows it.
        returnTo(profile, edit);
        assertEquals(string(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Renamed", serverUser("1").getAsJsonObject("UserProfile").get("name").getAsString());
        until(() -> text(profile, R.id.tvName).equals("Asha Renamed"));
        assertEquals("Asha Renamed", text(profile, R.id.tvName));
    }

    @Test
    public void anEditSavedOfflineIsKeptAsADraftAndTheSyncUploadsIt() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        Activity edit = open(profile, R.id.ivEditProfile);
        // The host goes offline only after the edit screen has opened, so the screen loads
        // normally and only the save misses the server.
        System.setProperty("app.online.host", "offline.invalid");
        type(edit, R.id.edName, "Asha Drafted");
        edit.findViewById(R.id.btn_submit).performClick();
        returnTo(profile, edit);
        // The edit is kept locally with upload status 1 and the server keeps the old name, while
        // the profile already shows the draft.
        assertEquals(string(R.string.successfully_drafted), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), stored(profile).getUploadStatus());
        assertEquals("Asha Mobilizer", serverUser("1").getAsJsonObject("UserProfile").get("name").getAsString());
        until(() -> text(profile, R.id.tvName).equals("Asha Drafted"));
        assertEquals("Asha Drafted", text(profile, R.id.tvName));

        // Online again, the sync's profile step uploads the draft.
        System.setProperty("app.online.host", "localhost");
        ((ProfileActivity) profile).getViewModel().getDataRepository().getRepository().fetchUserProfile().blockingGet();
        // After the fetch with the host restored, the server holds the drafted name and the local
        // row's status becomes 2.
        assertEquals("Asha Drafted", serverUser("1").getAsJsonObject("UserProfile").get("name").getAsString());
        assertEquals(Integer.valueOf(2), stored(profile).getUploadStatus());
    }

    @Test
    public void theBirthDatePickedInItsDialogFillsTheFieldAndIsSent() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        Activity edit = open(profile, R.id.ivEditProfile);
        // The field shows the stored birth date formatted by Joda as the full month name, day, a
        // comma and the year.
        assertEquals(new DateTime(1988, 4, 12, 0, 0).toString("MMMM dd,yyyy"), text(edit, R.id.edDob));
        edit.findViewById(R.id.edDob).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The third child of the dialog's view is the year spinner; only the year changes, while
        // day and month stay as stored.
        NumberPicker year = (NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2);
        year.setValue(1990);
        // setValue does not fire the listener, so the listener is called by hand, as a scroll
        // would call it.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 1988, 1990);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new DateTime(1990, 4, 12, 0, 0).toString("MMMM dd,yyyy"), text(edit, R.id.edDob));
        edit.findViewById(R.id.btn_submit).performClick();
        returnTo(profile, edit);
        // The server receives the date as year-month-day, while the field shows the long form.
        assertEquals("1990-04-12", serverUser("1").getAsJsonObject("UserProfile").get("dob").getAsString());
    }

    @Test
    public void anInvalidEmailShowsItsFieldErrorAndNothingIsSent() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        Activity edit = open(profile, R.id.ivEditProfile);
        // An address without an @ sign fails validation on submit.
        type(edit, R.id.edEmail, "asha.at.academy");
        edit.findViewById(R.id.btn_submit).performClick();
        // Draining the looper lets validation run before the error is read. The server's email
        // stays as seeded, so nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.enter_valid_email), String.valueOf(((TextView) edit.findViewById(R.id.edEmail)).getError()));
        assertEquals("mobilizer@academy.test", serverUser("1").getAsJsonObject("User").get("email").getAsString());
    }

    @Test
    public void aLanguageChangeReopensTheDashboardInTheChosenLanguage() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        profile.findViewById(R.id.llChangeLanguage).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The language dialog's second item is chosen. The profile finishes and the dashboard
        // starts again in a Hindi locale, and its title and one card are checked in Hindi.
        shadowOf(dialog).clickOnItem(1);
        Intent next = AppDriver.awaitNextStarted(profile, 5000);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(profile.isFinishing());
        Activity dashboard = AppDriver.start(next);
        assertEquals("hi", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the title and a card in Hindi
        assertTrue(AppDriver.texts(dashboard).containsAll(java.util.Arrays.asList("डैशबोर्ड", "कुल सलाहकार")));
    }

    @Test
    public void bankDetailsWithABadNumberShowTheErrorAndGoodOnesAreSavedAndShown() throws Exception {
        Activity profile = profileOf("consultant", "consult123");
        Activity bank = open(profile, R.id.ivEditAccountDetails);
        assertEquals(AddAccountDetailsActivity.class, bank.getClass());
        type(bank, R.id.edAccountHolderName, "Ravi Kumar");
        // A five-digit account number, matching in both fields, is refused with the field error;
        // twelve digits pass.
        type(bank, R.id.edAccountNumber, "12345");
        type(bank, R.id.edReAccountNumber, "12345");
        type(bank, R.id.edPan, "ABCDE1234F");
        type(bank, R.id.edIfscCode, "HDFC0001234");
        bank.findViewById(R.id.btn_submit).performClick();
        until(() -> ((TextView) bank.findViewById(R.id.edAccountNumber)).getError() != null);
        assertEquals(string(R.string.enter_valid_account_number),
                String.valueOf(((TextView) bank.findViewById(R.id.edAccountNumber)).getError()));

        type(bank, R.id.edAccountNumber, "123456789012");
        type(bank, R.id.edReAccountNumber, "123456789012");
        bank.findViewById(R.id.btn_submit).performClick();
        returnTo(profile, bank);
        // The number reaches three places: the server under UserProfile, the local row, and the
        // profile's account line formatted through acc_no_text.
        assertEquals("123456789012", serverUser("2").getAsJsonObject("UserProfile").get("account_number").getAsString());
        assertEquals("123456789012", stored(profile).getUserProfile().getAccountNumber());
        String shown = profile.getString(R.string.acc_no_text, "123456789012");
        until(() -> text(profile, R.id.tvAccount).equals(shown));
        assertEquals(shown, text(profile, R.id.tvAccount));
    }

    @Test
    public void helpListsTheQuestionsAndItsMailButtonOffersTheMailApps() throws Exception {
        Activity profile = profileOf("mobilizer", "mobilizer123");
        Activity help = open(profile, R.id.layout_help);
        assertEquals(HelpActivity.class, help.getClass());
        ExpandableListView list = help.findViewById(R.id.expandableListView);
        // Help lists seven question groups, checked through the first group's title and its first
        // answer.
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());
        assertEquals(string(R.string.first_question), list.getExpandableListAdapter().getGroup(0));
        assertEquals(string(R.string.best_course_for_me), list.getExpandableListAdapter().getChild(0, 0));

        // The mail link starts a chooser that wraps an ACTION_SEND intent addressed to the app's
        // contact string.
        help.findViewById(R.id.tvEmailSend).performClick();
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(string(R.string.contact_us_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aPickedAndCroppedPhotoIsUploadedAndStored() throws Exception {
        // Camera and storage permissions are granted before the tap that uses them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity profile = profileOf("mobilizer", "mobilizer123");
        profile.findViewById(R.id.ivEditImage).performClick();
        Intent picker = AppDriver.awaitNextStarted(profile, 5000);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File photo = new File(profile.getCacheDir(), "picked.jpg");
        // A four-byte file is the chosen photo, and its length is checked again on the server.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The picker's result is replayed by hand, and the profile answers by starting the
        // cropper.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = AppDriver.awaitNextStarted(profile, 5000);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Bundle bundle = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        // The crop result uses the source as both the original and the cropped image, so the bytes
        // uploaded are the four written.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent()
                .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, source, null)));

        // The upload has finished once the server's photo field holds an https address. The local
        // user row must then hold the same URL.
        until(() -> serverUser("1").getAsJsonObject("User").get("photo").getAsString().startsWith("https"));
        String url = serverUser("1").getAsJsonObject("User").get("photo").getAsString();
        assertEquals(4, server.uploadedFile(url).length);
        // An exception from the read counts as not yet, so the wait keeps polling.
        until(() -> { try { return url.equals(stored(profile).getUser().getPhoto()); } catch (Exception e) { return false; } });
        assertEquals(url, stored(profile).getUser().getPhoto());
        // Robolectric gives no obb folder, so the app's copy of the photo lands in the working directory.
        new File("profile.jpg").delete();
    }
}
