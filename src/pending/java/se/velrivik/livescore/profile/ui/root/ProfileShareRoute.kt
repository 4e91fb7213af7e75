/*
 * Composable body for the share destination. It shows ShareStats for the captured statistics
 * state, passes null as the second argument, and wires the back action to pop the navigation back
 * stack. Trace events surround the call only while a trace is in progress.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.profile.StatisticsState
import se.velrivik.livescore.profile.ui.ShareStats

internal class ProfileShareRoute(
    private val statsState: StatisticsState,
    private val navController: NavHostController
) : Lambda<Unit>(4), (AnimatedVisibilityScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1943153673,
                changed,
                -1,
                "se.velrivik.livescore.profile.ui.root.Profile.<anonymous>.<anonymous> (Profile.kt:186)"
            )
        }
        // A new ProfileNavigateBack is built on each invoke, and each one wraps the same captured
        // controller.
        ShareStats(statsState, null, ProfileNavigateBack(navController), composer, 8, 2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
