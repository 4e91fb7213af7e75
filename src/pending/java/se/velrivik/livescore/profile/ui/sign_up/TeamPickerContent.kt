package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.time.TimeSource
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.ProfileAnalytics
import se.velrivik.livescore.profile.ui.pickers.TeamPicker

/**
 * Content of the team picker destination. Picking a team updates authState's favorite team, and
 * closing pops the back stack.
 */
private class TeamPickerContent(
    private val authState: AuthState,
    private val analytics: ProfileAnalytics,
    private val navController: NavController,
) : (@JvmSuppressWildcards AnimatedVisibilityScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -2092877030,
                changed,
                -1,
                "se.velrivik.livescore.profile.ui.sign_up.SignUp.<anonymous>.<anonymous>.<anonymous> (sign_up.kt:324)",
            )
        }
        // Remembers the moment the picker was opened, to report how long the change took
        composer.startReplaceableGroup(-492369756)
        // Composer.Empty means nothing is stored yet. So the mark is taken on first composition
        // and kept across recompositions; otherwise the measured time would restart on every
        // recomposition.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = TimeSource.Monotonic.markNow()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val openedTime = remembered as TimeSource.Monotonic.ValueTimeMark
        // The handlers are rebuilt on each composition, but they all share the one remembered
        // mark. The elapsed time therefore counts from when the picker first appeared.
        val favoriteTeamHandler = TeamChangedHandler(authState, analytics, openedTime)
        val popBackStackHandler = PopBackStackHandler(navController)
        TeamPicker(null, favoriteTeamHandler, popBackStackHandler, composer, 0, 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
