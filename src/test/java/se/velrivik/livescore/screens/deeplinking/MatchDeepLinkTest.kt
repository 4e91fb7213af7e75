/*
 * Resolves a match link through the deep-link screen, which starts match details. That started
 * intent is then used to create the details screen, with StubServer serving requests for the whole
 * class.
 */
package se.velrivik.livescore.screens.deeplinking

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings

/** A match link opens match details of the linked match, fetched through the app's container. */
@RunWith(RobolectricTestRunner::class)
class MatchDeepLinkTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun matchLinkOpensMatchDetailsOfThatMatch() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()
        // The id query parameter, 5001, is the match id expected on the details screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenromex://show_match/v2?id=5001"))
        val deepLink = Robolectric.buildActivity(DeeplinkActivity::class.java, link).create().get()
        val started = Shadows.shadowOf(deepLink).nextStartedActivity
        assertEquals(MatchInfoActivity::class.java.name, started.component?.className)

        val details = Robolectric.buildActivity(MatchInfoActivity::class.java, started).create().get()

        // The bundle carries the link's id, and the screen stays open after create.
        assertEquals(5001L, details.matchBundle.matchId)
        assertFalse(details.isFinishing)
    }
}
