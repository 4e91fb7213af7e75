package se.velrivik.livescore.screens.edit_screen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.BarsHost
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.GetItemsResult

/**
 * The edit screen of what is followed, as the calendar opens it (the container's
 * NavigationFragmentFactory), with the repository its own module joins, against the local server
 * stand-in: a search in the screen's mode lists the matching teams and competitions; following a
 * found team stores it (through the container's FollowInteractor) and the screen's followed list
 * then holds it. The host gives the fragment the bars it asks for and no Kodein of its own, so the
 * fragment extends the application's container.
 */
@RunWith(RobolectricTestRunner::class)
class EditScreenStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private lateinit var repository: EditRepository

    @Before
    fun openTheFollowedEditScreen() {
        val activity = Robolectric.buildActivity(BarsHost::class.java).setup().get()
        val edit = app.kodein.direct.instance<NavigationFragmentFactory>().fromCalendarToEdit() as EditFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, edit).commitNow()
        repository = edit.kodein.direct.instance()
    }

    private fun search(text: String) =
        repository.getSearchItems(text, SearchMode.TEAMS_AND_TOURNAMENTS.searchType).blockingFirst() as GetItemsResult.Success

    @Test
    fun aSearchListsTheMatchingTeamsAndCompetitions() {
        val found = search("Ost")

        assertEquals(listOf("Ostberg Ladies"), found.teams.map { it.name })
        assertEquals(listOf("Ostmark Women's League"), found.tournaments.map { it.name })
        assertTrue(found.players.isEmpty())
    }

    @Test
    fun followingAFoundTeamStoresItAndListsItAsFollowed() {
        val team = search("Ostberg").teams.single()

        repository.addFollowedTeam(team).blockingAwait()

        val stored = app.kodein.direct.instance<FollowedItemsDataSource>().observeFollowedTeams().blockingFirst()
        assertEquals(listOf(201L), (stored as GetFollowedItemsResult.Success).teams.map { it.id })
        val listed = repository.getFollowedItems().blockingFirst() as GetItemsResult.Success
        assertEquals(listOf("Ostberg Ladies"), listed.teams.map { it.name })
    }
}
