/*
 * Holds an exit transition that slides the current screen out vertically only when navigation is
 * heading to the route named share.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

/**
 * Navigation to any other route yields null, so no exit animation is chosen here.
 */
@OptIn(ExperimentalAnimationApi::class)
private val ShareExitVertically: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? = {
    if (targetState.destination.route == "share") exitVertically() else null
}
