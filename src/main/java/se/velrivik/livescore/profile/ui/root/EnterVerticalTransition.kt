/*
 * Wraps the platform enterVertically() animation as a reusable function object for navigation
 * enter transitions.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterVertically

/** Profile nav - vertical enter transition. */
internal object EnterVerticalTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Scope is not read, so every destination change gets the same transition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = enterVertically()
}
