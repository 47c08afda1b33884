/*
 * Starts MainActivity under Robolectric and checks two things. The start splash shows, ignores the
 * back key and uses the start_splash color. ZmBridge calls from the script reach the activity and
 * go back out as escaped script lines. scriptLines, shared with other tests, returns every line
 * ConchJNI has logged, so callers clear ShadowLog first to see only new ones.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.my.tapdamengxiong.R;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import zm.ZmBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The script lines that the started app handed to the engine. */
    public static List<String> scriptLines() {
        return ShadowLog.getLogsForTag("ConchJNI").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startShowsTheSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(MainActivity.mStartDialog, ShadowDialog.getLatestDialog());
        assertTrue(MainActivity.mStartDialog.isShowing());
        // Back must not close the splash; it stays until hideSplash.
        MainActivity.mStartDialog.onBackPressed();
        assertTrue(MainActivity.mStartDialog.isShowing());
        ViewGroup content = MainActivity.mStartDialog.findViewById(android.R.id.content);
        ColorDrawable background = (ColorDrawable) content.getChildAt(0).getBackground();
        assertEquals(activity.getColor(R.color.start_splash), background.getColor());
    }

    @Test
    public void scriptCallsReachTheApp() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Reset first so the assertion below proves that this test's enterGame call set it.
        MainActivity.enterGame = false;

        ZmBridge.hideSplash();
        ZmBridge.enterGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mStartDialog.isShowing());
        assertTrue(MainActivity.enterGame);
        assertEquals("1.5.0", ZmBridge.getNativeVersion());

        ShadowLog.clear();
        ZmBridge.callZMNativeCenter("it's", "a\\b\nc", new JSONObject().put("k", "x'"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each argument is single-quoted, with quote, backslash and newline escaped: it's becomes
        // it\'s, a\b plus newline plus c becomes a\\b\nc, and the JSON goes as its text with its
        // quote escaped.
        assertEquals(List.of("ZMNativeCenter.call('it\\'s','a\\\\b\\nc','{\"k\":\"x\\'\"}')"), scriptLines());
    }
}
