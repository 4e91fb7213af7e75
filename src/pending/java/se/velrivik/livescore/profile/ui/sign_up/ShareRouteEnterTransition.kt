package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

private object ShareRouteEnterTransition : (@JvmSuppressWildcards AnimatedContentScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition? {
        // Only a target route of "share" gets the pop-enter slide. For every other route this
        // returns null, so no transition is chosen here.
        if (scope
                .targetState
                .destination
                .route == "share"
        ) {
            return popEnterVertically()
        } else {
            return null
        }
    }
}
