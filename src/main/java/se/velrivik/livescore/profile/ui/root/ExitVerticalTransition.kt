/*
 * Wraps the platform exitVertically() animation as a reusable function object for navigation exit
 * transitions.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

/** Profile nav - vertical exit transition. */
internal object ExitVerticalTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Scope is not read, so every outgoing destination gets the same transition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = exitVertically()
}
