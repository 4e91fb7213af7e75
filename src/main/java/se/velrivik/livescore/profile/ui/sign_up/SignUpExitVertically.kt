/*
 * Supplies the shared vertical exit animation as a navigation transition lambda, ignoring the
 * scope so the outgoing screen always leaves the same way whatever the destination.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

private object SignUpExitVertically : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitVertically()
    }
}
