// Stand-in for the ad SDK's rewarded ad: no ad network is reached. Like the SDK it answers later,
// on the main looper: a load always gives an ad, and showing a loaded ad plays it to the end.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private MaxAd loadedAd;

    /**
     * Ignores both arguments and returns a new object on each call, unlike the SDK, which keeps
     * one instance per ad unit ID.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new MaxAd();
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MaxAd ad = loadedAd;
                if (ad == null) {
                    listener.onAdDisplayFailed(null, new MaxError());
                    return;
                }
                loadedAd = null;
                listener.onAdDisplayed(ad);
                listener.onUserRewarded(ad, new MaxReward());
                listener.onAdHidden(ad);
            }
        });
    }
}
