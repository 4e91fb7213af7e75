/*
 * Returns a context whose configuration uses the language saved in the app's private preferences,
 * or the given context unchanged when that choice is the system default.
 */
package se.velrivik.livescore.misc

import android.content.Context
import kotlin.jvm.JvmStatic
import se.velrivik.livescore.settings.SettingsHelper
import java.util.Locale

class LocaleHelper {

    companion object {

        @JvmStatic
        fun setLocale(context: Context): Context {
            val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            val appLanguage = SettingsHelper.getAppLanguage(preferences)
            if (appLanguage == AppLanguage.SYSTEM_DEFAULT) {
                return context
            }

            // A stored country code gives a locale with both language and region, and without one
            // only the language is set.
            val locale = if (appLanguage.countryCode != null) {
                Locale(appLanguage.languageCode, appLanguage.countryCode)
            } else {
                Locale(appLanguage.languageCode)
            }
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            // The result is a new context; the context passed in is not changed by this.
            return context.createConfigurationContext(configuration)
        }
    }
}
