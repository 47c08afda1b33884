/*
 * Connects AppLovin MAX rewarded video ads to the game's JavaScript layer. init sets up the SDK,
 * creates one rewarded ad with this object as its listener, and starts loading it. showRewardedAd2
 * displays that ad. The SDK callbacks then report load, display and close to JavaScript as script
 * strings passed to ConchJNI.RunJS. The isRewarded flag, set by onUserRewarded, decides at close
 * whether a success or fail event is sent. Failed loads are retried with a growing delay, and init
 * must run before any show call because rewardedAd stays null until then.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.TimeUnit;

import eldetia.game.browser.ConchJNI;

public class AdManager implements MaxRewardedAdListener {

    private Activity mMainActivity = null;

    //单例类
    private static AdManager instance = null;


    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AdManager getInstance(){
        if (instance == null){
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Counts consecutive load failures; onAdLoaded resets it to zero, and onAdLoadFailed uses it
     * to size the retry delay.
     */
    private int retryAttempt;
    private MaxRewardedAd rewardedAd;


    public void init(Activity activity){
        mMainActivity = activity;

        // Explicitly initialize for mediation
        AppLovinSdk.getInstance( mMainActivity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(mMainActivity);

        // mId is initialised where it is declared, so it already holds the ad unit id here even
        // though its declaration comes further down.
        rewardedAd = MaxRewardedAd.getInstance( mId,mMainActivity );
        rewardedAd.setListener( this );


        // Load the first rewarded ad
        rewardedAd.loadAd();
    }

    public Activity getmMainActivity(){
        return mMainActivity;
    }


    public void createRewardAd(String adId) {

    }

    /**
     * 开始播放广告视频
     */
    public void onRewardedVideoStarted(MaxAd ad){
        Log.i("TEST--","onRewardedVideoStarted");
    }


    /**
     * 播放视频完成
     */
    public void onRewardedVideoCompleted(MaxAd ad){
        Log.i("TEST--","onRewardedVideoCompleted");
    }


    public void onAdClicked(MaxAd ad){}

    /**
     * Carries the reward outcome from onUserRewarded to onAdHidden for the ad currently showing.
     */
    private boolean isRewarded = false;
    /**
     * 播放完成得到奖励
     */
    public void onUserRewarded(MaxAd ad, MaxReward reward){
        Log.i("TEST--","onUserRewarded");
        isRewarded = true;
    }

    public void onAdLoaded(MaxAd ad){
        Log.i("TEST--","onAdLoaded");

        // Reset retry attempt
        retryAttempt = 0;
        ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoLoadedEvent()");
    }

    public void onAdDisplayed(MaxAd ad){
        Log.i("TEST--","onAdDisplayed");
        ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoShowedEvent()");
    }

    /**
     * 视频关闭回调
     */
    public void onAdHidden(MaxAd ad) {
        Log.i("TEST--","onAdHidden"+"+"+isRewarded);
        // Success is sent only if onUserRewarded fired before the ad closed; closing the ad early
        // sends the fail event instead.
        if(isRewarded){
            ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoVideoSucEvent()");
        }else{
            ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoFailEvent()");
        }
        // Clearing the flag after each close keeps one reward from being counted for the next ad.
        isRewarded = false;
        // Rewarded ad is hidden. Pre-load the next ad.
        rewardedAd.loadAd();
    }

    /**
     * 直接通知奖励成功
     */
    public void showRewardedAd3(){
        // Sends the success event straight away, without showing an ad and without checking
        // isRewarded.
        ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoVideoSucEvent()");
    }


    private String mId = "YOUR_MAX_AD_UNIT_ID";

    public void onAdLoadFailed(String id, MaxError error){
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // The delay is 2 to the power min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3
        // waits 8 s, and attempt 6 or later always waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // A Handler built with no arguments posts to the calling thread's Looper, so the retried
        // load runs on that thread.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error){
        Log.i("TEST--","onAdDisplayFailed");
        // A replacement ad starts loading before JavaScript is told that this show failed.
        rewardedAd.loadAd();
        ConchJNI.RunJS("laya.custom.AppBridgeHelper.nativeVideoFailEvent()");
    }

    public void showAdButtonShow(String eventName) {

    }

    public void loadRewardedAd(String eventName, AdLoadCallback callback) {

    }

    public void prevLoadAd() {


    }

    public void onNetDisconnect() {

    }

    public void showRewardedAd(String eventName, AdShowCallback callback) {


    }

    public void showRewardedAd2(String eventName) {
        // The outcome is reported only through the listener callbacks, ending in onAdHidden or
        // onAdDisplayFailed.
        rewardedAd.showAd();
    }

    public void cancelRewardAd2(String eventName) {

    }

    public void createBannerAd(String adId, AdLoadCallback callback) {

    }

    public void loadAndShowBannerAd() {

    }

    public void removeBannerAd() {

    }
}
