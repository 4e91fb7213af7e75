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
import se.velrivik.livescore.profile.ui.pickers.PlayerPicker

/**
 * Content of the player picker destination. Picking a player updates authState's favorite player,
 * and closing pops the back stack.
 */
private class PlayerPickerContent(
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
                544982009,
                changed,
                -1,
                "se.velrivik.livescore.profile.ui.sign_up.SignUp.<anonymous>.<anonymous>.<anonymous> (sign_up.kt:349)",
            )
        }
        // Remembers the moment the picker was opened, to report how long the change took
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        // The check runs against Composer.Empty so the opening mark is created only once.
        // Recomposition then reuses it rather than resetting the measured duration.
        if (remembered === Composer.Empty) {
            remembered = TimeSource.Monotonic.markNow()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        val openedTime = remembered as TimeSource.Monotonic.ValueTimeMark
        val favoritePlayerHandler = PlayerChangedHandler(authState, analytics, openedTime)
        // Both handlers are recreated every composition. Only the time mark persists, so the
        // logged duration spans from first display to the pick.
        val popBackStackHandler = PopBackStackHandler2(navController)
        PlayerPicker(null, favoritePlayerHandler, popBackStackHandler, composer, 0, 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
