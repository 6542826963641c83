// Stands in for the Google Mobile Ads full-screen activity (com.google.android.gms.ads.AdActivity
// of play-services-ads, not served here). The stand-in full-screen ads report shown and dismissed
// without opening a screen, so this activity is never started; the app only looks it up on the
// activity stack.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
