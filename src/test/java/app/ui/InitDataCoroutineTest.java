/*
 * Runs the body of InitDataCoroutine directly through invokeSuspend, three times: against a
 * MockWebServer on loopback that answers 200 with a body, then 404, then against the server's port
 * after shutdown. It then reads the log Robolectric captured for the tag. It expects the 2xx body
 * to be logged, the 404 body not to be logged, and a connection-failure message that names the
 * closed port.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The time-stamp request against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class InitDataCoroutineTest {
    private static void request(HttpUrl url) {
        // The body runs on the test thread with the third argument null, so its log lines exist by
        // the time this returns.
        new InitDataCoroutine(new OkHttpClient(), new Request.Builder().get().url(url).build(), null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void logsA2xxBodyOrTheFailureAndNothingForOtherCodes() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("1765843200000"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not here"));
        // Port 0 lets the system choose a free port on 127.0.0.1.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        request(server.url("/getTimeStamp"));
        request(server.url("/getTimeStamp"));
        // The URL is taken before shutdown, so its port is known and nothing listens there
        // afterwards.
        HttpUrl closed = server.url("/getTimeStamp");
        server.shutdown();
        request(closed);

        List<String> logs = ShadowLog.getLogsForTag("xiongmao").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logs.contains("initData: 1765843200000"));
        assertFalse(logs.contains("initData: not here"));
        // The whole log list is the failure message, so a mismatch shows what was actually logged.
        assertTrue(logs.toString(), logs.stream().anyMatch(msg -> msg.startsWith("initData: Failed to connect to") && msg.contains(":" + closed.port())));
    }
}
