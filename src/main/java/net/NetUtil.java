/*
 * Sends app data out in two ways: PostSFormStr posts a raw string body to the report_url address
 * on a new thread, and phoneSendInfoToJs gathers device and package facts into JSON for the script
 * through ZmBridge. Both read ZmBridge.mMainActivity, so ZmBridge.setMainActivity must have run
 * first.
 */
package net;

import android.app.Activity;
import android.os.Build;

import com.my.tapdamengxiong.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import utils.DebugLog;
import utils.PackageUtils;
import zm.ZmBridge;

public class NetUtil {
    private static final String LOG_TAG = "NetUtil";

    /**
     * Posts the string as it is to the report server named by the report_url setting, off the
     * main thread.
     */
    public static void PostSFormStr(final String str) {
        // Read on the calling thread before the worker starts, so a missing activity fails the
        // caller, not the worker.
        final String url = ZmBridge.mMainActivity.getString(R.string.report_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        // The body is the string's UTF-8 bytes unchanged; ActBridgeTest receives
                        // exactly what was passed, malformed JSON included.
                        out.write(str.getBytes(StandardCharsets.UTF_8));
                    }
                    DebugLog.d(LOG_TAG, "PostSFormStr status:" + conn.getResponseCode());
                    conn.disconnect();
                } catch (IOException e) {
                    // Failures are only logged; the caller has already returned and never learns
                    // of them.
                    DebugLog.d(LOG_TAG, "PostSFormStr failed:" + e);
                }
            }
        }).start();
    }

    public static void phoneSendInfoToJs() {
        Activity act = ZmBridge.mMainActivity;
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("versionName", PackageUtils.getVersionName(act));
            info.put("versionCode", PackageUtils.getVersionCode(act));
            info.put("debug", PackageUtils.isDebugApp(act));
            info.put("googlePlay", PackageUtils.isGooglePlayServicesAvailable(act));
        } catch (JSONException e) {
            // A JSONException skips only the fields after it; the partly filled object is still
            // sent below.
            DebugLog.d(LOG_TAG, "phoneSendInfoToJs failed:" + e);
        }
        ZmBridge.callZMNativeCenter("device", "phoneInfo", info);
    }
}
