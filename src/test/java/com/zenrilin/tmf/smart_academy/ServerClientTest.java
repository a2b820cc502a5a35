package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;


import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper;
import com.google.gson.JsonObject;
import com.zenrilin.tmf.smart_academy.di.network.forgot_password.ForgotChangePasswordRequest;
import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat;
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPCreateRequest;
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPVerifyRequest;
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate;
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate;
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.auth.DatabaseProvider;
import app.auth.Placeholder;
import app.data.local.ApiRepository;
import app.data.local.RemoteRepositoryProvider;
import app.data.local.UserCheckStatus;
import app.data.local.UserPreferences;
import app.di.network.ApiServiceProvider;
import app.di.network.GsonProvider;
import app.di.network.HttpClientHolder;
import app.password.ChangePasswordViewModel;
import app.password.PasswordResetSubscriber;
import app.password.PasswordValidationCallable;
import app.utils.SchedulerProvider;
import stubserver.StubServer;

/**
 * The REST client and repository, joined as the app's component joins them, against the stand-in
 * server: log-in, a master-data list stored with its timestamp, log-out ending the session, the
 * upload of a pending lead, the duplicate-lead check, notifications and their read time, a forgotten
 * password reset through its OTP, a password change, a drafted profile sent with its photo uploaded first,
 * a sign-up through OTP, a consultant added by a mobilizer, and every list of the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerClientTest {

    private StubServer server;

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDb db = (AppDb) new DatabaseProvider(new Placeholder(), () -> context).get();

    /** Started per test: only then has Robolectric put in the TLS provider that the server and the app share. */
    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.api.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ApiRepository repository() {
        HttpClientHolder http = new HttpClientHolder();
        GsonProvider gson = new GsonProvider(http);
        return (ApiRepository) new RemoteRepositoryProvider(new ApiServiceProvider(http, gson), gson, () -> db).get();
    }

    private long count(String table) throws Exception {
        return AppDriver.offMainThread(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }

    @Test
    public void logInFetchesAListIntoTheDatabaseAndLogOutEndsTheSession() throws Exception {
        ApiRepository repository = repository();
        UserResponse login = repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet();
        assertEquals(Boolean.TRUE, login.getSuccess());
        assertNotNull(login.getToken());
        repository.setAuthToken(login.getToken());

        NetworkWrapper<?> types = repository.fetchAcademyTypes().blockingGet();
        assertEquals(Boolean.TRUE, types.getSuccess());
        assertEquals(server.rows("academy_types").size(), count("AcademyType"));
        assertEquals(1L, count("TimeStampTable WHERE tag = 'ACADEMY_TYPE'"));

        assertEquals(Boolean.TRUE, repository.doAuthRefresh().blockingGet().getSuccess());
        NetworkWrapper<?> after = repository.fetchAcademyTypes().blockingGet();
        assertFalse(after.getSuccess());
        assertEquals(Integer.valueOf(401), after.getStatus());
    }

    @Test
    public void aPendingLeadIsUploadedBySyncAndThenMarkedUploaded() throws Exception {
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet().getToken());
        LeadEntity lead = new LeadEntity();
        lead.setTxnId("pending-1");
        lead.setName("Kiran Pending");
        lead.setPhoneNumber("9876512345");
        lead.setUploadStatus(0);
        AppDriver.offMainThread(() -> { db.getLeadDao().insertLead(lead); return null; });

        repository.syncPendingData().blockingGet();

        assertTrue(server.rows("leads").toString().contains("pending-1"));
        assertEquals(0, (int) AppDriver.offMainThread(() -> db.getLeadDao().getPendingLeads().size()));
    }

    @Test
    public void aLeadAlreadyOnTheServerIsReportedAsDuplicate() {
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet().getToken());
        assertEquals(UserCheckStatus.DENIED, repository.login("Kiran Kumar", "9812300001").blockingGet());
        assertEquals(UserCheckStatus.SUCCESS, repository.login("New Person", "9812309999").blockingGet());
    }

    @Test
    public void theUsersNotificationsAreStoredAndAReadTimeGoesBackToTheServer() throws Exception {
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("consultant", "consult123", 4).blockingGet().getToken());
        assertEquals(Boolean.TRUE, repository.fetchNotifications().blockingGet().getSuccess());
        assertEquals(2L, count("NotificationTable"));

        repository.markNotificationsRead(Collections.singletonList(
                new NotificationReadStatusUpdateFormat("1", "2026-12-16 10:00:00"))).blockingAwait();
        JsonObject first = server.rows("notifications").get(0).getAsJsonObject();
        assertEquals("2", first.get("read_status").getAsString());
        assertEquals("2026-12-16 10:00:00", first.get("read_datetime").getAsString());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheOtpsTokenAndTheNewOneLogsIn() {
        ApiRepository repository = repository();
        String mobile = "9876500001";
        assertTrue(repository.requestOtp(new OTPCreateRequest(mobile, "FORGOT_PASSWORD")).blockingGet().getFirst());
        String wrongOtp = "0000".equals(server.lastOtp(mobile)) ? "1111" : "0000";
        assertFalse(repository.verifyForgotOtp(new OTPVerifyRequest(mobile, wrongOtp, "FORGOT_PASSWORD")).blockingGet().getFirst());

        OTPResponse verified = repository.verifyForgotOtp(new OTPVerifyRequest(mobile, server.lastOtp(mobile), "FORGOT_PASSWORD"))
                .blockingGet().getSecond();
        assertTrue(verified.getSuccess());
        assertTrue(repository.changePassword(new ForgotChangePasswordRequest(verified.getPasswordResetToken(), "Newpass123"))
                .blockingGet().getFirst());

        assertFalse(repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet().getSuccess());
        assertTrue(repository.fetchUser("mobilizer", "Newpass123", 4).blockingGet().getSuccess());
    }

    @Test
    public void aWrongPasswordBringsTheServersMessageAndNoToken() {
        UserResponse login = repository().fetchUser("mobilizer", "wrong", 4).blockingGet();
        assertFalse(login.getSuccess());
        assertTrue(login.getMessage().length() > 0);
        assertEquals(null, login.getToken());
    }
    @Test
    public void aProfileDraftedWithALocalPhotoIsUploadedPhotoFirstByTheNextProfileFetch() throws Exception {
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("consultant", "consult123", 4).blockingGet().getToken());
        UserProfileSaved profile = repository.fetchUserProfile().blockingGet().getData();
        // Drafted offline, as the profile screen does: a new photo and name, waiting for the upload (status 1).
        File photo = new File(context.getCacheDir(), "profile.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        profile.getUser().setPhoto(photo.getPath());
        profile.getUser().setName("Ravi Renamed");
        profile.setUploadStatus(1);
        AppDriver.offMainThread(() -> { db.getUserProfileDao().saveUserProfile(profile); return null; });

        repository.fetchUserProfile().blockingGet();
        JsonObject sent = server.rows("users").get(1).getAsJsonObject().getAsJsonObject("User");
        assertEquals("Ravi Renamed", sent.get("name").getAsString());
        assertTrue(sent.get("photo").getAsString().startsWith("https://"));
        assertArrayEquals(bytes, server.uploadedFile(sent.get("photo").getAsString()));
    }

    /** The change-password screen's chain as its click listener builds it: the rules, the server, a log-in with the new password. */
    @Test
    public void changingThePasswordShowsTheServersMessageForAWrongOldOneAndLogsInAgainWithTheNewOne() throws Exception {
        ApiRepository repository = repository();
        UserResponse login = repository.fetchUser("meena", "meena1234", 4).blockingGet();
        repository.setAuthToken(login.getToken());
        UserPreferences prefs = new UserPreferences(db, context.getSharedPreferences("session", Context.MODE_PRIVATE));
        prefs.saveUser(login);
        ChangePasswordViewModel viewModel = new ChangePasswordViewModel(AppDriver.session(prefs, repository), context.getResources());

        submit(viewModel, "wrong", "Better123", "Better123");
        assertEquals("Old password is incorrect.", AppDriver.await(viewModel.getMessage()));
        submit(viewModel, "meena1234", "Better123", "Better123");
        assertEquals(Boolean.TRUE, AppDriver.await(viewModel.getFinishLiveData()));
        assertTrue(repository.fetchUser("meena", "Better123", 4).blockingGet().getSuccess());
    }

    private static void submit(ChangePasswordViewModel viewModel, String current, String next, String confirm) {
        viewModel.getDisposables().add(Observable.fromCallable(new PasswordValidationCallable(viewModel, current, next, confirm))
                .subscribeOn(SchedulerProvider.io())
                .subscribe(new PasswordResetSubscriber(viewModel, current, next, confirm), Throwable::printStackTrace));
    }

    @Test
    public void aConsultantSignedUpThroughOtpCanLogIn() {
        ApiRepository repository = repository();
        String mobile = "9876522222";
        assertTrue(repository.requestOtp(new OTPCreateRequest(mobile, "add consultant")).blockingGet().getFirst());
        assertTrue(repository.verifyOtp(new OTPVerifyRequest(mobile, server.lastOtp(mobile), "add consultant")).blockingGet().getFirst());
        UserCreate user = new UserCreate("6", mobile, "ravi", "ravi12345", "ravi@example.com", "Ravi", "1", null, new ArrayList<>());
        assertTrue(repository.createUser(user, new UserProfileCreate()).blockingGet().getSuccess());

        assertTrue(repository.fetchUser("ravi", "ravi12345", 4).blockingGet().getSuccess());
    }

    @Test
    public void aConsultantAddedByAMobilizerIsStoredLocallyAndListedByTheServer() throws Exception {
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet().getToken());
        UserCreate user = new UserCreate("6", "9876533333", "sita", "sita12345", null, "Sita", "1", null, new ArrayList<>());
        UserProfileCreate profile = new UserProfileCreate();
        profile.setTxnId("txn-sita");
        // The screen subscribes on an io thread: Room refuses the main thread.
        assertTrue(repository.updateUser(user, profile).subscribeOn(Schedulers.io()).blockingGet().getSuccess());
        assertEquals(1L, count("Consultant WHERE txnId = 'txn-sita' AND name = 'Sita'"));

        assertTrue(repository.fetchConsultants().blockingGet().getData().stream().anyMatch(c -> "Sita".equals(c.getName())));
    }
    @Test
    public void everyListOfTheSyncLandsInItsTableAndASecondFetchBringsOnlyNewerRows() throws Exception {
        Thread.sleep(1100);   // the server's times are in seconds, and it resends rows of the second it stamps a reply with
        ApiRepository repository = repository();
        repository.setAuthToken(repository.fetchUser("mobilizer", "mobilizer123", 4).blockingGet().getToken());
        repository.fetchAcademies().blockingGet();
        repository.fetchConsultantTypes().blockingGet();
        repository.fetchAcademyTypes().blockingGet();
        repository.fetchConsultants().blockingGet();
        repository.fetchCourses().blockingGet();
        repository.fetchCourseMappings().blockingGet();
        repository.fetchEducationQualifications().blockingGet();
        repository.fetchCourseEligibility().blockingGet();
        repository.fetchLeads().blockingGet();
        repository.fetchIncentives().blockingGet();
        repository.fetchPaymentHistory().blockingSubscribe();

        String[][] tables = {{"academies", "AcademyTable"}, {"consultant_types", "ConsultantType"},
                {"educational_qualifications", "EducationQualification"}, {"courses", "Course"},
                {"course_academy_mappers", "CourseAcademyMapper"}, {"course_eligibilities", "CourseEligibility"},
                {"leads", "LeadEntity"}, {"incentives", "IncentiveTable"}, {"payment_history", "ConsultantPaymentHistory"}};
        // Courses, their mappings and eligibilities are upserted row by row on io threads after the fetch returns.
        for (String[] table : tables) {
            long deadline = System.currentTimeMillis() + 5000;
            while (count(table[1]) < server.rows(table[0]).size() && System.currentTimeMillis() < deadline) Thread.sleep(50);
            assertEquals(table[1], server.rows(table[0]).size(), count(table[1]));
        }
        assertEquals(2L, count("Consultant"));
        assertEquals(2L, count("TimeStampTable WHERE tag IN ('INCENTIVE_COURSE', 'INCENTIVE_PAYMENT_HISTORY')"));
        assertTrue(repository.fetchIncentives().blockingGet().getData().isEmpty());
        assertTrue(repository.fetchCourses().blockingGet().getData().isEmpty());
    }
}
