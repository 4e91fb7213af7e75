/*
 * Logs how long the stats sign-up screen was viewed, then navigates to the favorite team route;
 * instances act as no-argument callbacks.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.navigation.NavHostController
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.logSignUpScreenViewed

@OptIn(ExperimentalTime::class)
internal class LogStatsAndNavigateToFavoriteTeam(
    private val analytics: ProfileAnalytics,
    private val openedTime: TimeSource.Monotonic.ValueTimeMark,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Elapsed time is read at call time from the mark taken when the screen opened.
        analytics.logSignUpScreenViewed("stats", openedTime.elapsedNow())
        navController.navigate("favorite team")
    }

}
