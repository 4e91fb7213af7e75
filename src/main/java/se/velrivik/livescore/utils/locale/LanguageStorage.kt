/*
 * Holds the user's chosen app language, with a factory that creates the SharedPreferences-backed
 * implementation.
 */
package se.velrivik.livescore.utils.locale

import android.app.Application
import android.content.SharedPreferences

interface LanguageStorage {
    var language: AppLanguage

    companion object {
        fun create(application: Application, settings: SharedPreferences): LanguageStorage =
            LanguageStorageImpl(application, settings)
    }
}
