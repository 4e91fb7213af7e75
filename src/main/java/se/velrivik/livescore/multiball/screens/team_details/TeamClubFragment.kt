/*
 * Shows a team's tables, fixtures and competitions cards, filled from data held by the hosting
 * TeamDetailsActivity, plus an ad bound through TeamAdBinding. Its Kodein container lazily extends
 * the parent fragment's container, or else that of the nearest KodeinAware context, and imports
 * the club module. Views are looked up in onCreateView, and injected dependencies are handed to
 * the cards in onViewCreated. setData then fills the cards and hides the spinner.
 */
package se.velrivik.livescore.multiball.screens.team_details

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.intercom.android.sdk.fcm.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.NotifiableListFragment
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.screens.team_details.view.CompetesInCard
import se.velrivik.livescore.multiball.screens.team_details.view.FixturesCard
import se.velrivik.livescore.multiball.screens.team_details.view.FixturesFeedItem
import se.velrivik.livescore.multiball.screens.team_details.view.TablesCard
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class TeamClubFragment : NotifiableListFragment(), KodeinAware {

    /**
     * Lazy, so parentFragment and context are read on first injection; with neither available,
     * nothing is extended.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parent = parentFragment
        val fragmentContext = context

        if (parent is KodeinAware) {
            extend(parent.kodein)
        } else if (fragmentContext != null) {
            // Walk up the context chain to the first KodeinAware context, else use the application context
            val fragment: Any = this@TeamClubFragment
            var current: Context? = fragmentContext
            // Skips the fragment itself and non-KodeinAware contexts by unwrapping
            // ContextWrappers; a context that is neither ends the walk with null.
            while (current != null && (current == fragment || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            // The application context is cast, so it must be KodeinAware or this throws
            // ClassCastException.
            val contextKodein = if (current != null) {
                (current as KodeinAware).kodein
            } else {
                (fragmentContext.applicationContext as KodeinAware).kodein
            }
            extend(contextKodein)
        }

        modules.forEach { importOnce(it) }
    }

    private val modules = arrayOf(teamDetailsClubModule())

    private val teamAdBinding: TeamAdBinding by instance()
    private val imageLoader: ImageLoader by instance()
    private val navigationIntentFactory: NavigationIntentFactory by instance()
    private val timeProvider: TimeProvider by instance()
    private val analyticsEngine: AnalyticsEngine by instance()

    private lateinit var loadingSpinner: View
    private lateinit var tablesCard: TablesCard
    private lateinit var competesInCard: CompetesInCard
    private lateinit var fixturesCard: FixturesCard

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_team_club, container, false)
        loadingSpinner = view.findViewById(R.id.loader)
        loadingSpinner.makeVisible()
        view.findViewById<View>(R.id.scroll_view).makeVisible()
        val parentCards = view.findViewById<ViewGroup>(R.id.cards)

        parentCards.apply {
            tablesCard = findViewById(R.id.tables_card)
            fixturesCard = findViewById(R.id.fixtures_card)
            competesInCard = findViewById(R.id.competes_in_card)
        }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added after ON_CREATE has passed; LifecycleRegistry replays that event to a new
        // observer, so the binding still starts.
        lifecycle.addObserver(teamAdBinding)

        // The cards come from the layout, so their dependencies are set by hand here.
        competesInCard.imageLoader = imageLoader
        competesInCard.navigationIntentFactory = navigationIntentFactory
        tablesCard.navigationIntentFactory = navigationIntentFactory

        fixturesCard.navigationIntentFactory = navigationIntentFactory
        tablesCard.analyticsEngine = analyticsEngine
        fixturesCard.timeProvider = timeProvider
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails if the host isn't
     * TeamDetailsActivity. A card is filled only when its source is present, so a later call with
     * partial data leaves the other cards unchanged.
     */
    override fun setData() {
        val teamDetailsActivity = requireActivity() as TeamDetailsActivity
        val table = teamDetailsActivity.tableFeedItems
        val tournaments = teamDetailsActivity.tournaments
        val nearestMatches = teamDetailsActivity.currentNearestMatches

        var hasData = false

        if (!table.isNullOrEmpty()) {
            tablesCard.setData(table.toList())
            hasData = true
        }

        if (nearestMatches != null) {
            // Fixtures still render without a table: a null table becomes an empty list.
            fixturesCard.setData(FixturesFeedItem(table.orEmpty(), nearestMatches))
            hasData = true
        }

        if (tournaments != null) {
            competesInCard.setData(ArrayList(tournaments))
            hasData = true
        }

        // The spinner stays visible when the table is null or empty and both other sources are
        // null.
        if (hasData) {
            loadingSpinner.makeGone()
        }
    }
}
