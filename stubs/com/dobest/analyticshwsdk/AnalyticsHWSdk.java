// Stand-in for the analytics SDK: no analytics service is reached, each event is written to
// Android's log under the tag AnalyticsHWSdk.
package com.dobest.analyticshwsdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalyticsHWSdk {
    public static void onEvent(Context context, String appKey, String eventId, Map<String, Object> data) {
        Log.i("AnalyticsHWSdk", "appKey:" + appKey + " eventId:" + eventId + " data:" + data);
    }
}
