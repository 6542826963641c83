// Stands in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener of
// play-services-ads, not served here): the events of an ad loaded through AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
