/*
 * Supplies the shared vertical pop-enter animation as a navigation transition lambda; the
 * transition scope is ignored, so the result is identical no matter which entries are swapped.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

private object SignUpPopEnterVertically : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return popEnterVertically()
    }
}
