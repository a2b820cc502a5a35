/*
 * Each test launches the launcher intent under Robolectric, waits up to 6000 ms for the splash to
 * start its next activity, and compares that activity's class name with the expected screen.
 */
package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;

/** The app started from its launcher: the splash opens the log-in, or the dashboard for a stored log-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String screenAfterSplash() throws Exception {
        Activity splash = AppDriver.start(AppDriver.launcherIntent());
        Intent next = AppDriver.awaitNextStarted(splash, 6000);
        return next.getComponent().getClassName();
    }

    @Test
    public void nobodyLoggedInShowsLogin() throws Exception {
        // A fresh Robolectric application starts with empty preferences, so no log-in flag is set
        // here.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void storedLoginShowsDashboard() throws Exception {
        // commit() writes synchronously before the splash starts; both the flag and a user level
        // are stored, the level as the string "5".
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefTMF", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_LOGIN", true).putString("USER_LEVEL", "5").commit();
        assertEquals(DashboardActivity.class.getName(), screenAfterSplash());
    }
}
