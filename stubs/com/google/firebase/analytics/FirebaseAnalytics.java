// Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics of
// firebase-analytics, not served here): it accepts the events it is handed and sends nothing.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {

    public void logEvent(String name, Bundle params) {
    }
}
