/*
 * Chooses an enter animation from the target destination's route: the vertical pop-enter animation
 * when entering the "share" route, and no animation of its own otherwise.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

private object ShareRouteEnterTransition : (@JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        if (scope
                .targetState
                .destination
                .route == "share"
        ) {
            return popEnterVertically()
        } else {
            // Returning null supplies no transition here, so the navigation host's default
            // applies.
            return null
        }
    }
}
