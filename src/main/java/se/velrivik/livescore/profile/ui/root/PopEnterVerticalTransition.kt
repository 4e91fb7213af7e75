/*
 * Wraps popEnterVertically() as a function object for the enter transition used when popping back.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/** Profile nav - vertical pop enter transition. */
internal object PopEnterVerticalTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Scope is not read, so the same transition applies for every pop.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = popEnterVertically()
}
