// Stand-in for the ad SDK's MaxReward: a type only, since no caller uses a member of it.
package com.applovin.mediation;

/**
 * A class here, while the SDK declares MaxReward as an interface.
 */
public class MaxReward {
}
