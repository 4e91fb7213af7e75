/*
 * Wraps the platform popExitVertically transition as a function object with the type Navigation
 * Compose expects for a pop-exit transition, used when a destination leaves on back navigation.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popExitVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopExitVerticallyAgain : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope argument is never read, so the returned transition does not depend on the
        // entries.
        return popExitVertically()
    }
}
