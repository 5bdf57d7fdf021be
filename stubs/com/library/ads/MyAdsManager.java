package com.library.ads;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here: it loads and shows no ad.
 */
public class MyAdsManager {

    public static void Load_FB_Native_Banner(Activity activity, RelativeLayout container, String fbId, String admobId, String appNextId) {
    }

    public static void CreateInterstitial(Activity activity, Intent intent, String fbId, String admobId, String appNextId) {
    }
}
