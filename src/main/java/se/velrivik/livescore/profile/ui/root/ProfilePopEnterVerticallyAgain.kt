/*
 * Wraps the platform popEnterVertically transition as a function object with the type Navigation
 * Compose expects for a pop-enter transition, used when returning to a destination.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popEnterVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopEnterVerticallyAgain : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope argument is never read, so the returned transition does not depend on the
        // entries.
        return popEnterVertically()
    }
}
