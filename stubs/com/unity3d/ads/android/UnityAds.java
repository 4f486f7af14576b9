// Stand-in for Unity Ads, which no registry here serves: it shows no ad.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void setTestMode(boolean testMode) {
    }
}
