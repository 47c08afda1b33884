/*
 * Static entry points through which the game logs or forwards analytics events. Most of the calls
 * only write to the debug log. MataReport sends the event to the analytics SDK and posts the raw
 * text through NetUtil, and SendInfo triggers NetUtil.phoneSendInfoToJs.
 */
package zm;

import ad.AdManager;

import android.app.Activity;

import com.dobest.analyticshwsdk.AnalyticsHWSdk;

import java.util.HashMap;
import java.util.Map;

import net.NetUtil;

import utils.DebugLog;
import utils.JsonUtil;

public class ActBridge {
    private static final String LOG_TAG = "ActBridge";
    /**
     * ZmBridge.setMainActivity fills this field.
     */
    public static Activity mMainActivity = null;
    public static void logRegister(String data) {
        DebugLog.d(LOG_TAG, "logRegister uuid:" + data);
    }

    public static void logAction(String data) {
        DebugLog.d(LOG_TAG, "logAction params:" + data);
    }

    public static void report(String str) {
        DebugLog.d(LOG_TAG, str);
    }

    public static void umengReport(String data) {
        DebugLog.d(LOG_TAG, data);
    }

    public static void ksReport(String data) {
        DebugLog.d(LOG_TAG, data);
    }

    public static void MataReport(String str) {
        // Input that is not a JSON object gives an empty map, and the raw text is still posted.
        Map<String, Object> dataMap = JsonUtil.json2map(str);
        if (dataMap == null) {
            dataMap = new HashMap<String, Object>();
        }
        String appKey = "dmx";
        String eventId = "event";
        // The event goes out under a fixed app key and event id. The activity comes from
        // AdManager, not from mMainActivity.
        AnalyticsHWSdk.onEvent(AdManager.getInstance().getmMainActivity(), appKey, eventId, dataMap);

        Map<String, String> stringMap = JsonUtil.getStringMap(dataMap);
        // The original string is posted unchanged, not the parsed map.
        NetUtil.PostSFormStr(str);

    }

    public static void SendInfo() {
        NetUtil.phoneSendInfoToJs();
    }


}
