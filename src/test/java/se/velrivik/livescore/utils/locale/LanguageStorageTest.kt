/*
 * Tests LanguageStorage against the app's "preferences" SharedPreferences. Setting language must
 * write the locale string under "settings.appLanguageString" and switch the application resources'
 * locale. A fresh LanguageStorage.create must read the stored value back, and an unrecognised
 * stored value must fall back to SYSTEM_DEFAULT.
 */
package se.velrivik.livescore.utils.locale

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app language chosen in settings (or by StartActivity's "locale" extra) is kept and applied. */
@RunWith(RobolectricTestRunner::class)
class LanguageStorageTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val settings = app.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    @Test
    fun chosenLanguageIsStoredAndAppliedToTheAppResources() {
        val storage = LanguageStorage.create(app, settings)

        storage.language = AppLanguage.fromLocale("pt_BR")!!

        assertEquals("pt_BR", settings.getString("settings.appLanguageString", null))
        // A second instance created from the same settings shows that the choice was written to
        // the preferences, not only held by the first instance.
        assertEquals(AppLanguage.BRAZILIAN, LanguageStorage.create(app, settings).language)
        val locale = app.resources.configuration.locales[0]
        assertEquals("pt", locale.language)
        assertEquals("BR", locale.country)
    }

    @Test
    fun unknownStoredLocaleFallsBackToSystemDefault() {
        // commit writes synchronously, so the value is in place before create reads it.
        settings.edit().putString("settings.appLanguageString", "xx_YY").commit()

        assertEquals(null, AppLanguage.fromLocale("xx_YY"))
        assertEquals(AppLanguage.SYSTEM_DEFAULT, LanguageStorage.create(app, settings).language)
    }

    @Test
    fun languageWithoutCountryPartSetsOnlyTheLanguage() {
        LanguageStorage.create(app, settings).language = AppLanguage.SORANI

        val locale = app.resources.configuration.locales[0]
        // SORANI's locale has the language ckb and no country, so the applied locale's country
        // stays empty.
        assertEquals("ckb", locale.language)
        assertEquals("", locale.country)
    }
}
