/*
 * Keeps the chosen app language in SharedPreferences under one key and mirrors it into Lingver.
 * The getter reads the preference on every call and falls back to system default when the value is
 * absent or unrecognized. The setter saves the value first and then applies the locale.
 */
package se.velrivik.livescore.utils.locale

import android.app.Application
import android.content.SharedPreferences
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.InMemoryLocaleStore
import logging.Logger

internal class LanguageStorageImpl(
    private val application: Application,
    private val settings: SharedPreferences
) : LanguageStorage {
    init {
        // Lingver is set up at construction with the stored language, so it starts out matching
        // the preference.
        Lingver.init(
            application,
            InMemoryLocaleStore().apply { persistLocale(extractAppLanguage().convertToLocale()) }
        )
    }

    private fun extractAppLanguage(): AppLanguage =
        settings.getString("settings.appLanguageString", null)
            ?.let {
                AppLanguage.fromLocale(it)
                    .also { appLanguage ->
                        Logger.log("extractAppLanguage locale: $it appLanguage: $appLanguage.")
                    }
            }
            ?: AppLanguage.SYSTEM_DEFAULT

    private fun saveAppLanguage(appLanguage: AppLanguage) {
        // apply() writes to disk in the background, but the next getString already sees the new
        // value.
        settings.edit()
            .putString("settings.appLanguageString", appLanguage.locale)
            .apply()
    }

    override var language: AppLanguage
        set(appLanguage) {
            saveAppLanguage(appLanguage)
            Lingver.getInstance()
                .setLocale(application, appLanguage.convertToLocale())
        }
        get() = extractAppLanguage()
}
