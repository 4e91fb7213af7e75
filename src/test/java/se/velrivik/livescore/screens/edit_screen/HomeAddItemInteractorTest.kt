/*
 * Tests HomeAddItemInteractor with a hand-made EditRepository that keeps home teams in a list, and
 * with an AnalyticsEngine that records every tracked event. The repository implements only adding
 * a home team and reading the home items. Each of its other calls throws, so the test fails if the
 * add path touches any of them. The interactor starts from a search state whose result holds one
 * found team. Its first emitted state must show the stored home teams with the search left.
 */
package se.velrivik.livescore.screens.edit_screen

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.amazon.HomeTeamAddedEvent
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItemContent
import se.velrivik.livescore.screens.edit_screen.interactors.home.HomeAddItemInteractor
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.InsertItemsResult

/** Adding a searched team to Home stores it and leaves search with the stored home teams. */
class HomeAddItemInteractorTest {

    /**
     * One Image is reused wherever the Team and Region constructors take one.
     */
    private val image = Image(null, null, null)
    /**
     * Only the id and name vary between teams made here. Every other constructor argument is
     * fixed.
     */
    private fun team(id: Long, name: String) =
        Team(id, name, Sex.MALE, null, false, emptyList(), Region(1, "Sweden", image, image), image, image, null)

    /**
     * stored is public so the test can read what addHomeTeam put there.
     */
    private class HomeTeams(val stored: MutableList<Team>) : EditRepository {
        // fromAction defers the add until the Completable is subscribed, so nothing is stored
        // unless the interactor subscribes to it.
        override fun addHomeTeam(team: Team): Completable = Completable.fromAction { stored.add(team) }
        // fromCallable reads the list at subscription and toList copies it, so the result holds
        // the teams stored up to then, in insertion order.
        override fun getHomeItems(): Observable<GetItemsResult> = Observable.fromCallable {
            GetItemsResult.Success(Searchable.Empty, stored.toList(), emptyList(), emptyList(), emptyList())
        }
        // These expression bodies throw as soon as the method is called, before any Rx type is
        // returned.
        override fun getRecentSearchItems(): Single<GetItemsResult> = throw UnsupportedOperationException()
        override fun getSearchItems(query: String, scope: String): Observable<GetItemsResult> = throw UnsupportedOperationException()
        override fun setRecentSearchItems(searchableItems: List<Searchable>): Completable = throw UnsupportedOperationException()
        override fun getFollowedItems(): Observable<GetItemsResult> = throw UnsupportedOperationException()
        override fun removeFollowedTeam(teamId: Long): Completable = throw UnsupportedOperationException()
        override fun addFollowedTeam(team: Team): Completable = throw UnsupportedOperationException()
        override fun removeFollowedTournament(tournamentId: Long): Completable = throw UnsupportedOperationException()
        override fun addFollowedTournament(tournament: Tournament): Completable = throw UnsupportedOperationException()
        override fun removeHomeTeam(teamId: Long): Completable = throw UnsupportedOperationException()
        override fun clearRecentSearchItems(): Completable = throw UnsupportedOperationException()
        override fun updateHomeTeamsPriority(ids: List<Long>): Observable<InsertItemsResult> = throw UnsupportedOperationException()
        override fun updateFollowedTournamentsPriority(ids: List<Long>): Observable<InsertItemsResult> = throw UnsupportedOperationException()
    }

    @Test
    fun addingASearchedTeamStoresItAndShowsTheStoredHomeTeams() {
        // home is already stored; found appears only in the search results and is the team being
        // added.
        val home = team(1, "Malmö FF")
        val found = team(2, "IFK Göteborg")
        val repository = HomeTeams(mutableListOf(home))
        val events = mutableListOf<Event>()
        val analytics = object : AnalyticsEngine {
            override fun track(event: Event) { events.add(event) }
        }
        // A search state in TEAMS mode with a non-empty query, holding found among its team
        // results, so the empty searchRequest asserted below shows the interactor left search.
        val searching = EditState.Content.SearchResult(false, "göteborg", listOf(home), emptyList(), Searchable.Empty,
            listOf(found), emptyList(), emptyList(), SearchMode.TEAMS, emptyList(), null, emptyList())
        val content = SearchItemContent.Team(found.id, "", found.name, "Sweden", found)

        // blockingFirst subscribes and waits for the first state, and that subscription is what
        // runs the repository's add.
        val state = HomeAddItemInteractor(repository, analytics)
            .add(searching, EditAction.AddItem(SearchItem.Content.Item(content)))
            .blockingFirst()

        // Insertion order is kept: the team already at home comes first, then the added one.
        assertEquals(listOf(home, found), repository.stored)
        // A cast used as a statement: it fails with ClassCastException unless the result is the
        // followed items state. If it passes, state is smart-cast for the lines below.
        state as EditState.Content.FollowedItems
        assertEquals(listOf(home, found), state.teams)
        assertEquals("", state.searchRequest)
        // single() also fails when more than one event was tracked, so exactly one
        // HomeTeamAddedEvent is expected.
        assertTrue(events.single() is HomeTeamAddedEvent)
    }
}
