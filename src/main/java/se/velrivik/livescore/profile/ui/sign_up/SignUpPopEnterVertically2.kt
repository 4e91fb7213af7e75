/*
 * Wraps the shared vertical pop-enter animation as a navigation transition lambda, never reading
 * the scope, so every call returns the same animation regardless of initial or target entry.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

private object SignUpPopEnterVertically2 : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return popEnterVertically()
    }
}
