package se.velrivik.livescore.activities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The older loading screen stores the legacy API's base data step by step, marks the base data fetched
 * and, on a new install, opens the setup guide.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theBaseDataIsStoredThenTheSetupGuideOpens() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val screen = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // The screen finishing marks the end of loading, and the fetch runs elsewhere, so the loop
        // drains the main looper every 20 ms and fails after 20 s.
        while (!screen.isFinishing) {
            check(System.currentTimeMillis() < deadline) { "The base data did not load" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(StartupGuideLoadingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(SettingsHelper.isInitialFetchDone(app.getSettings()))
        val harbor = app.teamService.getTeamsByIds(listOf(101L)).single()
        // The stored color is compared as a signed Int, so the unsigned ARGB literal is converted
        // with toInt() first.
        assertEquals(0xFFC8141E.toInt(), harbor.mainColor)
        assertTrue(app.uniqueTournamentService.getUniqueTournament(30L) != null)
    }
}
