// Stands in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView of
// play-services-ads, not served here): a plain FrameLayout that holds no ad content of its own.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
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
