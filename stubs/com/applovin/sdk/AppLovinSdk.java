// Stand-in for the ad SDK's entry point: one per app, with no ad network or mediation to set up.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /**
     * Empty body: nothing is initialized here, unlike in the SDK.
     */
    public static void initializeSdk(Context context) {
    }
}
