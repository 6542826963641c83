// Stands in for Firebase's app object (com.google.firebase.FirebaseApp of firebase-common). The only
// Firebase service called, Analytics, is a stand-in that sends nothing, so the app object takes the
// context and keeps nothing else.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
