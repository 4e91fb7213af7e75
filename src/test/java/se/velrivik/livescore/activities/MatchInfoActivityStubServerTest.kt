package se.velrivik.livescore.activities

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.adapters.TabsAdapter
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import java.time.Duration

/**
 * Match details of a played match of the server stand-in (5001: Harbor City FC - Northwold United
 * 3-0), opened as a match link opens them: the events tab shows the match's events, the lineup tab
 * both teams' lineups. A tall screen, so that every row is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MatchInfoActivityStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun open(): MatchInfoActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.kodein.direct.instance<MigrationSettings>().setMultiballMigrationNotNeeded()
        val intent = MatchInfoActivity.deepLinkIntent(app, MatchDeepLink(5001, Uri.parse("zenromex://show_match/v2?id=5001")), "test")
        return Robolectric.buildActivity(MatchInfoActivity::class.java, intent).setup().get().also { idle() }
    }

    // the app's requests run on its io threads; their results come back through the main looper
    private fun idle() = repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun idleUntil(done: () -> Boolean) { repeat(20) { if (done()) return; idle() } }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun shown(view: View, id: Int = View.NO_ID): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> if (id == View.NO_ID || view.id == id) listOf(view.text.toString()) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** Selects the tab as a tap on the tab strip does and returns its page. */
    private fun showTab(activity: MatchInfoActivity, tab: MatchInfo.MatchInfoTab): View {
        val details = activity.supportFragmentManager.find(MatchInfoFragment::class.java)!!
        val pager = details.requireView().findViewById<ViewPager>(R.id.pager)!!
        val tabs = pager.adapter as TabsAdapter
        pager.currentItem = (0 until tabs.count).first { tabs.getTabDescription(it) == activity.getString(tab.nameResource) }
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.find(tab.fragment as Class<Fragment>)!!.requireView()
    }

    @Test
    fun eventsTabShowsTheMatchEventsLatestFirstWithTheScoreAtEachGoal() {
        val page = showTab(open(), MatchInfo.MatchInfoTab.EVENTS)
        idleUntil { shown(page, R.id.live_feed_row_item_minute).isNotEmpty() }

        // goals 5' (header), 13' and 50' (penalties); substitutions 61'-66'; a yellow card 74'
        assertEquals(listOf("74", "66", "64", "62", "61", "50", "13", "5"), shown(page, R.id.live_feed_row_item_minute))
        val texts = shown(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lars Kron", "Yellow card", "Emil Brink", "Aldo Ahl", "Tor Ahl", "Header")))
        assertEquals(listOf("3-0", "2-0", "1-0"), texts.filter { it.matches(Regex("\\d-\\d")) })
    }

    @Test
    fun lineupTabShowsBothTeamsStartersAndSubstitutes() {
        val page = showTab(open(), MatchInfo.MatchInfoTab.LINEUP)
        idleUntil { "Harbor City FC" in shown(page) }
        val texts = shown(page)

        // the pitch: each team's name over its eleven, captains marked; then each team's substitutes
        assertTrue(texts.toString(), texts.containsAll(listOf("Harbor City FC", "Northwold United", "Cas Eke", "Milo Vik",
            "Bram Falk (Captain)", "Sven Quist (Captain)", "19. Aldo Ahl", "14. Zeno Strand")))
        assertEquals(2, texts.count { it == RuntimeEnvironment.getApplication().getString(R.string.category_substitutes) })
    }
}
