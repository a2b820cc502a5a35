package com.zenrilin.tmf.smart_academy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.auth.session.AcademyRepository;
import app.auth.session.SessionController;
import app.auth.session.UserPrefs;
import stubserver.StubServer;

/**
 * Starts activities the way the system would: launcher first, then each intent an activity starts. Also gives
 * tests what the app's threads and session give its code: a thread off the main one, values posted to the main
 * thread, and a session.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * The launcher intent, resolved from the manifest by the package manager. First the manifest's start-up provider
     * sets up WorkManager, as a phone does before the app starts (Robolectric runs no manifest provider by itself).
     */
    public static Intent launcherIntent() throws ClassNotFoundException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrilin.tmf.smart_academy.androidx-startup");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app against the stand-in server at these URLs and logs in through the log-in screen, as a user
     * does (the permissions it asks for granted first). Returns the dashboard that the log-in opens.
     */
    public static Activity loginAs(StubServer server, String username, String password) throws Exception {
        System.setProperty("app.api.baseUrl", server.baseUrl());
        System.setProperty("app.version.url", server.versionUrl());
        System.setProperty("app.online.host", "localhost");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity splash = start(launcherIntent());
        Activity login = start(awaitNextStarted(splash, 6000));
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return start(awaitNextStarted(login, 10000));
    }

    /** Runs the main looper, in real time, until the activity starts another one; null after the timeout. */
    public static Intent awaitNextStarted(Activity from, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Room refuses the main thread, as the app's own io threads do not. */
    public static <T> T offMainThread(Callable<T> body) throws Exception {
        return Executors.newSingleThreadExecutor().submit(body).get();
    }

    /** Observes the value and runs the main looper, in real time, until it is set (at most 5 s). */
    public static <T> T await(LiveData<T> live) throws InterruptedException {
        live.observeForever(value -> { });
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    /** A session with these preferences and repository, for tests that need no WorkManager behind it. */
    public static SessionController session(UserPrefs prefs, AcademyRepository repository) {
        return (SessionController) Proxy.newProxyInstance(SessionController.class.getClassLoader(),
                new Class<?>[]{SessionController.class}, (proxy, method, args) ->
                        method.getName().equals("getPrefs") ? prefs : method.getName().equals("getRepository") ? repository : null);
    }
}
