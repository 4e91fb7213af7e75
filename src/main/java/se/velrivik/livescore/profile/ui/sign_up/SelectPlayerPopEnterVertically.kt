/*
 * Holds a pop-enter transition that animates vertically only when the screen being popped is the
 * route named select player.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/**
 * Any other route yields null, so this lambda picks no animation of its own for those pops.
 */
@OptIn(ExperimentalAnimationApi::class)
private val SelectPlayerPopEnterVertically: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    if (initialState.destination.route == "select player") popEnterVertically() else null
}
