/*
 * Loads the app's reference data once in the background and records success in settings, so later
 * calls skip the load. fetchInitialData returns early if the shared loadingJob is still running,
 * and otherwise launches a coroutine that calls doFetch. On success the coroutine sets the done
 * flag. On failure it reports and logs the error and cancels itself, leaving the flag unset so a
 * later call tries again. doFetch starts six fetches in parallel inside retry(3) and bounds the
 * whole attempt with a timeout.
 */
package se.velrivik.livescore.activities.setup

import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.cancel
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withTimeout
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.misc.ForzaLogger
import se.velrivik.livescore.retry
import se.velrivik.livescore.settings.SettingsHelper

object InitialFetch {

    /**
     * Milliseconds for withTimeout, so all attempts together must finish within 60 seconds.
     */
    private const val initialFetchTimeOut = 60000

    /**
     * Kept so an overlapping call can see a run in progress.
     */
    var loadingJob: Job? = null

    /**
     * Fetches initial data needed for basic functionality of the app:
     * teams, tournaments, categories and countries.
     */
    fun fetchInitialData(forzaApplication: ForzaApplication)   {

        val currentJob = loadingJob
        // A null or finished job counts as not running, so a new fetch may start.
        if (currentJob?.isActive == true)
            return // don't even try twice at the same time

        if (!SettingsHelper.isInitialFetchDone(forzaApplication.getSettings())) {

            loadingJob = launch {
                try {
                    doFetch(forzaApplication)

                    // Reached only if doFetch returns without throwing, so a partial load never
                    // marks the fetch as done.
                    SettingsHelper.setInitialFetchDone(forzaApplication.getSettings())
                    ForzaLogger.log("InitialFetch", "Initial fetch successful")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    ForzaLogger.log("InitialFetch", "Initial fetch error: ${e.message}")

                    coroutineContext.cancel(CancellationException(e.message))
                }
            }
        }
    }

    private suspend fun doFetch(forzaApplication: ForzaApplication) = withTimeout(initialFetchTimeOut) {

        retry(3) {

            // All six fetches start at once, and awaiting each one rethrows that fetch's failure.
            val jobs = listOf(
                    // The six built fetches of the data named above: teams, tournaments, competitions,
                    // team colours, categories, countries.
                    async { forzaApplication.teamService.fetchAndStoreTeams() },
                    async { forzaApplication.tournamentService.refreshTournaments() },
                    async { forzaApplication.uniqueTournamentService.refreshUniqueTournaments() },
                    async { forzaApplication.teamService.fetchAndStoreTeamColors() },
                    async { forzaApplication.categoryService.fetchAndStoreCategories() },
                    async { forzaApplication.getCountryService().refreshCountries() }
            )

            // Await all
            jobs.forEach { it.await() }
        }
    }
}
