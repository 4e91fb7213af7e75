/*
 * Picks the enter animation for a navigation change: when the entry being left has route "select
 * team", the arriving screen comes in via popEnterVertically. Unlike the exit transitions, it
 * checks initialState rather than targetState.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

internal object SelectTeamEnterTransition : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition?) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? = with(receiver = scope) {
        when {
            initialState.destination.route == "select team" -> popEnterVertically()
            else -> null
        }
    }
}
