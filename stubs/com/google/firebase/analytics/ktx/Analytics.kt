// Stands in for Firebase Analytics' Kotlin accessor (Firebase.analytics of
// firebase-analytics-ktx, not served here): one stand-in FirebaseAnalytics for the app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
