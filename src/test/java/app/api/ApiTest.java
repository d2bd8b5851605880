/*
 * Tests ApiFactory-built Retrofit services against a MockWebServer whose base URL setUp publishes
 * in the forum.api.url system property. execute queues a reply, runs the call over the network,
 * checks the method, path and body the server recorded and returns the parsed body. check only
 * builds the request with call.request() and compares its method, full URL and body; it is used
 * for endpoints whose URLs name fixed external hosts. A single test walks through the chat,
 * wallet, channel, collections, discover, init, feed and ad services in turn.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoFlowParameter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.net.factory.ApiFactory;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Robolectric supplies the Android classes the services and their parsing may touch on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own server on
     * its own port.
     */
    public MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("forum.api.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clearing the property stops later tests from picking up the address of a server that has
        // shut down.
        System.clearProperty("forum.api.url");
    }

    /** Executes the call against the mock server, checks what it sent and returns the parsed reply. */
    public <T> T execute(Call<T> call, String reply, String method, String path, String body) throws Exception {
        // The reply must be queued before the call runs, because the server answers requests from
        // its queue in order.
        server.enqueue(new MockResponse().setBody(reply));
        Response<T> response = call.execute();
        // A MockResponse defaults to status 200, so only a transport or server failure makes this
        // fail.
        assertTrue(response.isSuccessful());
        // takeRequest returns null if nothing arrives within 5 seconds, and the next line then
        // throws, failing the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        // The recorded body is read as UTF-8; a bodyless GET compares as the empty string.
        assertEquals(body, request.getBody().readUtf8());
        return response.body();
    }

    /** Checks the request a call would send, without sending it. */
    public void check(Call<?> call, String method, String url, String body) throws Exception {
        // call.request() builds the OkHttp request without executing it, so hosts that are
        // unreachable from tests are never contacted.
        Request request = call.request();
        assertEquals(method, request.method());
        assertEquals(url, request.url().toString());
        Buffer buffer = new Buffer();
        // A GET has no body, so the buffer stays empty and the expected body is "".
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        assertEquals(body, buffer.readUtf8());
    }

    @Test
    public void servicesSendTheirRequestsAndParseReplies() throws Exception {
        String ok = "{\"ret\":0}";
        ChatGroupApi chat = ApiFactory.create(ChatGroupApi.class);
        // quitGroup(12) must send the form body gid=12, and ret is read back from the reply as 0.
        assertEquals(0, execute(chat.quitGroup(12), ok, "POST", "/chatgroup/quit", "gid=12").getRet());
        // The reply carries ret 3, which shows ret is parsed from the body rather than left at a
        // default 0.
        assertEquals(3, execute(chat.getCanCreateGroup(), "{\"ret\":3}", "POST", "/chatgroup/can-create", "").getRet());
        // A data array holding one empty object parses to a list of size 1, and the query keeps
        // the argument order, type=2 then page=1.
        assertEquals(1, execute(ApiFactory.create(WalletApi.class).getBillList(2, 1), "{\"ret\":0,\"data\":[{}]}",
                "GET", "/wallet/bill-list?type=2&page=1", "").getData().size());
        // The channel id is passed as the String "5" and is sent as cid=5.
        execute(ApiFactory.create(ChannelApi.class).getHomeChannel("5"), ok, "GET", "/home/channel?cid=5", "");
        execute(ApiFactory.create(CollectionsApi.class).getMyCollections(1, 2), ok,
                "GET", "/user/my-collections?last_side_id=1&last_post_id=2", "");
        // Besides ret, the text field of the reply is parsed and is checked on the next line.
        BaseEntity<?> logged = execute(ApiFactory.create(SiteDiscoverApi.class).logDiscover(3, 4), "{\"ret\":0,\"text\":\"ok\"}",
                "GET", "/log/discover?id=3&action=4", "");
        assertEquals("ok", logged.getText());
        // The nested data object is parsed into the init entity, so open_site reads 7.
        assertEquals(7, execute(ApiFactory.create(InitIndexApi.class).getInitIndex(), "{\"ret\":0,\"data\":{\"open_site\":7}}",
                "GET", "/init/index", "").getData().open_site);

        BaiduInfoApi baidu = ApiFactory.create(BaiduInfoApi.class);
        // fetchByUrl takes an absolute URL, here the mock server's /report, and an empty reply
        // body is accepted.
        execute(baidu.fetchByUrl(server.url("/report").toString()), "", "GET", "/report", "");
        // The token goes into the query, and a parameter object with no fields is serialised as
        // the JSON body {}.
        check(baidu.getContent("tok", new BaiduInfoFlowParameter()), "POST",
                "https://content.provider.example/api/v2/content/get?access_token=tok", "{}");
        check(baidu.getAccessToken(), "POST", "https://feed.platform.example/app/tool/access-token", "");

        RenvoVexApi ad = ApiFactory.create(RenvoVexApi.class);
        // All 13 arguments are form-encoded in order; the values shown contain only unreserved
        // characters, so they appear unescaped.
        check(ad.reportMember(1, 2, 1, "138", "2000-01-01", 1, "u", "dev", "p", "c", "d", "1.5", "2.5"), "POST",
                "https://ad.platform.example/v1_0/ad/member", "site_id=1&user_id=2&gender=1&mobile=138&birthday=2000-01-01"
                        + "&system=1&umid=u&device_name=dev&prov=p&city=c&district=d&lng=1.5&lat=2.5");
        // The ad view is a GET, so its four arguments go into the query and the body stays empty.
        check(ad.getAdView(1, 2, 3, "u"), "GET", "https://ad.platform.example/v1_0/ad/view?site_id=1&ad_type=2&page=3&uuid=u", "");
        // The ad hit is a POST, so its five arguments are form-encoded in the body.
        check(ad.reportAdHit(1, 2, 3, 4, "u"), "POST", "https://ad.platform.example/v1_0/ad/hit",
                "site_id=1&ad_id=2&ad_type=3&page=4&uuid=u");
    }
}
