/*
 * getValue and putValue store and read a flag override of the default's type. A key that is
 * missing returns the default, and a stored value wins over it. Enums are stored by their name.
 */
package se.velrivik.livescore.features.extension

import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.features.model.MultiballCacheType

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesExtensionTest {

    private val preferences: SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("features", Context.MODE_PRIVATE)

    @Test
    fun missingOverrideKeepsTheFlagDefault() {
        assertEquals(true, preferences.getValue("show_profile", true))
    }

    @Test
    fun storedOverrideWinsOverTheDefault() {
        preferences.edit().putValue("show_profile", false).commit()
        assertEquals(false, preferences.getValue("show_profile", true))
    }

    @Test
    fun overrideOfAnotherTypeThrows() {
        preferences.edit().putString("show_profile", "yes").commit()
        try {
            preferences.getValue("show_profile", true)
            // Reaching this line means no exception was thrown. The AssertionError then fails the
            // test, since only ClassCastException is caught.
            throw AssertionError("expected ClassCastException")
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun enumIsStoredByNameAndUnknownNameFallsBack() {
        val values = MultiballCacheType.values()
        // The last constant is stored and the first is the default, so the read-back shows the
        // stored value and not the fallback.
        preferences.edit().putValue("cache", values.last()).commit()
        assertEquals(values.last(), preferences.getValue("cache", values.first()))

        // A string that names no constant is read as the default.
        preferences.edit().putString("cache", "NO_SUCH_TYPE").commit()
        assertEquals(values.first(), preferences.getValue("cache", values.first()))
    }
}
