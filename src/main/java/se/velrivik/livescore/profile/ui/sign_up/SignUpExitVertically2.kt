/*
 * Wraps the shared vertical exit animation as a navigation transition lambda; because the scope is
 * unused, the same animation results for every pair of back-stack entries.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

private object SignUpExitVertically2 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return exitVertically()
    }
}
