// Stands in for the Google Mobile Ads load error (com.google.android.gms.ads.LoadAdError of
// play-services-ads, not served here). The stand-in ads always load, so none is ever handed out.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
