/*
 * Tests SettingsManager against a MockWebServer, whose base URL reaches the manager through the
 * "forum.api.url" system property. Before each test the singleton and its cached settingData are
 * cleared, so every test starts unloaded. Results arrive asynchronously: the listener is
 * told::add, so each outcome lands in a blocking queue that `told` polls for up to ten seconds.
 * `load` first waits for the manager's requesting flag to clear before queuing replies and loading
 * again. A full load makes two requests, init index then user info; a failed first request ends
 * the load with false.
 */
package app.renvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvetec.forum.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
    /**
     * Supplies open_site 0, default_fid 12, one allowed domain and per-area video flags; the
     * getters must return these, with the fid as the string "12".
     */
    public static final String INIT = "{\"ret\":0,\"data\":{\"open_site\":0,\"default_fid\":12,"
            + "\"allow_domain\":[\"a.example\"],\"forbid_video\":{\"side\":1,\"bbs\":2,\"friend\":1}}}";
    /**
     * Supplies is_admin 1, which logout later resets to 0.
     */
    public static final String USER = "{\"ret\":0,\"data\":{\"is_admin\":1,\"third_app_token\":\"t\",\"wapToken\":\"w\"}}";

    public MockWebServer server = new MockWebServer();
    /**
     * Receives one Boolean per finished load, whether it succeeded or failed.
     */
    public BlockingQueue<Boolean> told = new LinkedBlockingQueue<>();
    public SettingsManager manager;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before getInstance so that the new manager targets this test's server.
        System.setProperty("forum.api.url", server.url("/").toString());
        // Static fields outlive the test instance, so values from an earlier test would otherwise
        // leak in.
        SettingsManager.instance = null;
        SettingsManager.settingData = null;
        manager = SettingsManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("forum.api.url");
    }

    public static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    /** Waits for the running load to finish, serves the replies, loads and returns what the listener is told. */
    public boolean load(MockResponse... replies) throws Exception {
        // Waits at most 500 × 10 ms, about five seconds, for an earlier load to finish.
        for (int i = 0; i < 500 && manager.requesting; i++) {
            Thread.sleep(10);
        }
        // A load still running here would overlap the next one, so the test fails instead.
        assertFalse(manager.requesting);
        // Replies are queued before loading because MockWebServer serves them in the order they
        // were enqueued.
        for (MockResponse reply : replies) {
            server.enqueue(reply);
        }
        manager.loadSettings();
        return told();
    }

    public boolean told() throws Exception {
        // A null after ten seconds means the listener was never called.
        Boolean loaded = told.poll(10, TimeUnit.SECONDS);
        assertNotNull("listener not told", loaded);
        return loaded;
    }

    public HttpUrl nextUrl() throws Exception {
        // Requests are taken in the order the server received them, waiting up to five seconds
        // each.
        return server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
    }

    @Test
    public void loadsInitIndexThenUserInfoAndSkipsRequestsOnceComplete() throws Exception {
        // Before any load, getOpenSite gives 1; the loaded value 0 replaces it.
        assertEquals(1, manager.getOpenSite());
        server.enqueue(json(INIT));
        server.enqueue(json(USER));
        manager.initialize(told::add);
        assertTrue(told());

        assertEquals("/init/index", nextUrl().encodedPath());
        HttpUrl user = nextUrl();
        assertEquals("/user/user-info", user.encodedPath());
        // The user info request carries the app's umid as a query parameter.
        assertEquals(MyApplication.getUmid(), user.queryParameter("umid"));
        assertEquals(0, manager.getOpenSite());
        assertEquals("12", manager.getDefaultFid());
        assertEquals(Collections.singletonList("a.example"), manager.getAllowDomain());
        assertEquals(1, manager.getIsAdmin());
        assertEquals(2, manager.getForbidVideo().getBbs());

        // With settings complete, load succeeds with no replies queued and the request count stays
        // at 2, so nothing was requested again.
        assertTrue(load());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failuresReportFalseAndLogoutForcesAReload() throws Exception {
        // A ret of 500 in the body counts as failure, and user info is never requested, so only
        // one request is made.
        server.enqueue(json("{\"ret\":500}"));
        manager.initialize(told::add);
        assertFalse(told());
        assertEquals(1, server.getRequestCount());

        // A dropped connection and an HTTP 500 each give false after one request.
        assertFalse(load(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)));
        assertEquals(2, server.getRequestCount());
        assertFalse(load(new MockResponse().setResponseCode(500)));
        assertEquals(3, server.getRequestCount());
        // Two more requests bring the total to five.
        assertTrue(load(json(INIT), json(USER)));
        assertEquals(1, manager.getIsAdmin());

        // Logout clears the user-info settings (is_admin back to 0) but keeps the init values such
        // as the default fid.
        manager.logout();
        assertEquals(0, manager.getIsAdmin());
        assertEquals("12", manager.getDefaultFid());
        // After logout the manager requests both endpoints again, giving seven in all.
        assertTrue(load(json(INIT), json(USER)));
        assertEquals(7, server.getRequestCount());
        // Skips the five earlier requests so the next two read are those of the reload.
        for (int i = 0; i < 5; i++) {
            server.takeRequest();
        }
        assertEquals("/init/index", nextUrl().encodedPath());
        assertEquals("/user/user-info", nextUrl().encodedPath());
    }
}
