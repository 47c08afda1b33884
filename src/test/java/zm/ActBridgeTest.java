/*
 * Checks ActBridge's outward calls. MataReport sends its JSON to analytics, read back from the
 * AnalyticsHWSdk log tag, and sends it unchanged to a local HTTP server at the report_url address.
 * Phone info reaches the script once at start and again on each SendInfo. The debug report calls
 * each log one line under the ActBridge tag.
 */
package zm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;

import com.my.tapdamengxiong.R;
import com.sun.net.httpserver.HttpServer;

import demo.MainActivity;
import demo.MainActivityTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.ReportServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActBridgeTest {

    @Test
    public void mataReportGoesToAnalyticsAndTheReportServer() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<>();
        // Listens on the report_url host and port; each POST body lands in the queue from the
        // server's thread.
        HttpServer server = ReportServer.start(activity.getString(R.string.report_url), reports::add);
        try {
            String json = "{\"level\":\"3\",\"name\":\"a'b\"}";
            ActBridge.MataReport(json);
            // Waits up to 10 seconds, since the post runs on its own thread.
            assertEquals(json, reports.poll(10, TimeUnit.SECONDS));
            String event = ShadowLog.getLogsForTag("AnalyticsHWSdk").get(0).msg;
            assertTrue(event, event.startsWith("appKey:dmx eventId:event data:"));
            // name=a'b is map notation, so the JSON reached analytics as a parsed map, not as
            // text.
            assertTrue(event, event.contains("name=a'b"));

            // Malformed JSON is still posted unchanged, even though it cannot be parsed.
            ActBridge.MataReport("{\"level\":");
            assertEquals("{\"level\":", reports.poll(10, TimeUnit.SECONDS));
        } finally {
            // A stop delay of 0 frees the port at once for later tests.
            server.stop(0);
        }
    }

    @Test
    public void phoneInfoGoesToTheScriptAtStartAndOnSendInfo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, phoneInfos().size());
        JSONObject info = phoneInfos().get(0);
        assertEquals("1.5.0", info.getString("versionName"));
        assertEquals(50, info.getInt("versionCode"));
        assertEquals(Build.MODEL, info.getString("model"));

        ActBridge.SendInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, phoneInfos().size());
    }

    @Test
    public void debugReportsReachTheLog() {
        ActBridge.logRegister("u1");
        ActBridge.logAction("p1");
        ActBridge.report("r1");
        ActBridge.umengReport("m1");
        ActBridge.ksReport("k1");
        assertEquals(List.of("logRegister uuid:u1", "logAction params:p1", "r1", "m1", "k1"),
                ShadowLog.getLogsForTag("ActBridge").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    private static List<JSONObject> phoneInfos() throws Exception {
        String prefix = "ZMNativeCenter.call('device','phoneInfo','";
        List<JSONObject> infos = new ArrayList<>();
        for (String line : MainActivityTest.scriptLines()) {
            if (line.startsWith(prefix)) {
                // Keeps the text between the prefix and the closing quote and parenthesis; for
                // example, ...phoneInfo','{"a":1}') gives {"a":1}.
                infos.add(new JSONObject(line.substring(prefix.length(), line.length() - 2)));
            }
        }
        return infos;
    }
}
