// Stands in for the Google Mobile Ads banner size (com.google.android.gms.ads.AdSize of
// play-services-ads, not served here): the stand-in banner shows nothing, so a size carries only
// its dp dimensions.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
