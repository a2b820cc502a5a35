package com.zenrilin.tmf.smart_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import app.auth.DatabaseProvider;
import app.auth.Placeholder;
import app.data.local.ApiRepository;
import app.data.local.RemoteRepositoryProvider;
import app.di.network.ApiServiceProvider;
import app.di.network.GsonProvider;
import app.di.network.HttpClientHolder;
import stubserver.StubServer;

/**
 * The REST client and repository, joined as the app's component joins them, against the stand-in
 * server: log-in, a master-data list stored with its timestamp, log-out ending the session.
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

    /** Room refuses the main thread, as the app's own io threads do not. */
    private long count(String table) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }).get();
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
    public void aWrongPasswordBringsTheServersMessageAndNoToken() {
        UserResponse login = repository().fetchUser("mobilizer", "wrong", 4).blockingGet();
        assertFalse(login.getSuccess());
        assertTrue(login.getMessage().length() > 0);
        assertEquals(null, login.getToken());
    }
}
