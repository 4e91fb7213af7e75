/*
 * Exit transition factory for navigation destinations that uses the platform's vertical pop-exit
 * animation, called with the transition scope as receiver.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitVertically

internal val PopExitVerticalTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    popExitVertically()
}
