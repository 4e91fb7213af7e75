/*
 * Opens the settings activity through the same navigation intent factory the app resolves from
 * Kodein, then idles the main looper so posted work runs first. One test compares the window's
 * texts with strings built from resources and stored settings. The other drives the language
 * picker dialog and reads the language back through both the injected storage and a freshly
 * created one, which shows what has actually been persisted.
 */
package se.velrivik.livescore.activities.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import android.app.AlertDialog
import android.content.DialogInterface
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.texts
import se.velrivik.livescore.utils.locale.AppLanguage
import se.velrivik.livescore.utils.locale.LanguageStorage

/** The settings screen as the profile's settings button opens it: its rows, and the app language picked there. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openSettings(): SettingsActivity {
        // The intent comes from the injected factory rather than being built here, so the test
        // covers the route the profile's settings button takes.
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().settingsIntent(app)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun settingsIntentOpensTheScreenWithItsRows() {
        val screen = openSettings()

        val shown = screen.window.decorView.texts()
        val interval = SettingsHelper.getUpdateInterval(app.getSettings())
        val expected = listOf(
            app.getString(R.string.settings),
            app.getString(R.string.settings_row_language),
            app.getString(app.kodein.direct.instance<LanguageStorage>().language.value),
            "${app.getString(R.string.update_frequency)}: ${app.getString(R.string.every_x_seconds, interval)}",
        )
        assertTrue(shown.toString(), shown.containsAll(expected))
        // Only the prefix is checked, since the text after the version string and space is not
        // fixed by the test.
        assertTrue(shown.toString(), shown.any { it.startsWith(app.getString(R.string.version) + " ") })
    }

    @Test
    fun pickedLanguageIsStoredAndCancelPutsBackTheOneShownOnOpen() {
        val screen = openSettings()
        val storage = app.kodein.direct.instance<LanguageStorage>()
        // Captured before the picker opens; cancelling is expected to restore exactly this value.
        val onOpen = storage.language

        screen.findViewById<android.view.View>(R.id.language).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Clicking by ordinal assumes that the picker lists its items in AppLanguage declaration
        // order.
        shadowOf(picker).clickOnItem(AppLanguage.FRENCH.ordinal)

        assertEquals(AppLanguage.FRENCH, storage.language)
        // A storage newly created from the settings also reads French, so the pick is persisted on
        // the click and not only held in memory.
        assertEquals(AppLanguage.FRENCH, LanguageStorage.create(app, app.getSettings()).language)

        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // Checked through a fresh storage, so the restored language is the persisted one.
        assertEquals(onOpen, LanguageStorage.create(app, app.getSettings()).language)
    }
}
