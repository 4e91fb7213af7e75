/*
 * Picks the exit animation for a navigation change: when the destination being navigated to has
 * route "select player", the leaving screen slides out via exitVertically; any other target gets
 * null.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

internal object SelectPlayerExitTransition : ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition?) {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? = with(receiver = scope) {
        when {
            targetState.destination.route == "select player" -> exitVertically()
            else -> null
        }
    }
}
