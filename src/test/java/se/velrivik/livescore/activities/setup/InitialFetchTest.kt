package se.velrivik.livescore.activities.setup

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The first fetch of the app's base data (the World Cup setup starts it) on a new install stores the legacy
 * API's teams with their suit colours, tournaments, competitions, categories and countries, and is marked done.
 */
@RunWith(RobolectricTestRunner::class)
class InitialFetchTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theBaseDataIsStoredAndTheFetchMarkedDone() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        InitialFetch.loadingJob = null
        assertFalse(SettingsHelper.isInitialFetchDone(app.getSettings()))

        InitialFetch.fetchInitialData(app)
        val job = InitialFetch.loadingJob!!
        runBlocking { job.join() }

        assertFalse(job.isCancelled)
        assertTrue(SettingsHelper.isInitialFetchDone(app.getSettings()))
        val harbor = app.teamService.getTeamsByIds(listOf(101L)).single()
        assertEquals("Harbor City FC", harbor.name)
        assertEquals(0xFFC8141E.toInt(), harbor.mainColor)
        assertTrue(app.tournamentService.getTournament(10L) != null)
        assertTrue(app.uniqueTournamentService.getUniqueTournament(30L) != null)
    }
}
