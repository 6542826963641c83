package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Reads and applies the app's language. */
object DensityUtils {
    fun currentLanguage(context: Context): String =
        context.resources.configuration.locales[0].language

    /**
     * A context whose configuration uses the given language; setDefault also makes it the JVM's
     * default locale.
     */
    fun applyLanguage(context: Context, language: String, setDefault: Boolean): Context {
        val locale = Locale.forLanguageTag(language)
        if (setDefault) Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
