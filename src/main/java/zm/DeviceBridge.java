/*
 * Holds one static activity field; it has no methods.
 */
package zm;

import android.app.Activity;

public class DeviceBridge {
    /**
     * Assigned by ZmBridge.setMainActivity.
     */
    public static Activity mMainActivity = null;
}
