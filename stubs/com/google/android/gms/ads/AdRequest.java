// Stands in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest of
// play-services-ads, not served here): the stand-in ads take no targeting, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
