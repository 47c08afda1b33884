/*
 * Static bridge between the game's script side and Android. setMainActivity shares the activity
 * with the other bridge classes and calls NetUtil.phoneSendInfoToJs. enterGame, hideSplash and
 * callZMNativeCenter post their work to a main-looper Handler, so they can be invoked from any
 * thread. callZMNativeCenter builds a ZMNativeCenter.call JavaScript statement and runs it through
 * ConchJNI.
 */
package zm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import demo.MainActivity;

import eldetia.game.browser.ConchJNI;

import net.NetUtil;

import org.json.JSONObject;

import utils.DebugLog;
import utils.PackageUtils;

public class ZmBridge {
    private static final String LOG_TAG = "ZmBridge";
    public static Handler m_Handler = null;
    public static Activity mMainActivity = null;
    static {
        // The static initializer creates the handler before any bridge method can post to it.
        m_Handler = new Handler(Looper.getMainLooper());
    }

    public static void setMainActivity(Activity act) {
        mMainActivity = act;

        // The activity has to be set here before the other bridges' code that reads it runs.
        DeviceBridge.mMainActivity = act;
        AdBridge.mMainActivity = act;
        ActBridge.mMainActivity = act;
        NetUtil.phoneSendInfoToJs();
    }

    public static void enterGame() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.enterGame = true;
            }
        });
    }

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // MainActivity.mStartDialog must already exist when this runnable runs.
                MainActivity.mStartDialog.dismissSplash();
            }
        });
    }

    public static String getNativeVersion() {
        return PackageUtils.getVersionName(mMainActivity);
    }

    public static void callZMNativeCenter(String service, String event, JSONObject data) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Each argument is escaped, so a quote cannot end its literal. An event of it's
                // becomes 'it\'s'. A null service or event is written as null inside the quotes.
                String js = "ZMNativeCenter.call('"+escapeJs(service)+"','"+escapeJs(event)+"','"+escapeJs(data.toString())+"')";
                DebugLog.d(LOG_TAG, "callZMNativeCenter :" +js );
                ConchJNI.RunJS(js);
            }
        });
    }

    // 转义JS单引号字符串中的特殊字符
    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are escaped first, so the backslash added before a quote is not doubled. In
        // the other order, a'b would become a\\'b and close the string early.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
