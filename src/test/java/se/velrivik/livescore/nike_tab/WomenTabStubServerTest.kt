package se.velrivik.livescore.nike_tab

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.composedTextsOnceShown
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.screens.deeplinking.DeeplinkActivity
import se.velrivik.livescore.screens.navigation.NavigationActivity

/**
 * The women's tab as its link opens it (zenromex://views/womens_football_tab: the link screen opens
 * the navigation screen on the tab) shows the cards the server stand-in's storage publishes, newest
 * first, without the one of a later day: the match card with the match's teams as loaded by id, the
 * league table card with its teams and the lineup card with its players.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class WomenTabStubServerTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun theTabsLinkOpensItWithTheServersCards() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()
        val link = Robolectric.buildActivity(
            DeeplinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zenromex://views/womens_football_tab"))
        ).create().get()
        val started = shadowOf(link).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, started).setup().get()
        val tab = (activity as FragmentActivity).supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(tab is NikeTabFragment)

        val texts = activity.composedTextsOnceShown {
            "Kaltsee SC" in it && "Ylva Strand" in it && it.any { text -> text.startsWith("1. ") }
        }
        val titles = listOf("Match of the day", "Ostmark Women's League table", "Ostberg Ladies' starting eleven")
        assertEquals(texts.toString(), titles, texts.filter { it in titles })
        assertFalse(texts.toString(), "Next round's opener" in texts)
        // the match card's row, its teams loaded by the match's id
        assertTrue(texts.toString(), "Kaltsee SC" in texts && "Ostberg Ladies" in texts)
        // the table's teams and the lineup's players, each loaded by its id
        assertTrue(texts.toString(), "Rheinau Women" in texts && "Ylva Strand" in texts)
    }
}
