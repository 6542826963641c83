// Stands in for the Google Mobile Ads interstitial load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback of play-services-ads, not
// served here): told when InterstitialAd.load() has an ad or has failed.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
