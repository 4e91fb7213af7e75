/*
 * Runs the search repository against a StubServer that the class rule starts once for both tests.
 * Each test first swaps in a new repository through freshSearchRepository, so recent searches and
 * results from the other test are not carried over. It then takes the results LiveData and starts
 * a search. It polls that LiveData, sleeping and advancing Robolectric's main looper, until a
 * value arrives or ten seconds pass. The first test also fills the recent searches with eight
 * picks plus one repeated pick and checks the order that is kept.
 */
package se.velrivik.livescore.activities.search

import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.adapters.SearchResult
import se.velrivik.livescore.legacy.api.model.entities.Player
import se.velrivik.livescore.misc.SingletonHolder
import se.velrivik.livescore.remote.requests.SearchResponse
import se.velrivik.livescore.utils.tracking.TrackedView
import java.time.Duration

/**
 * The older search screen's repository: a players search (POST /search/players) answered with the
 * players whose names match, each hit carrying a player object; the recent searches keep the seven
 * newest, a repeated pick moved to the front.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playersAreFoundAndRecentSearchesKeepTheNewestSeven() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The repository is replaced before any call on it, so the LiveData read next belongs to
        // this test's instance.
        val repository = freshSearchRepository(app)
        // The LiveData is taken before the search starts so that the update below fills this same
        // object; the !! fails the test at once if the repository gives none.
        val results = repository.getSearchResults(TrackedView.SEARCH)!!
        repository.searchMode = SearchRepository.SearchMode.PLAYERS
        // The server must answer "Eke" with a player whose id is 1001 and whose team id is 101;
        // the assertions below depend on those numbers.
        repository.updateSearchResults("Eke", TrackedView.SEARCH, false, true)
        // The sleep gives the request's background thread time to run, and idleFor lets the main
        // looper deliver the posted value. If ten seconds pass with no value, results.value stays
        // null and the !! two lines down throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // single() fails unless exactly one section came back, which is what a players-only search
        // is expected to give.
        val section = results.value!!.sections!!.single()
        assertEquals(SearchResponse.Section.SectionType.PLAYERS, section.type)
        // filterIsInstance skips any hit whose idObject is not a Player; first throws if no player
        // with id 1001 is among the hits.
        val player = section.getAllResults().map { it.idObject }.filterIsInstance<Player>().first { it.id == 1001L }
        assertEquals(101L, player.teamId)

        val recent = repository.getRecentSearchResults()!!
        // Eight player picks with ids 1 to 8, one more than the seven that are kept.
        val picks = (1L..8L).map { id -> SearchResult().apply { type = SearchResult.SearchResultType.PLAYER; objectId = id; name = "p$id" } }
        picks.forEach { repository.addRecentSearch(it) }
        // Id 5 is added again, and it is expected to move to the front instead of appearing twice.
        repository.addRecentSearch(picks[4])
        // The loop samples up to 500 times, 10 ms apart, for about five seconds. It skips
        // intermediate states until the list has seven entries headed by id 5. If that never
        // happens, first throws NoSuchElementException.
        val stored = (0 until 500).asSequence().map {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            recent.value
        }.first { it != null && it.size == 7 && it.first().objectId == 5L }
        // Worked order: adding ids 1 to 8 newest-first gives 8,7,6,5,4,3,2, because id 1 drops out
        // when the eighth pick arrives. Re-adding 5 moves it to the front, which gives
        // 5,8,7,6,4,3,2.
        assertEquals(listOf(5L, 8L, 7L, 6L, 4L, 3L, 2L), stored!!.map { it.objectId })
        assertTrue(stored.none { it.objectId == 1L })
    }

    @Test
    fun aLocalSearchListsTheStoredTeamsItFinds() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Teams are stored before the search, because the local search only finds what is already
        // stored; team 101 must be among the stored teams.
        app.teamService.fetchAndStoreTeams()
        val repository = freshSearchRepository(app)
        val results = repository.getSearchResults(TrackedView.SEARCH)!!
        // Forced local search, as without a network.
        repository.updateSearchResults("Harbor", TrackedView.SEARCH, true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (results.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // A local search may return other sections too, so the TEAMS section is picked by its type
        // instead of with single().
        val teams = results.value!!.sections!!.first { it.type == SearchResponse.Section.SectionType.TEAMS }
        assertTrue(teams.getAllResults().any { it.idObject?.id == 101L })
    }
}

/** The search repository new, as a new process has it (one per process, it keeps only what its application's database holds). */
internal fun freshSearchRepository(app: ForzaApplication): SearchRepository {
    // The constructor is not public, so reflection is used to build an instance with the
    // application.
    val made = SearchRepository::class.java.getDeclaredConstructor(ForzaApplication::class.java).apply { isAccessible = true }
    // The new instance is written into the field that SingletonHolder caches for the
    // SearchRepository companion, so getInstance stops returning the instance an earlier test
    // created.
    SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(SearchRepository, made.newInstance(app))
    // The instance is returned through getInstance, so the test holds the same object the app code
    // would be given.
    return SearchRepository.getInstance(app)
}
