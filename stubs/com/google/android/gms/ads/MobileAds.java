// Stands in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds of
// play-services-ads, not served here). The stand-in ads need no network and no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** Nothing to set up: the stand-in ads load at once, with no network. */
    public static void initialize(Context context) {
    }
}
