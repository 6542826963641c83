// Stands in for the Google Mobile Ads native options
// (com.google.android.gms.ads.nativead.NativeAdOptions of play-services-ads, not served here): the
// app sets none, so it carries nothing.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
