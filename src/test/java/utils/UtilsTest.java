/*
 * Pins down JsonUtil and PackageUtils behavior: malformed JSON gives null, numbers come back as
 * doubles, getStringMap keeps only string values, string options survive a round trip through
 * JSON, and the start script path and Play Services check give fixed answers under Robolectric.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void jsonRulesThatMataReportRestsOn() throws Exception {
        assertNull(JsonUtil.json2map("{\"a\":"));
        Map<String, Object> data = JsonUtil.json2map("{\"a\":1,\"b\":\"x\",\"c\":{\"d\":\"y\"}}");
        // JSON 1 is read as Double 1.0, so comparing it with Integer 1 would fail.
        assertEquals(1.0, data.get("a"));

        // a is a number and c an object, so only b is kept.
        assertEquals(Map.of("b", "x"), JsonUtil.getStringMap(data));

        Map<String, String> options = new HashMap<>(Map.of("k", "v", "n", "2"));
        JSONObject json = JsonUtil.optionsToJSON(options);
        assertEquals("v", json.getString("k"));
        assertEquals(options, JsonUtil.parseOptions(json));
    }

    @Test
    public void packageRules() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("http://stand.alone.version/index.js", PackageUtils.getGameStartJsPath(app));
        assertNotEquals(0, PackageUtils.isGooglePlayServicesAvailable(app));
    }
}
