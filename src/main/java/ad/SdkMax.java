/*
 * Defines a log tag, a public no-fill error code of 3, and a private MaxRewardedAdListener. Every
 * callback of that listener has an empty body, so any rewarded-ad event delivered to it has no
 * effect.
 */
package ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class SdkMax {

  private static final String LOG_TAG = "Max";

  public static final int ERROR_CODE_NO_FILL = 3;

  /**
   * Because this is an instance field, each SdkMax object creates its own listener object.
   */
  private MaxRewardedAdListener maxRewardedAdListener = new MaxRewardedAdListener() {
    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
    }

    @Override
    public void onUserRewarded(final MaxAd ad, MaxReward reward)
    {

    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {

    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
    }
  };
}
