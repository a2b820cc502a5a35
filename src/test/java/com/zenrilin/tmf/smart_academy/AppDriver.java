package com.zenrilin.tmf.smart_academy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.utils.location.locationService.LocationUpdatesService;

import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.auth.AppComponentImpl;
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

    public static Activity start(Intent intent) throws ClassNotFoundException {
        return controller(intent).get();
    }

    /** Starts the activity the intent names, as {@link #start} does, and keeps its controller for later stops and starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The log-in screen of the app started from its launcher, nobody logged in, pointed at the server. */
    public static Activity loginScreen(StubServer server) throws Exception {
        System.setProperty("app.api.baseUrl", server.baseUrl());
        System.setProperty("app.version.url", server.versionUrl());
        System.setProperty("app.online.host", "localhost");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Activity splash = start(launcherIntent());
        return start(awaitNextStarted(splash, 6000));
    }

    /**
     * Starts the app against the stand-in server at these URLs and logs in through the log-in screen, as a user
     * does (the permissions it asks for granted first). Returns the dashboard that the log-in opens.
     */
    public static Activity loginAs(StubServer server, String username, String password) throws Exception {
        Activity login = loginScreen(server);
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return start(awaitNextStarted(login, 30000));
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

    /**
     * Ends the test's app as closing it ends it on a phone: replies still in flight land (the main looper runs until
     * nothing has reached it for half a second, at most 10 s), then Rx's threads stop, and with them the OTP
     * countdowns that the screens dispose of only when destroyed, and what their end posts runs here. Nothing then
     * reaches the next test's start-up, where a view laid out before its application exists fails it.
     */
    private static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 10 && i < 200; i++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Schedulers.shutdown();
        Schedulers.start();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A rule that ends each test's app as {@link #settle()} does, then stops the test's stand-in server. */
    public static TestRule endsAppThenStops(StubServer server) {
        return new ExternalResource() {
            @Override
            protected void after() {
                try {
                    settle();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                server.stop();
            }
        };
    }

    /** Runs the main looper in real time until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens this item of the dashboard's drawer and starts the screen it opens. */
    public static Activity drawer(Activity dashboard, int item) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.nav_view_menu)).getMenu().performIdentifierAction(item, 0);
        return start(awaitNextStarted(dashboard, 5000));
    }

    /** Types the text into this field, as a user does. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text this view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The error this field shows, null when none. */
    public static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** The app's string of this id. */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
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

    /** The app's database, as its session holds it. */
    public static AppDb db() {
        return ((AppComponentImpl) AppController.requireAppComponent()).getSessionManager().getPrefs().getDatabase();
    }

    /** The number of rows in this table of the database. */
    public static long count(AppDb db, String table) throws Exception {
        return offMainThread(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }

    /** Runs the work enqueued under this unique name as WorkManager would: its worker, its id and tags, off main. */
    public static ListenableWorker.Result runWork(Class<? extends ListenableWorker> type, String uniqueName) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkInfo info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get(5, TimeUnit.SECONDS).get(0);
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, type.getName(), params);
        return offMainThread(() -> worker.startWork().get(60, TimeUnit.SECONDS));
    }

    /** A device fix from the fused-location stand-in, through the app's LocationUpdatesService, bound for Robolectric. */
    public static void deviceLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(fix);
        LocationUpdatesService service = Robolectric.setupService(LocationUpdatesService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdatesService.class),
                service.onBind(new Intent(app, LocationUpdatesService.class)));
    }

    /** A session with these preferences and repository, for tests that need no WorkManager behind it. */
    public static SessionController session(UserPrefs prefs, AcademyRepository repository) {
        return (SessionController) Proxy.newProxyInstance(SessionController.class.getClassLoader(),
                new Class<?>[]{SessionController.class}, (proxy, method, args) ->
                        method.getName().equals("getPrefs") ? prefs : method.getName().equals("getRepository") ? repository : null);
    }
}
