/*
 * Drives SearchAdViewImpl with ad states and checks both its rows and the events it emits. The
 * view draws into a LinearLayout that sits in the activity's content. Its router is an
 * EditRouterImpl over the activity and the application's Kodein container. Clicks on ad rows are
 * collected from searchItemClicks. In turn, the test shows an ad listing one team and one empty
 * entry, taps the team row, and then hands in no ad.
 */
package se.velrivik.livescore.activities.search

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.screens.edit_screen.EditRouterImpl
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

/**
 * The search screen's ad row: an available ad shows its title and one row per entity it lists (an
 * unresolved one none); a tapped row opens that team's page and reports the ad; no ad hides the row.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAdViewImplTest {

    @Test
    fun anAdsTeamRowOpensTheTeamAndReportsTheAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val app = activity.application as ForzaApplication
        // The container is placed inside a FrameLayout set as the activity's content, so its rows
        // are attached to the activity's window.
        val container = LinearLayout(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }
        val router = EditRouterImpl(activity, app.kodein.direct.instance(), "search", activity.supportFragmentManager)
        val view = SearchAdViewImpl(container, router)
        // Every ad that a row click reports is collected here, in order.
        val clicked = mutableListOf<ForzaAdContract>()
        view.searchItemClicks.subscribe { clicked += it }
        val image = Image(null, null, null)
        val team = Team(7, "Malmö FF", Sex.MALE, null, false, emptyList(), Region(1, "Sweden", image, image), image, image, null)
        // Of the ad's fields, only sectionTitle is read by the assertions. The others are filled
        // with placeholders.
        val ad = ForzaAd.WebViewAd.SearchAd(
            EpochTimeMillis(1L), "ad", "advertiser", false, body = "", windowStyle = "", webViewUrl = "",
            adSystemTracker = NoOpAdTracker, clickThroughUrl = "", toolbarStyle = "", contextualEntity = null,
            sectionTitle = "Sponsored", sectionImage = null, itemsJsonMonorail = "", itemsJsonMultiball = ""
        )

        // Two children: the title row and the team's row. Searchable.Empty adds no row.
        view.consumeAdResult(SearchAdState.AdAvailable(ad, listOf(Searchable.Team(team), Searchable.Empty)))
        assertEquals(2, container.childCount)
        assertEquals("Sponsored", container.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Malmö FF", container.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())

        // Tapping the team row reports the ad exactly once and starts an activity. The activity is
        // read off the shadow queue.
        container.getChildAt(1).performClick()
        assertEquals(listOf<ForzaAdContract>(ad), clicked)
        assertNotNull(shadowOf(activity).nextStartedActivity)

        // With no ad, every row is removed and the container is hidden.
        view.consumeAdResult(SearchAdState.NoAd)
        assertEquals(0, container.childCount)
        assertEquals(android.view.View.GONE, container.visibility)
    }
}
