package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
internal fun TeamPickerContent(
    authState: AuthState,
    analytics: ProfileAnalytics,
    navController: NavController,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    // Remembers the moment the picker was opened, to report how long the change took. It is taken
    // on first composition and kept across recompositions; otherwise the measured time would
    // restart on every recomposition.
    val openedTime = remember { TimeSource.Monotonic.markNow() }
    // The handlers are rebuilt on each composition, but they all share the one remembered
    // mark. The elapsed time therefore counts from when the picker first appeared.
    val favoriteTeamHandler = TeamChangedHandler(authState, analytics, openedTime)
    val popBackStackHandler = PopBackStackHandler(navController)
    TeamPicker(onSelected = favoriteTeamHandler, onClose = popBackStackHandler)
}
