/*
 * Pop-enter transition for the screen coming back into view. It enters vertically only when the
 * entry being popped is "select country".
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

class SelectCountryPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {

    override fun invoke(follower: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // initialState is the destination left by the pop. Any other route yields null and no
        // custom animation.
        return when (follower.initialState.destination.route) {
            "select country" -> popEnterVertically()
            else -> null
        }
    }
}
