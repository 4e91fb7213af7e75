package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/**
 * Pop-enter transition for a sign-up screen revealed again by back navigation. It does not vary by
 * route.
 */
private object SignUpPopEnterVertically : (@JvmSuppressWildcards AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        return popEnterVertically()
    }
}
