/*
 * Reports the app's version and build flags, and picks the URL of the game's start script.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.my.tapdamengxiong.BuildConfig;

/**
 * 获取App版本号
 */
public class PackageUtils {

    public static int getVersionCode(Context context) {
        // The value is taken from BuildConfig, and the context argument is not used.
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    public static boolean isDebugApp(Context context) {
        try {
            ApplicationInfo info= context.getApplicationInfo();
            // FLAG_DEBUGGABLE reflects the installed manifest, which is separate from
            // BuildConfig.DEBUG.
            return (info.flags& ApplicationInfo.FLAG_DEBUGGABLE)!=0;
        } catch (Exception e) {

        }
        return false;
    }

    public static int isGooglePlayServicesAvailable(Context context){
        // The result is a Google Play services status code, equal to ConnectionResult.SUCCESS when
        // the services are usable.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }

    // 是否单机版
    public static boolean getGameLocalize(Context context) {
        return BuildConfig.GAME_LOCALIZE;
    }

    public static String getGameStartJsPath(Context context) {
        // While GAME_LOCALIZE is true, this fixed stand-alone URL is returned.
        if(getGameLocalize(context)) {
            return "http://stand.alone.version/index.js";
        }
        int nativeVersion = PackageUtils.getVersionCode(context);
        // A version name starting with "0" selects the debug path. Version "1.5.0" with code 50
        // gives .../qiedao_ks_release/50/index.js.
        String startJs = getVersionName(context).startsWith("0") ? "qiedao_ks_debug" : "qiedao_ks_release";
        return "http://cdn.example/"+startJs+"/" + nativeVersion + "/index.js";
    }
}
