/*
 * Checks that getSettings on the application returns the very SharedPreferences object its Kodein
 * container binds under the "preferences" tag.
 */
package se.velrivik.livescore

import android.content.SharedPreferences
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForzaApplicationTest {

    @Test
    fun manifestApplicationServesTheSettingsThroughItsContainer() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val preferences: SharedPreferences = (app as KodeinAware).kodein.direct.instance("preferences")
        // assertSame compares identity, so an equal but separate preferences object fails.
        assertSame(app.getSettings(), preferences)
    }
}
