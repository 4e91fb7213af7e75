/*
 * Holds a pop-enter transition that animates vertically only when the screen being popped is the
 * route named share.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/**
 * Returning from any other route yields null, so no pop-enter animation is chosen here.
 */
@OptIn(ExperimentalAnimationApi::class)
private val SharePopEnterVertically: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
    if (initialState.destination.route == "share") popEnterVertically() else null
}
