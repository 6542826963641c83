/*
 * Sends log messages as Firebase Analytics events, not to a local log. Every entry point passes
 * into logEvent with one of four fixed item name and id pairs. Two-argument overloads use the
 * secondary pair with the caller's content type. One-argument overloads use the tertiary pair with
 * the default content type. logPrimary and logWrite have their own pairs. logEvent attaches id,
 * name, content type and content as parameters, sends an event named after the item name, and
 * swallows exceptions.
 */
package app.ui

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ue.lazyHolder

object DebugLog {
    /**
     * The type is nullable, and logEvent sends nothing while this value is null.
     */
    val analytics: FirebaseAnalytics? by lazyHolder { Firebase.analytics }
    const val defaultContentType = "def"

    // The names other callers give the default type and these events.
    const val TAG = defaultContentType
    const val tag = defaultContentType
    const val KEY = defaultContentType
    const val defaultTag = defaultContentType
    const val eventId = defaultContentType
    const val eventLevel = defaultContentType
    const val defaultParams = defaultContentType

    /**
     * Every two-argument overload goes to the secondary event, including e and error, and passes
     * contentType through unchanged.
     */
    fun log(content: String, contentType: String) = logSecondary(content, contentType)
    fun logEvent(content: String, contentType: String) = logSecondary(content, contentType)
    fun logReason(content: String, contentType: String) = logSecondary(content, contentType)
    fun d(content: String, contentType: String) = logSecondary(content, contentType)
    fun e(content: String, contentType: String) = logSecondary(content, contentType)
    fun i(content: String, contentType: String) = logSecondary(content, contentType)
    fun error(content: String, contentType: String) = logSecondary(content, contentType)
    fun debug(content: String, contentType: String) = logSecondary(content, contentType)
    /**
     * The one-argument overloads ignore any level their names suggest. All of them go to the
     * tertiary event with defaultContentType.
     */
    fun log(content: String) = logWithDefaultType(content)
    fun d(content: String) = logWithDefaultType(content)
    fun error(content: String) = logWithDefaultType(content)
    fun logError(content: String) = logWithDefaultType(content)
    fun logChoice(content: String) = logWithDefaultType(content)
    /**
     * Each item name is used both as the event name and as the item_name parameter.
     */
    val primaryItemName: String by lazyHolder { "hvx_export" }
    val primaryItemId: String by lazyHolder { "01" }
    val secondaryItemName: String by lazyHolder { "hvx_click" }
    val secondaryItemId: String by lazyHolder { "02" }
    val tertiaryItemName: String by lazyHolder { "hvx_branch" }
    val tertiaryItemId: String by lazyHolder { "03" }
    val writeItemName: String by lazyHolder { "hvx_permission" }
    val writeItemId: String by lazyHolder { "05" }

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
     * The name is sent twice, as the event name and again as the item_name parameter.
     */
    fun logEvent(name: String, id: String, contentType: String, content: String) {
        // Any exception from reading analytics, building the parameters or sending is discarded,
        // and the message is lost without notice.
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

    /**
     * Unlike the other helpers, this one fixes content_type to "write".
     */
    public fun logWrite(content: String) {
        logEvent(writeItemName, writeItemId, "write", content)
    }
}
