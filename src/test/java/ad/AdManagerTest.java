/*
 * Drives AdManager's rewarded-ad flow under Robolectric. It checks the lines handed to the script,
 * read through MainActivityTest.scriptLines, and counts successful loads from the TEST-- log tag.
 * Each test starts MainActivity, requires the first load to have reached the script, then clears
 * the log so only its own events show. Ad callbacks arrive through the main looper, so tests idle
 * it before asserting, except where they call listener methods directly.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.MaxError;

import demo.MainActivity;
import demo.MainActivityTest;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String LOADED = "laya.custom.AppBridgeHelper.nativeVideoLoadedEvent()";
    private static final String SHOWED = "laya.custom.AppBridgeHelper.nativeVideoShowedEvent()";
    private static final String SUCCESS = "laya.custom.AppBridgeHelper.nativeVideoVideoSucEvent()";
    private static final String FAIL = "laya.custom.AppBridgeHelper.nativeVideoFailEvent()";

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private AdManager ads;

    @Before
    public void startApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        looper.idle();
        assertEquals(LOADED, MainActivityTest.scriptLines().get(0));
        ShadowLog.clear();
        ads = AdManager.getInstance();
    }

    @Test
    public void showingTheLoadedAdRewardsAndLoadsAgain() {
        ads.showRewardedAd2("x");
        looper.idle();
        assertEquals(List.of(SHOWED, SUCCESS, LOADED), MainActivityTest.scriptLines());
    }

    @Test
    public void hiddenWithoutRewardFailsAndRewardDoesNotCarryOver() {
        // Calls the listener directly, with no looper: the first hide uses up the reward set here,
        // so the second hide, with no new reward, reports failure.
        ads.onUserRewarded(null, null);
        ads.onAdHidden(null);
        ads.onAdHidden(null);
        assertEquals(List.of(SUCCESS, FAIL), MainActivityTest.scriptLines());
    }

    @Test
    public void failedDisplayFailsAndLoadsAgain() {
        // The second show finds no loaded ad: the first one was played.
        ads.showRewardedAd2("x");
        ads.showRewardedAd2("x");
        looper.idle();
        // Trace: the first show gives SHOWED and SUCCESS and queues a load. The second show finds
        // no ad, gives FAIL and queues another load. The two loads then give LOADED twice.
        assertEquals(List.of(SHOWED, SUCCESS, FAIL, LOADED, LOADED), MainActivityTest.scriptLines());
    }

    @Test
    public void failedLoadRetriesWithCappedBackoff() {
        for (int attempt = 1; attempt <= 7; attempt++) {
            ads.onAdLoadFailed("id", new MaxError());
        }
        // The script hears of an ad only once one has loaded.
        assertEquals(List.of(), MainActivityTest.scriptLines());
        // The retries come 2, 4, 8, 16, 32, 64 and 64 seconds later.
        looper.idleFor(Duration.ofMillis(1999));
        assertEquals(0, loads());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, loads());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(2, loads());
        // Moves the clock to 63999 ms: the 8, 16 and 32 second retries have run, making 5, and
        // both 64-second ones are 1 ms away.
        looper.idleFor(Duration.ofMillis(64000 - 4001));
        assertEquals(5, loads());
        // At exactly 64000 ms the sixth and seventh retries fire together, because the delay stops
        // growing at 64 seconds.
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(7, loads());

        // The loads reset the backoff to 2 seconds.
        ads.onAdLoadFailed("id", new MaxError());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(8, loads());
    }

    @Test
    public void directRewardShowsNoAd() {
        ads.showRewardedAd3();
        looper.idle();
        assertEquals(List.of(SUCCESS), MainActivityTest.scriptLines());
    }

    private static int loads() {
        // Counts onAdLoaded entries under the TEST-- tag, which grow with each successful load
        // even when nothing reaches the script.
        return (int) ShadowLog.getLogsForTag("TEST--").stream().filter(l -> l.msg.equals("onAdLoaded")).count();
    }
}
