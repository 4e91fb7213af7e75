/*
 * Checks the findClosestThemeForPrimaryColor extension on a list of AppTheme. Given a colour, it
 * is expected to return the theme whose primary colour is nearest, to keep the earlier of equally
 * near themes, and to return null for an empty list.
 */
package se.velrivik.livescore.theme

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.domain.AppTheme

@RunWith(RobolectricTestRunner::class)
class ThemeUtilsTest {

    /**
     * The colour goes into both positions after the identifier. Every other argument is the same
     * fixed value for all themes, so only the primary colour separates them.
     */
    private fun theme(identifier: String, primaryColor: Int) = AppTheme(
        0L, identifier, primaryColor, primaryColor, -44800, -4244224, -1, -1275068417, 1308622847, -1,
        null, null, null, null, null, null, null, null, null, null, null,
        -1, 520093695, -1275068417, 1308622847, null, null, null, null, null, false, null, null,
    )

    private val themes = listOf(
        theme("red", 0xFFD32F2F.toInt()),
        theme("green", 0xFF388E3C.toInt()),
        theme("blue", 0xFF1976D2.toInt()),
    )

    @Test
    fun teamColourPicksTheNearestTheme() {
        assertEquals("blue", themes.findClosestThemeForPrimaryColor(0xFF0D47A1.toInt())?.identifier)
        assertEquals("red", themes.findClosestThemeForPrimaryColor(0xFFB71C1C.toInt())?.identifier)
    }

    @Test
    fun equalDistanceKeepsTheEarlierTheme() {
        // Two identical primary colours are equally far from any target, so only list order can
        // decide.
        val twins = listOf(theme("first", 0xFF1976D2.toInt()), theme("second", 0xFF1976D2.toInt()))
        assertEquals("first", twins.findClosestThemeForPrimaryColor(0xFF0D47A1.toInt())?.identifier)
    }

    @Test
    fun noThemesGivesNull() {
        assertNull(emptyList<AppTheme>().findClosestThemeForPrimaryColor(0xFF0D47A1.toInt()))
    }
}
