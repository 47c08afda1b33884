// Stand-in for the ad SDK's MaxAd: a type only, since no caller uses a member of it.
package com.applovin.mediation;

/**
 * A class that can be built with new here; the SDK declares MaxAd as an interface.
 */
public class MaxAd {
}
