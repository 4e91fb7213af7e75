/*
 * Wraps the platform exitVertically transition as a function object with the type Navigation
 * Compose expects for an exit transition, so it can be passed in place of a lambda.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.exitVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfileExitVertically : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is never read, so the result never depends on which entries are involved.
        return exitVertically()
    }
}
