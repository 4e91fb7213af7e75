/*
 * Behaves the same as ProfileExitVertically: a separate function object whose invoke returns
 * exitVertically() and never reads the transition scope.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.exitVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfileExitVerticallyAgain : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope argument is never read, so every invocation builds the transition the same
        // way.
        return exitVertically()
    }
}
