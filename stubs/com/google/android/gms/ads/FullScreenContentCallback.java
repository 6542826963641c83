// Stands in for the Google Mobile Ads full-screen callback
// (com.google.android.gms.ads.FullScreenContentCallback of play-services-ads, not served here):
// the events of a full-screen ad's show().
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
