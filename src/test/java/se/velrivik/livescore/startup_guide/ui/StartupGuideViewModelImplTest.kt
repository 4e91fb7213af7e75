/*
 * Drives StartupGuideViewModelImpl only through its userActions relay and reads the outcome from
 * its observables and from a hand-written repository that records what each save was handed. Every
 * scheduler runs work at once on the calling thread except io, a TestScheduler, so work the view
 * model puts on io waits until a test calls io.triggerActions(). The four tests cover a full
 * selection, a failing tournament lookup, a finish while offline and a failing completion step.
 */
package se.velrivik.livescore.startup_guide.ui

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.data.model.StartupSelectionState
import se.velrivik.livescore.startup_guide.data.model.StartupState
import se.velrivik.livescore.startup_guide.data.repository.StartupRepository

/**
 * The startup guide's flow: choosing the home team moves to the next step, and finishing saves the
 * selection and ends the guide.
 */
class StartupGuideViewModelImplTest {

    /**
     * One empty image and one region are shared by every team and tournament built here; only ids
     * and names differ.
     */
    private val image = Image(null, null, null)
    private val region = Region(1, "Sweden", image, image)

    private fun team(id: Long, name: String) =
        ConfigTeam(Team(id, name, Sex.MALE, null, false, emptyList(), region, image, image, null), isFavorite = false)

    private fun tournament(id: Long) =
        Tournament(id, "League $id", image, 0, 0, region, Sex.MALE, null, null, null)

    /**
     * Keeps the last team or list each save was handed in public fields for the assertions. The
     * constructor arguments let a test choose whether the tournament lookup and the completion
     * step succeed or fail; all read-side calls answer with empty lists.
     */
    private class Repository(
        val tournamentsForTeams: Single<List<Tournament>>,
        val completeGuide: Completable = Completable.complete()
    ) : StartupRepository {
        var favorite: ConfigTeam? = null
        var followed: List<ConfigTeam> = emptyList()
        var tournaments: List<Tournament> = emptyList()
        var notified: List<ConfigTeam> = emptyList()
        var completed = false
        // Collects every id passed to getTournamentById, so a test can see which fallback was
        // requested and how often.
        val tournamentsAsked = mutableListOf<Long>()

        override fun emitPopularTeamsRequest() = Unit
        override fun getTeamSearchResults(query: String): Observable<List<ConfigTeam>> = Observable.just(emptyList())
        override fun getFollowedTeams(): Observable<List<ConfigTeam>> = Observable.just(emptyList())
        override fun addFollowedTeam(team: ConfigTeam): Observable<List<ConfigTeam>> = Observable.just(emptyList())
        override fun removeFollowedTeam(team: ConfigTeam): Observable<List<ConfigTeam>> = Observable.just(emptyList())
        override fun observePopularTeams(): Observable<List<ConfigTeam>> = Observable.just(emptyList())
        override fun saveFollowedTeams(teams: List<ConfigTeam>) = Completable.fromAction { followed = teams }
        override fun getTournamentsForTeams(teams: List<ConfigTeam>) = tournamentsForTeams
        // Answers with one tournament named "Fallback" carrying the asked id, so the id that ends
        // up among the saved tournaments shows the fallback path was taken.
        override fun getTournamentById(ids: Long): Single<List<Tournament>> =
            Single.fromCallable { tournamentsAsked += ids; listOf(Tournament(ids, "Fallback", Image(null, null, null), 0, 0, Region(1, "", Image(null, null, null), Image(null, null, null)), null, null, null, null)) }
        override fun saveFollowedTournaments(tournaments: List<Tournament>) = Completable.fromAction { this.tournaments = tournaments }
        override fun saveInitialDefaultNotificationCategories(categories: List<NotificationCategory>) = Completable.complete()
        override fun saveDefaultNotificationsForTeams(teams: List<ConfigTeam>) = Completable.fromAction { notified = teams }
        override fun saveFavoriteTeam(team: ConfigTeam) = Completable.fromAction { favorite = team }
        // doOnComplete runs only on success, so with an error Completable completed stays false.
        override fun setStartupGuideCompleted() = completeGuide.doOnComplete { completed = true }
    }

    // The saves run on io, as in the app, so a chain restarted before they run replaces the first.
    private val io = TestScheduler()

    /**
     * All but io are trampoline, so anything the view model schedules on them has finished by the
     * time accept returns.
     */
    private val schedulers = object : SchedulersFactory {
        override fun io(): Scheduler = io
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun trampoline(): Scheduler = Schedulers.trampoline()
        override fun newThread(): Scheduler = Schedulers.trampoline()
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun commonPool(): Scheduler = Schedulers.trampoline()
        override fun test(): Scheduler = Schedulers.trampoline()
        override fun from(executor: Executor): Scheduler = Schedulers.trampoline()
    }

