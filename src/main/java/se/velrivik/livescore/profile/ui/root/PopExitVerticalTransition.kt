/*
 * Wraps popExitVertically() as a function object for the exit transition of a destination being
 * popped.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitVertically

/** Profile nav - vertical pop exit transition. */
internal object PopExitVerticalTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Scope is not read, so every popped destination leaves the same way.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = popExitVertically()
}
