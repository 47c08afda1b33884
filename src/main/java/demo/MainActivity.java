/*
 * Starts the app: creation shows the start splash, then initializes the ad manager, then hands
 * this activity to ZmBridge. The two static fields carry state that later bridge calls read and
 * change.
 */
package demo;

import ad.AdManager;

import android.app.Activity;
import android.os.Bundle;

import zm.StartSplashDialog;
import zm.ZmBridge;

public class MainActivity extends Activity {
    /**
     * Set by ZmBridge.enterGame once the script has entered the game.
     */
    public static boolean enterGame = false;
    /**
     * The start screen, dismissed by ZmBridge.hideSplash.
     */
    public static StartSplashDialog mStartDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartDialog = new StartSplashDialog(this);
        mStartDialog.showSplash();
        AdManager.getInstance().init(this);
        ZmBridge.setMainActivity(this);
    }
}
