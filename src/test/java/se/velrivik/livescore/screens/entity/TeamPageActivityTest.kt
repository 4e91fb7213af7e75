package se.velrivik.livescore.screens.entity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.screens.deeplinking.DeeplinkActivity

/** A team link opens the team's entity page, which shows the team the server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class TeamPageActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun teamLinkOpensTheTeamPageWithTheTeam() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenromex://show_team/v2?id=101"))
        val started = Shadows.shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java, link).create().get())
            .nextStartedActivity
        assertEquals(EntityActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(EntityActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(texts(page.window.decorView).toString(), "Harbor City FC" in texts(page.window.decorView))
    }
}
