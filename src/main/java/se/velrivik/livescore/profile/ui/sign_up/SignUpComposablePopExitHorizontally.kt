/*
 * Holds a pop-exit transition that always plays the horizontal pop-exit animation from the
 * platform package.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitHorizontally

/**
 * The return type is non-null and no route is checked, so every pop gets it.
 */
@OptIn(ExperimentalAnimationApi::class)
private val SignUpComposablePopExitHorizontally: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    popExitHorizontally()
}
