package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.ShareStats

/**
 * Destination content for the share-stats screen; scope and back stack entry go unused.
 */
internal class ShareStatsScreen(
    private val statsState: StatisticsState,
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-821369376, changed, -1, "se.velrivik.livescore.profile.ui.sign_up.SignUp.<anonymous>.<anonymous>.<anonymous> (sign_up.kt:388)")
        }
        // The status bar inset is read in a composed modifier because it needs the composition
        // locals; back pops a single entry.
        ShareStats(
            statsState,
            Modifier.composed(factory = StatusBarsPaddingFactory),
            ShareStatsOnBack(navController),
            composer,
            8,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
