/*
 * Behaves the same as ProfilePopExitVerticallyAgain: a separate function object returning
 * popExitVertically() for pop-exit transitions.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popExitVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopExitVerticallyThird : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope argument is never read, so every call builds the transition without looking at
        // the initial or target entry.
        return popExitVertically()
    }
}
