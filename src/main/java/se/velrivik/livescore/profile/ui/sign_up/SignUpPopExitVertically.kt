/*
 * Supplies the shared vertical pop-exit animation as a navigation transition lambda; the scope
 * goes unused, so the animation is the same for any pair of back-stack entries.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitVertically

private object SignUpPopExitVertically : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return popExitVertically()
    }
}
