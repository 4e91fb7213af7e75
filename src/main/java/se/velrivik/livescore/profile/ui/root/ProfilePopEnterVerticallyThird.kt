/*
 * Behaves the same as ProfilePopEnterVerticallyAgain: a separate function object returning
 * popEnterVertically() for pop-enter transitions.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popEnterVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopEnterVerticallyThird : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope argument is never read, so every call builds the transition without looking at
        // the initial or target entry.
        return popEnterVertically()
    }
}
