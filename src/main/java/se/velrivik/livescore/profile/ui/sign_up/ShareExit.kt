/*
 * Exit transition that slides the current screen out vertically when navigating forward to
 * "share". It returns null for every other target.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

class ShareExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {

    override fun invoke(follower: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // The target route string must match exactly.
        return when (follower.targetState.destination.route) {
            "share" -> exitVertically()
            else -> null
        }
    }
}
