/*
 * Builds a copy of the default theme under a test identifier and passes it to the debug editor as
 * an intent extra. The test edits row fields found by their tags, presses back, and waits for the
 * activity to finish. It then loads the theme by that identifier from the injected ThemeHelper and
 * compares each colour with the value it had before editing.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper

/**
 * The theme debug editor saves its rows into the theme when it is left with back; a row whose
 * fields are left empty or half typed keeps the colour its swatch shows.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeDebugSettingsActivityTest {

    private val themeHelper = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<ThemeHelper>()

    @Test
    fun rowsLeftEmptyOrPartialKeepTheirColours() {
        // The identifier is the key getThemeByIdentifier2 uses below to load the saved copy.
        val theme = ForzaTheme(themeHelper.defaultTheme).apply { identifier = "Ocean" }
        val primary = theme.primaryColor
        val accent = theme.accentColor
        val intent = Intent(RuntimeEnvironment.getApplication(), ThemeDebugSettingsActivity::class.java).putExtra("THEME", theme)
        val screen = Robolectric.buildActivity(ThemeDebugSettingsActivity::class.java, intent).setup().get()
        // Each row is found by its tag, the row's label, and the wanted EditText is looked up
        // inside that row.
        fun field(row: String, id: Int) = screen.window.decorView.findViewWithTag<View>(row).findViewById<EditText>(id)

        field("Primary Color", R.id.transparency_edittext).setText("")
        // Four hex digits is a partial colour. Together with the emptied primary transparency,
        // these are the two inputs the test expects to leave their colours unchanged.
        field("Accent Color", R.id.hex_edittext).setText("12AB")
        field("Text Color", R.id.transparency_edittext).setText("100")
        field("Text Color", R.id.hex_edittext).setText("123456")
        screen.onBackPressed()
        // Polls for up to 50 rounds of looper idling plus 20 ms sleeps, stopping as soon as the
        // activity is finishing.
        repeat(50) { if (!screen.isFinishing) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        assertTrue(screen.isFinishing)
        val saved = themeHelper.getThemeByIdentifier2("Ocean")!!
        assertEquals(primary, saved.primaryColor)
        assertEquals(accent, saved.accentColor)
        // The fully typed row is the only one expected to change: transparency 100 with hex 123456
        // is expected to store 0xFF123456.
        assertEquals(0xFF123456.toInt(), saved.textColor)
    }
}
