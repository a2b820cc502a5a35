/*
 * Checks the validator used by the new-password screen against the app's own string resources.
 * Each input breaks one rule, and the result names the field and message of the first rule that
 * fails. The test runs with a plain Application instead of the app's, so only resources are
 * loaded.
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.auth.session.SessionController;
import app.newpassword.observers.NewPasswordViewModel;
import app.newpassword.observers.PasswordValidator;

import kotlin.Pair;

/** The password rules of the new-password and change-password screens: the first failing rule and its field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /** The rules never reach the session. */
    private static SessionController session() {
        return AppDriver.session(null, null);
    }

    /**
     * Flattens the validator's result to "valid field message". On success both parts are empty,
     * hence the two trailing spaces in "true  ".
     */
    private static String field(Pair<Boolean, Pair<String, String>> result) {
        return result.getFirst() + " " + result.getSecond().getFirst() + " " + result.getSecond().getSecond();
    }

    @Test
    public void newPasswordRulesReportTheFirstFailure() throws Exception {
        NewPasswordViewModel viewModel = new NewPasswordViewModel(session(), res);
        // The inputs go from empty, to too short ("Ab1"), to missing an uppercase letter, to a
        // confirmation that differs. Only that last failure is reported on CONFIRM_PASSWORD.
        assertEquals("false NEW_PASSWORD " + res.getString(R.string.enter_valid_password),
                field(new PasswordValidator(viewModel, "", "").call()));
        assertEquals("false NEW_PASSWORD " + res.getString(R.string.password_length),
                field(new PasswordValidator(viewModel, "Ab1", "Ab1").call()));
        assertEquals("false NEW_PASSWORD " + res.getString(R.string.password_case_sensative),
                field(new PasswordValidator(viewModel, "abcdefg1", "abcdefg1").call()));
        assertEquals("false CONFIRM_PASSWORD " + res.getString(R.string.new_password_and_confirm_password_does_not_match),
                field(new PasswordValidator(viewModel, "Abcdefg1", "Abcdefg2").call()));
        assertEquals("true  ", field(new PasswordValidator(viewModel, "Abcdefg1", "Abcdefg1").call()));
    }
}
