/*
 * Drives three tabs of the match details screen in Robolectric against the StubServer rule:
 * statistics, the league table and events. Each test opens a match through its deep link intent,
 * switches the details fragment's ViewPager to the wanted tab, and reads the texts of that tab's
 * page. Responses come back on background threads and reach the views only after the main looper
 * runs them, so each test polls with idleUntil before asserting. Only texts in views that are
 * currently shown count, so hidden views never satisfy a wait or an assertion.
 */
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
 * The other tabs of match details, opened as a match link opens them, against the server stand-in:
 * 5001 (Harbor City FC - Northwold United 3-0, played) and 5009 (Ironbridge Athletic - Harbor City FC,
 * not yet played; the two met in 5003). A tall screen, so that every row is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MatchInfoTabsStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Before building the activity, sets the migration setting through the app's Kodein container.
     * It then creates, starts and resumes the activity with the deep link intent, and idles once
     * so the first responses can reach the views.
     */
    private fun open(matchId: Long): MatchInfoActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.kodein.direct.instance<MigrationSettings>().setMultiballMigrationNotNeeded()
        val link = MatchDeepLink(matchId, Uri.parse("zenromex://show_match/v2?id=$matchId"))
        return Robolectric.buildActivity(MatchInfoActivity::class.java, MatchInfoActivity.deepLinkIntent(app, link, "test"))
            .setup().get().also { idle() }
    }

    // the app's requests run on its io threads; their results come back through the main looper
    private fun idle() = repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Checks the condition before each idle and polls at most 20 times. One idle sleeps 30 × 50 ms
     * = 1.5 s of real time, so the wait is bounded at about 30 s. If the condition never holds,
     * the function returns quietly and the test's own assertion reports what was shown.
     */
    private fun idleUntil(done: () -> Boolean) { repeat(20) { if (done()) return; idle() } }

    /**
     * Searches depth first. Each fragment of this manager is tested against the type, and a
     * fragment that doesn't match has its own child fragments searched. Returns the first match,
     * or null when there is none, so fragments nested at any depth are found.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    /**
     * Walks the view tree in child order and collects the text of each TextView, including
     * subclasses. A view that isn't shown, because it or an ancestor is hidden, contributes
     * nothing and neither does its subtree.
     */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Selects the tab as a tap on the tab strip does and returns its page. */
    private fun showTab(activity: MatchInfoActivity, tab: MatchInfo.MatchInfoTab): View {
        val details = activity.supportFragmentManager.find(MatchInfoFragment::class.java)!!
        val pager = details.requireView().findViewById<ViewPager>(R.id.pager)!!
        val tabs = pager.adapter as TabsAdapter
        // Picks the adapter position whose tab description equals the tab's name from string
        // resources. first throws NoSuchElementException when no tab carries that name.
        pager.currentItem = (0 until tabs.count).first { tabs.getTabDescription(it) == activity.getString(tab.nameResource) }
        idle()
        // The cast lets find take the tab's fragment class as Class<Fragment>. The page returned
        // is that fragment's root view after one idle.
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.find(tab.fragment as Class<Fragment>)!!.requireView()
    }

    @Test
    fun statisticsTabShowsThePlayedMatchStatisticsShotsSummedFromOnAndOffGoal() {
        val page = showTab(open(5001), MatchInfo.MatchInfoTab.STATISTICS)
        // Waits for the first row's title, since the rows arrive together with the match's
        // statistics.
        idleUntil { "Ball possession" in shown(page) }

        // each row: home value, title, away value; possession in percent; shots = on goal + off goal
        val rows = shown(page).filter { it.isNotEmpty() }.dropWhile { it != "56%" }
        // Rows come in triples: home value, title, away value. Shots of 9 and 6 against 6 and 4 on
        // goal mean 9 − 6 = 3 and 6 − 4 = 2 shots off goal. Empty texts were removed first, so
        // blank cells can't break the triples, and dropWhile drops every text above the first
        // "56%".
        assertEquals(listOf("56%", "Ball possession", "44%", "9", "Shots", "6", "6", "Shots on goal", "4",
            "3", "Corner kicks", "4", "16", "Free kicks", "18", "3", "Offsides", "3", "25", "Throw-ins", "25",
            "4", "Goalkeeper saves", "3"), rows)
    }

    @Test
    fun statisticsTabOfAMatchNotYetPlayedSaysItHasNone() {
        val page = showTab(open(5009), MatchInfo.MatchInfoTab.STATISTICS)
        // Any shown text ends the wait, because the empty-state message is itself what is checked.
        idleUntil { shown(page).isNotEmpty() }

        // Compares against the string resource rather than a literal. The failure message lists
        // everything that was shown.
        assertTrue(shown(page).toString(), RuntimeEnvironment.getApplication().getString(R.string.match_info_no_stats) in shown(page))
    }

    @Test
    fun tableTabShowsTheCompetitionTableWithBothTeamsOfTheMatch() {
        val page = showTab(open(5001), MatchInfo.MatchInfoTab.LIVE_TABLE)
        idleUntil { "Harbor City FC" in shown(page) }
        // Read once, after the wait, so both assertions see the same snapshot of the page.
        val texts = shown(page)

        assertTrue(texts.toString(), "Velrivia Premier League" in texts)
        // Keeps only texts that equal one of the four league team names, duplicates included. A
        // count of 4 together with both match teams checks the table's rows rather than other
        // labels.
        val teams = texts.filter { it in setOf("Harbor City FC", "Ironbridge Athletic", "Northwold United", "Saltmarsh Rovers") }
        assertEquals(4, teams.size)
        assertTrue(teams.toString(), "Harbor City FC" in teams && "Northwold United" in teams)
    }

    @Test
    fun eventsTabOfAComingMatchShowsTheTeamsEarlierMeeting() {
        val page = showTab(open(5009), MatchInfo.MatchInfoTab.EVENTS)
        // Looks only inside the previous-meetings container, so the team names in the match header
        // can't end the wait.
        idleUntil { "Harbor City FC" in shown(page.findViewById(R.id.previous_matches_container)) }

        // 5003, Harbor City FC - Ironbridge Athletic 3-2, under the card's title
        val meetings = shown(page.findViewById(R.id.previous_matches_container)).filter { it.isNotEmpty() }
        // The card's title must be the first non-empty text in the container, ahead of the
        // meeting's rows.
        assertEquals(meetings.toString(), "Previous meetings", meetings.first())
        // Checks that both names and the scores 3 and 2 are present, in any order.
        assertTrue(meetings.toString(), meetings.containsAll(listOf("Harbor City FC", "Ironbridge Athletic", "3", "2")))
    }
}
