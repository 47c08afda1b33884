/*
 * Holds a single static activity field and no behavior of its own.
 */
package zm;

import android.app.Activity;

public class AdBridge {
    /**
     * Assigned by ZmBridge.setMainActivity.
     */
    public static Activity mMainActivity = null;
}
