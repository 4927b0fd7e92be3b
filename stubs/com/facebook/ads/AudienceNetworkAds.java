package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's AudienceNetworkAds. An ad service is not rebuilt here: loads
 * fail as with no network. Only a test sets {@link #fill}, so that ads load.
 */
public class AudienceNetworkAds {

    public static boolean fill = false;

    public static void initialize(Context context) {
    }
}
