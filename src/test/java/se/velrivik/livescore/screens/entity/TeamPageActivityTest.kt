/*
 * Follows a team deep link through DeeplinkActivity to the intent that activity starts. It then
 * launches EntityActivity with that same intent and waits until the team's name is shown, against
 * the class's StubServer.
 */
package se.velrivik.livescore.screens.entity

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.screens.deeplinking.DeeplinkActivity

/** A team link opens the team's entity page, which shows the team the server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class TeamPageActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Migration settings are changed before DeeplinkActivity is built, so they are in place when
     * the link is handled.
     */
    @Test
    fun teamLinkOpensTheTeamPageWithTheTeam() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenromex://show_team/v2?id=101"))
        // Only create() is run on DeeplinkActivity: the assertions on its started intent show that
        // the link is handled during creation.
        val started = Shadows.shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java, link).create().get())
            .nextStartedActivity
        assertEquals(EntityActivity::class.java.name, started.component?.className)

        // The started intent is passed on unchanged, so the page gets exactly the extras the deep
        // link handler put in it.
        val page = Robolectric.buildActivity(EntityActivity::class.java, started).setup().get()

        val shown = page.textsOnceShown { "Harbor City FC" in it }
        assertTrue(shown.toString(), "Harbor City FC" in shown)
    }
}
