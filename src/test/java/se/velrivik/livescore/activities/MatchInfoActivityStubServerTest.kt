package se.velrivik.livescore.activities

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings

/** Match details of a played match of the server stand-in (opened as a match link opens them) show its events and its lineups. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
class MatchInfoActivityStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun open(): MatchInfoActivity {
        (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct.instance<MigrationSettings>()
            .setMultiballMigrationNotNeeded()
        val app = RuntimeEnvironment.getApplication()
        val intent = MatchInfoActivity.deepLinkIntent(app, MatchDeepLink(5001, Uri.parse("zenromex://show_match/v2?id=5001")), "test")
        return Robolectric.buildActivity(MatchInfoActivity::class.java, intent).setup().get()
    }

    private fun idle() {
        repeat(30) { Thread.sleep(50); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }

    private fun details(activity: MatchInfoActivity): MatchInfoFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<MatchInfoFragment>().single()

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showTab(activity: MatchInfoActivity, tab: MatchInfo.MatchInfoTab): View {
        val fragment = details(activity)
        val pager = fragment.requireView().findViewById<androidx.viewpager.widget.ViewPager>(se.velrivik.livescore.R.id.pager)!!
        val title = activity.getString(tab.nameResource)
        val tabs = pager.adapter as se.velrivik.livescore.adapters.TabsAdapter
        pager.currentItem = (0 until tabs.count).first { tabs.getTabDescription(it) == title }
        idle()
        println("FEEDS: " + fragment.liveFeedItems.size)
        fragment.refreshTabs(); idle()
        val v = activity.supportFragmentManager.find(tab.fragment as Class<Fragment>)!!.requireView()
        fun dump(x: View, d: String) { println(d + x.javaClass.simpleName + " " + x.visibility + " " + x.width + "x" + x.height + (if (x is androidx.recyclerview.widget.RecyclerView) " items=" + x.adapter?.itemCount else "") + (if (x is TextView) " '" + x.text + "'" else "")); if (x is ViewGroup && d.length < 20) for (i in 0 until x.childCount) dump(x.getChildAt(i), d + "  ") }
        dump(v, "")
        return v
    }

    @Test
    fun eventsTabShowsTheMatchEvents() {
        val activity = open()
        idle()
        val shown = texts(showTab(activity, MatchInfo.MatchInfoTab.EVENTS))
        println("EVENTS: $shown")
        assertTrue(shown.toString(), shown.any { it.contains("Penalty", ignoreCase = true) })
    }

    @Test
    fun lineupTabShowsBothTeamsLineups() {
        val activity = open()
        idle()
        val shown = texts(showTab(activity, MatchInfo.MatchInfoTab.LINEUP))
        println("LINEUP: $shown")
        assertTrue(shown.toString(), shown.size > 11)
    }
}
