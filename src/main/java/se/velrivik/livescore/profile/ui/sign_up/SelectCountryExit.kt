/*
 * Exit transition for the screen being left. It slides out vertically only when the navigation
 * target is "select country".
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

class SelectCountryExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {

    override fun invoke(follower: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Any other target route gives null, so no custom exit is chosen here.
        return when (follower.targetState.destination.route) {
            "select country" -> exitVertically()
            else -> null
        }
    }
}
