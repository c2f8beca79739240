/*
 * Stand-in for Facebook Audience Network, an ad service that no registry reachable here serves:
 * the app only initialises it, and the stand-in has nothing to start.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "stand-in: initialize");
    }
}
