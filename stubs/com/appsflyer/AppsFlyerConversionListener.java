// Stands in for AppsFlyer's conversion-data listener (com.appsflyer.AppsFlyerConversionListener of
// com.appsflyer:af-android-sdk): the app passes none, so only the type is needed.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
