package app.ui

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object DebugLog {
    /**
     * Each value is created on first read. A null analytics instance makes logEvent drop events.
     * The values are those of branches 17 to 25 of app.browser.action.DatabaseBuilder, which
     * cannot be built until the browser classes its other branches name are.
     */
    val analytics: FirebaseAnalytics? by lazy { Firebase.analytics }
    const val defaultContentType = "def"
    val primaryItemName: String by lazy { "hvx_export" }
    val primaryItemId: String by lazy { "01" }
    val secondaryItemName: String by lazy { "hvx_click" }
    val secondaryItemId: String by lazy { "02" }
    val tertiaryItemName: String by lazy { "hvx_branch" }
    val tertiaryItemId: String by lazy { "03" }
    val writeItemName: String by lazy { "hvx_permission" }
    val writeItemId: String by lazy { "05" }

    /**
     * Uses the tertiary item with the "def" content type.
     */
    public fun logWithDefaultType(content: String) {
        logEvent(tertiaryItemName, tertiaryItemId, defaultContentType, content)
    }

    public fun logPrimary(content: String, contentType: String) {
        logEvent(primaryItemName, primaryItemId, contentType, content)
    }

    public fun logSecondary(content: String, contentType: String) {
        logEvent(secondaryItemName, secondaryItemId, contentType, content)
    }

    /**
     * The item name is also the event name. Any exception is swallowed, so logging never fails the
     * caller.
     */
    fun logEvent(name: String, id: String, contentType: String, content: String) {
        try {
            val value = analytics
            if (value != null) {
                val builder = ParametersBuilder()
                builder.param("item_id", id)
                builder.param("item_name", name)
                builder.param("content_type", contentType)
                builder.param("content", content)
                value.logEvent(name, builder.bundle)
            }
        } catch (e: Exception) {
        }
    }

    public fun logWrite(content: String) {
        // Content type is always "write".
        logEvent(writeItemName, writeItemId, "write", content)
    }
}
