/*
 * Exit transition factory for navigation destinations that ignores its scope and always plays no
 * exit animation.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal val NoExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    ExitTransition.None
}
