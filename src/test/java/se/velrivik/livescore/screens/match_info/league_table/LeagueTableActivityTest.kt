/*
 * Checks the league table at two levels. Screens are started as the app starts them and must show
 * the stub server's teams, and the full-table screen must keep one table fragment across a
 * recreate. The view model is driven by a fake interactor that records each emitRequest. It must
 * send its first request from its constructor even when stored tables answer at once. After that
 * it must request once per resume.
 */
package se.velrivik.livescore.screens.match_info.league_table

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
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
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableRequestInfo
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

/** A competition's table, opened as the app opens it, lists the standings the server stand-in computes. */
@RunWith(RobolectricTestRunner::class)
class LeagueTableActivityTest {

    /**
     * A class rule in a public static field, run once around all tests of the class.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun competitionTableListsItsTeams() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The intent comes from the container's NavigationIntentFactory, so the activity gets its
        // extras as that factory builds them.
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leagueTable(app, 10L)

        val table = Robolectric.buildActivity(LeagueTableActivity::class.java, intent).setup().get()

        val teams = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // The test waits until all four names are shown. Each name is then asserted on its own,
        // with the shown texts as the message.
        val shown = table.textsOnceShown { it.containsAll(teams) }
        for (team in teams) {
            assertTrue(shown.toString(), team in shown)
        }
    }

    /** The table's first request goes out even when the stored tables (none) answer before the view model is made. */
    @Test
    fun firstRequestIsSentWhenTheStoredTablesAnswerAtOnce() {
        val sent = mutableListOf<LeagueTableRequestInfo>()
        // observeLeagueTables answers with an empty list as soon as it is subscribed, which can
        // happen before the constructor returns. The never() streams keep the refresh path silent.
        val interactor = object : LeagueTableInteractor {
            override fun getIntervalRefresherStream(updateIntervalSeconds: Int) = Observable.never<Long>()
            override fun observeUpdatesInterval() = Observable.never<Int>()
            override fun emitRequest(leagueTableRequestInfo: LeagueTableRequestInfo) { sent += leagueTableRequestInfo }
            override fun observeLeagueTables(requestInfo: LeagueTableRequestInfo) = Observable.just(emptyList<LeagueTable>())
            override fun subscribeForNetworkRequests() = Disposables.empty()
        }
        val request = LeagueTableRequestInfo(10L, TableOf.TOURNAMENT)

        // Construction alone must send the request; no lifecycle event is fed.
        LeagueTableViewModelImpl(request, LongArray(0), interactor, TableViewMode.FULL_STATISTICS)

        // Exactly one request, equal to the one the view model was built with.
        assertEquals(listOf(request), sent)
    }

    /** The periodic table refresh stops while the screen is paused and starts again each time it resumes. */
    @Test
    fun intervalRefreshStartsAgainOnEachResume() {
        val sent = mutableListOf<LeagueTableRequestInfo>()
        val interactor = object : LeagueTableInteractor {
            // One tick at once and an interval of 30, so each start of the refresh sends exactly
            // one request.
            override fun getIntervalRefresherStream(updateIntervalSeconds: Int) = Observable.just(0L)
            override fun observeUpdatesInterval() = Observable.just(30)
            override fun emitRequest(leagueTableRequestInfo: LeagueTableRequestInfo) { sent += leagueTableRequestInfo }
            override fun observeLeagueTables(requestInfo: LeagueTableRequestInfo) = Observable.never<List<LeagueTable>>()
            override fun subscribeForNetworkRequests() = Disposables.empty()
        }
        val request = LeagueTableRequestInfo(10L, TableOf.TOURNAMENT)
        val viewModel = LeagueTableViewModelImpl(request, LongArray(0), interactor, TableViewMode.FULL_STATISTICS)
        // Drops the constructor's request, so only lifecycle-driven requests are counted.
        sent.clear()

        // Create, start, resume, pause, resume: two requests are expected, one per resume. Create
        // and start add none, and the pause must stop the first refresh so that it does not send
        // again.
        for (event in listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_RESUME)) {
            viewModel.lifecycleStream.accept(event)
        }

        assertEquals(listOf(request, request), sent)
    }

    /** The full table, as the table's router opens it, shows its teams, and once recreated it holds one table. */
    @Test
    fun fullTableHoldsOneTableAfterRecreation() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // setup() runs the activity to visible. recreate() then destroys it and builds a new
        // instance from its saved state, as a configuration change would.
        val controller = Robolectric.buildActivity(LeagueTableFullActivity::class.java, LeagueTableFullActivity.intent(app, 10L, TableOf.TOURNAMENT)).setup()

        controller.recreate()

        val screen = controller.get()
        // Only LeagueTableFullFragment instances are counted. A restored fragment next to a newly
        // added one would make two.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is LeagueTableFullFragment })
        assertTrue("Harbor City FC" in screen.textsOnceShown { "Harbor City FC" in it })
    }
}
