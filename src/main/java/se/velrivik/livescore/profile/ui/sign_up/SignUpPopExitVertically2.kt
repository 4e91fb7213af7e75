/*
 * Wraps the shared vertical pop-exit animation as a navigation transition lambda, ignoring the
 * transition scope so the departing screen always animates identically whichever entry replaces
 * it.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitVertically

private object SignUpPopExitVertically2 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return popExitVertically()
    }
}
