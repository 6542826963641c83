// Stands in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView of
// play-services-ads, not served here): a plain FrameLayout that holds no ad content of its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    private AdListener adListener;

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in banner loads at once, with no network: onAdLoaded follows on the main thread. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** A tap on the stand-in banner is an ad click: the listener hears of it, as from the SDK. */
    @Override
    public boolean performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        return super.performClick();
    }

    public void destroy() {
        removeAllViews();
    }

    /** A stand-in banner never refreshes, so there is nothing to hold back. */
    public void pause() {
    }

    public void resume() {
    }
}
