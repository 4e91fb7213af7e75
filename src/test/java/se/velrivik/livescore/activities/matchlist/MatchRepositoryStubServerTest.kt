package se.velrivik.livescore.activities.matchlist

import android.provider.Settings
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus
import se.velrivik.livescore.misc.Util
import java.util.Date

/**
 * The older day lists' repository on a new install's database: a day's matches fetched from the legacy
 * API (/matches?date=..), stored, and read back through the calendar's sections with their scores.
 */
@RunWith(RobolectricTestRunner::class)
class MatchRepositoryStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Before
    fun runIoWorkInline() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aDayIsFetchedStoredAndReadBack() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The repository is one per process: an earlier test's holds that test's database.
        MatchRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val repository = MatchRepository.getInstance(app)
        // Noon two days ago: a day whose matches have all been played.
        val day = Date(Util.startOfDay(Date()).timeInMillis - 2 * 24 * 3600_000L + 12 * 3600_000L)
        assertTrue(repository.getMatchesForDate(day).blockingFirst().none { it.id > 0 })

        var outcome = ""
        repository.refreshMatchesForDate(day, object : MatchRepository.CompletionCallback {
            override fun onError() { outcome = "error" }
            override fun onComplete() { outcome = "complete" }
        })
        assertEquals("complete", outcome)

        val matches = repository.getMatchesForDate(day).blockingFirst().mapNotNull { it.match }.filter { it.id > 0 }
        assertTrue(matches.any { it.id == 5005L })
        assertTrue(matches.all { Util.isSameDay(it.kickoffAt, day) })
        // Played matches come with their scores (the texts "home:away" read into scores), the final one as the current one.
        assertTrue(matches.all { it.matchLiveStatus == MatchLiveStatus.ENDED && it.halftimeScore != null })
        assertTrue(matches.all { it.currentScore.homeTeamGoals == it.fulltimeScore.homeTeamGoals && it.currentScore.awayTeamGoals == it.fulltimeScore.awayTeamGoals })
    }
}
