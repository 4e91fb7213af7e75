/*
 * Wraps the platform enterVertically transition as a function object with the type Navigation
 * Compose expects for an enter transition, so it can be passed wherever such a lambda is accepted.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.enterVertically

@OptIn(ExperimentalAnimationApi::class)
internal object ProfileEnterVertically : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is never read, so the result never depends on the initial or target entry.
        return enterVertically()
    }
}
