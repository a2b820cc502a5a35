/*
 * Walks the forgot-password and change-password flows as a user would, by typing into fields and
 * tapping buttons. AppDriver waits for each screen to start, and the server hands out the OTP and
 * checks passwords. The forgot-password test carries the new password through to a fresh log-in,
 * so the server itself decides that the old password is refused and the new one accepted.
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zenrilin.tmf.smart_academy.AppDriver.error;
import static com.zenrilin.tmf.smart_academy.AppDriver.string;
import static com.zenrilin.tmf.smart_academy.AppDriver.type;
import static com.zenrilin.tmf.smart_academy.AppDriver.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;

import stubserver.StubServer;

/** The password screens as a user reaches them: forgot password with the OTP, the new password, and change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    private final StubServer server = StubServer.start(0);

    @Rule
    public final TestRule end = AppDriver.endsAppThenStops(server);

    /**
     * Types both fields and taps log in. The result is the intent started within five seconds, or
     * null when no screen opens, which the tests read as a refused log-in.
     */
    private static Intent logIn(Activity login, String username, String password) throws InterruptedException {
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return AppDriver.awaitNextStarted(login, 5000);
    }

    @Test
    public void forgotPasswordWithTheServersOtpSetsANewPasswordThatLogsInAndTheOldOneNoLonger() throws Exception {
        Activity login = AppDriver.loginScreen(server);
        login.findViewById(R.id.tvForgotPassword).performClick();
        Activity forgot = AppDriver.start(AppDriver.awaitNextStarted(login, 5000));
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        forgot.findViewById(R.id.tvDontHaveAccount).performClick();
        Intent signUp = AppDriver.awaitNextStarted(forgot, 2000);
        // The sign-up link opens the consultant form with TYPE set to "SIGN_UP".
        assertEquals(AddConsultantActivity.class.getName() + " SIGN_UP",
                signUp.getComponent().getClassName() + " " + signUp.getStringExtra("TYPE"));

        String mobile = "9876500001";
        // This number differs from the registered one only in its first digit, and it is refused
        // with an error on the field.
        type(forgot, R.id.edContactNumber, "5876500001");
        forgot.findViewById(R.id.btn_retry).performClick();
        until(() -> error(forgot, R.id.edContactNumber) != null);
        assertEquals(string(R.string.invalid_phone_number), String.valueOf(error(forgot, R.id.edContactNumber)));

        type(forgot, R.id.edContactNumber, mobile);
        forgot.findViewById(R.id.btn_retry).performClick();
        // A valid number reveals the OTP field and the submit button. Just after it starts, the
        // timer reads four minutes and fifty-odd seconds.
        until(() -> forgot.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.tilOtp).getVisibility());
        until(() -> forgot.findViewById(R.id.tvTimer).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) forgot.findViewById(R.id.tvTimer)).getText().toString().matches("4:5\\d"));
        // The code is read from the server's record for this number.
        String otp = server.lastOtp(mobile);

        // A code of other than four digits is not sent, so the server's "Invalid OTP." never comes.
        type(forgot, R.id.edOtp, otp.substring(0, 3));
        forgot.findViewById(R.id.btn_submit).performClick();
        // A null after 1.5 seconds means no next screen opened.
        assertNull(AppDriver.awaitNextStarted(forgot, 1500));
        assertNotEquals("Invalid OTP.", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.edOtp, otp);
        forgot.findViewById(R.id.btn_submit).performClick();
        Intent next = AppDriver.awaitNextStarted(forgot, 5000);
        // The right code shows the success toast and opens the new-password screen. That screen is
        // kept as a controller so its lifecycle can be driven.
        assertEquals(string(R.string.otp_success), ShadowToast.getTextOfLatestToast());
        ActivityController<NewPasswordActivity> screen = AppDriver.controller(next);
        Activity newPassword = screen.get();
        assertEquals(NewPasswordActivity.class, newPassword.getClass());
        // the user leaves the app and comes back before typing
        screen.pause().stop().restart().resume();

        // An all-lowercase password fails the case rule first, and the error is reported on the
        // new password field.
        type(newPassword, R.id.edNewPassword, "newpass12");
        type(newPassword, R.id.edConfirmPassword, "newpass12");
        newPassword.findViewById(R.id.btn_submit).performClick();
        until(() -> error(newPassword, R.id.edNewPassword) != null);
        assertEquals(string(R.string.password_case_sensative), String.valueOf(error(newPassword, R.id.edNewPassword)));
        Thread.sleep(3000);   // the submit button takes one tap in three seconds
        type(newPassword, R.id.edNewPassword, "Newpass12");
        newPassword.findViewById(R.id.btn_submit).performClick();
        // With the case fixed, the mismatch with the still-lowercase confirmation is reported, and
        // this screen shows it on the new password field.
        until(() -> string(R.string.new_password_and_confirm_password_does_not_match)
                .equals(String.valueOf(error(newPassword, R.id.edNewPassword))));
        assertEquals(string(R.string.new_password_and_confirm_password_does_not_match),
                String.valueOf(error(newPassword, R.id.edNewPassword)));
        // Waits out the same three-second lock before the final tap.
        Thread.sleep(3000);
        type(newPassword, R.id.edConfirmPassword, "Newpass12");
        newPassword.findViewById(R.id.btn_submit).performClick();
        // Success goes back to the log-in screen and finishes this one.
        Intent back = AppDriver.awaitNextStarted(newPassword, 5000);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertNull(shadowOf(newPassword).getNextStartedActivity());   // one log-in screen, not one per return
        assertEquals(true, newPassword.isFinishing());

        Activity loginAgain = AppDriver.start(back);
        // The old password opens nothing and the new one opens the dashboard, so the server holds
        // the change.
        assertNull(logIn(loginAgain, "mobilizer", "mobilizer123"));
        assertEquals(DashboardActivity.class.getName(), logIn(loginAgain, "mobilizer", "Newpass12").getComponent().getClassName());
    }

    @Test
    public void changePasswordFromTheProfileShowsTheServersMessageForAWrongOldOneThenChangesIt() throws Exception {
        Activity dashboard = AppDriver.loginAs(server, "meena", "meena1234");
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        Activity profile = AppDriver.start(AppDriver.awaitNextStarted(dashboard, 5000));
        assertEquals(ProfileActivity.class, profile.getClass());
        // Change password is reached from the profile, which opens from the drawer header.
        profile.findViewById(R.id.llChangePassword).performClick();
        Activity change = AppDriver.start(AppDriver.awaitNextStarted(profile, 5000));
        assertEquals(ChangePasswordActivity.class, change.getClass());

        // With the old password left blank, its field error appears.
        type(change, R.id.edNewPassword, "Better123");
        type(change, R.id.edConfirmPassword, "Better123");
        change.findViewById(R.id.btn_submit).performClick();
        until(() -> error(change, R.id.edOldPassword) != null);
        assertEquals(string(R.string.enter_old_password), String.valueOf(error(change, R.id.edOldPassword)));

        // A wrong old password is judged by the server, whose message appears word for word as a
        // toast.
        type(change, R.id.edOldPassword, "wrong");
        change.findViewById(R.id.btn_submit).performClick();
        until(() -> "Old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Old password is incorrect.", ShadowToast.getTextOfLatestToast());

        // The right old password succeeds: the screen finishes and shows the success toast.
        type(change, R.id.edOldPassword, "meena1234");
        change.findViewById(R.id.btn_submit).performClick();
        until(change::isFinishing);
        assertEquals(true, change.isFinishing());
        assertEquals(string(R.string.success), ShadowToast.getTextOfLatestToast());
    }
}
