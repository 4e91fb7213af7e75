/*
 * Supplies the shared vertical enter animation as a navigation transition lambda, ignoring the
 * transition scope so that every entry into the destination animates the same way.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterVertically

private object SignUpEnterVertically : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return enterVertically()
    }
}
