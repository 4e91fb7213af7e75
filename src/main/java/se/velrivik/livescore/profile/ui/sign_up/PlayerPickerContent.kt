package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
internal fun PlayerPickerContent(
    authState: AuthState,
    analytics: ProfileAnalytics,
    navController: NavController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    // Remembers the moment the picker was opened, to report how long the change took. It is
    // created only once, so recomposition reuses it rather than resetting the measured duration.
    val openedTime = remember { TimeSource.Monotonic.markNow() }
    val favoritePlayerHandler = PlayerChangedHandler(authState, analytics, openedTime)
    // Both handlers are recreated every composition. Only the time mark persists, so the
    // logged duration spans from first display to the pick.
    val popBackStackHandler = PopBackStackHandler2(navController)
    PlayerPicker(onSelected = favoritePlayerHandler, onClose = popBackStackHandler)
}
