// Stands in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib of
// com.appsflyer:af-android-sdk). That SDK is served, but its init() needs the Xiaomi referrer
// library (com.miui.referrer), which is not. This one accepts what the app hands it and sends
// nothing anywhere.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionDataListener,
            Context context) {
        return this;
    }

    public void start(Context context) {
    }
}
