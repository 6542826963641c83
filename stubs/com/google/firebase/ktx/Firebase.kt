// Stands in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase of the Firebase
// ktx libraries), the receiver of extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