    /**
     * Both methods report the same fixed value, so the view model sees the same connectivity
     * whether it asks once or observes.
     */
    private class Network(val connected: Boolean) : NetworkConnectivityDataSource {
        override fun isNetworkConnected() = connected
        override fun observeIsNetworkConnected(): Observable<Boolean> = Observable.just(connected)
    }

    private val analytics = object : AnalyticsEngine {
        override fun track(event: Event) = Unit
    }

    /**
     * Only the repository and connectivity vary between tests; the other arguments are an empty
     * list and a StartupSelectionState built from null and an empty map.
     */
    private fun viewModel(repository: Repository, connected: Boolean = true) = StartupGuideViewModelImpl(
        schedulers, repository, analytics, emptyList(), StartupSelectionState(null, emptyMap()), Network(connected)
    )

    @Test
    fun homeTeamAdvancesAndFinishSavesTheSelectionAndEndsTheGuide() {
        val repository = Repository(Single.just(listOf(tournament(7))))
        val viewModel = viewModel(repository)
        val states = viewModel.observeLoadingState().test()
        val finished = viewModel.observeStartupGuideFinished().test()
        val home = team(1, "Home FC")
        val other = team(2, "Other FC")

        viewModel.userActions.accept(StartupGuideAction.SetHomeTeam(home))
        // single() throws unless exactly one loading state was emitted, so this also checks that
        // SetHomeTeam produced nothing besides the navigation to R.id.b.
        assertEquals(R.id.b, (states.values().single() as StartupState.NavigationState).navigationId)

        viewModel.userActions.accept(StartupGuideAction.AddFollowedTeam(other))
        viewModel.userActions.accept(StartupGuideAction.ToggleNotifications(other))
        viewModel.userActions.accept(StartupGuideAction.Finish)
        // Runs the queued io work; the checks below read what the repository recorded once it ran.
        io.triggerActions()

        finished.assertValueCount(1)
        assertEquals(home, repository.favorite)
        // The home team comes first, then the added team, giving ids 1 and 2; the tournaments are
        // the stub lookup's list, giving 7.
        assertEquals(listOf(1L, 2L), repository.followed.map { it.team.id })
        assertEquals(listOf(7L), repository.tournaments.map { it.id })
        // Only teams with notifications switched on get the default notifications.
        assertEquals(listOf(1L), repository.notified.map { it.team.id })
        assertTrue(repository.completed)
    }

    @Test
    fun failingTournamentLookupFallsBackToTheDefaultTournament() {
        // The lookup fails instead of returning a list, so Finish must take another path to its
        // tournaments.
        val repository = Repository(Single.error(RuntimeException("offline")))
        val viewModel = viewModel(repository)
        val finished = viewModel.observeStartupGuideFinished().test()

        viewModel.userActions.accept(StartupGuideAction.AddFollowedTeam(team(3, "Third FC")))
        viewModel.userActions.accept(StartupGuideAction.Finish)
        io.triggerActions()

        // After the failed lookup the view model asked getTournamentById once, for 429, and saved
        // exactly what it returned; the guide still finished.
        assertEquals(listOf(429L), repository.tournamentsAsked)
        assertEquals(listOf(429L), repository.tournaments.map { it.id })
        finished.assertValueCount(1)
    }

    @Test
    fun finishWithoutNetworkKeepsTheGuideOpen() {
        val repository = Repository(Single.just(emptyList()))
        val viewModel = viewModel(repository, connected = false)
        val finished = viewModel.observeStartupGuideFinished().test()

        viewModel.userActions.accept(StartupGuideAction.Finish)
        io.triggerActions()

        finished.assertNoValues()
        // With no network Finish emits nothing and setStartupGuideCompleted never completes.
        assertTrue(!repository.completed)
    }

    @Test
    fun failingToMarkTheGuideCompletedDoesNotEndIt() {
        // Everything else succeeds; only the completion step fails.
        val repository = Repository(Single.just(emptyList()), Completable.error(IllegalStateException("disk full")))
        val viewModel = viewModel(repository)
        val finished = viewModel.observeStartupGuideFinished().test()

        viewModel.userActions.accept(StartupGuideAction.Finish)
        io.triggerActions()

        // An error from the completion step keeps the finished stream silent, so the guide is not
        // ended.
        finished.assertNoValues()
    }
}
