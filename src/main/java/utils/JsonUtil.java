/*
 * Converts string-keyed option data between org.json objects, Gson-parsed maps and plain string
 * maps.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    // 将JSONObject转换为Map
    public static Map<String, String> parseOptions(JSONObject object) {
        Iterator<String> it = object.keys();
        Map<String, String> map = new HashMap<String, String>();
        while(it.hasNext()){// 遍历JSONObject
            try {
                String key = it.next();
                // A key whose value getString rejects is skipped by the catch, so the map can hold
                // fewer entries than the object.
                String value = object.getString(key);
                map.put( key,  value);
            } catch (JSONException ignore) {}

        }
        return map;
    }


    public static JSONObject optionsToJSON(Map<String, String> options) {
        JSONObject object = new JSONObject();
        for(String key : options.keySet()) {
            try {
                // If put fails, the key is logged and left out; the remaining keys are still
                // copied.
                object.put(key, options.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public static Map<String, String> getStringMap(Map<String, Object> data) {
        Map<String, String> stringData = new HashMap<String, String>();
        for(Map.Entry<String,Object> entry : data.entrySet()) {
            // Values that are not Strings are dropped, because Gson parses numbers as Double. For
            // example, {"a":"x","b":1} yields only {"a":"x"}.
            if (entry.getValue() instanceof String) {
                stringData.put(entry.getKey(), (String)entry.getValue());
            }
        }
        return stringData;
    }


    public static Map<String, Object> json2map(String jsonStr) {
        Map<String, Object> map = null;

        try {
            // Malformed JSON is swallowed and the method returns null, so callers must check for
            // null before use.
            map = new Gson().fromJson(jsonStr, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (JsonSyntaxException e) {

        }
        return map;
    }
}
