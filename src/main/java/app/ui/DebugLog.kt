package app.ui

import app.browser.action.DatabaseBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import ue.lazyHolder

object DebugLog {
    /**
     * Each value is created on first read. A null analytics instance makes logEvent drop events.
     */
    val analytics: FirebaseAnalytics? by lazyHolder(DatabaseBuilder(17))
    const val defaultContentType = "def"
    val primaryItemName: String by lazyHolder(DatabaseBuilder(18))
    val primaryItemId: String by lazyHolder(DatabaseBuilder(19))
    val secondaryItemName: String by lazyHolder(DatabaseBuilder(20))
    val secondaryItemId: String by lazyHolder(DatabaseBuilder(21))
    val tertiaryItemName: String by lazyHolder(DatabaseBuilder(22))
    val tertiaryItemId: String by lazyHolder(DatabaseBuilder(23))
    val writeItemName: String by lazyHolder(DatabaseBuilder(24))
    val writeItemId: String by lazyHolder(DatabaseBuilder(25))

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
