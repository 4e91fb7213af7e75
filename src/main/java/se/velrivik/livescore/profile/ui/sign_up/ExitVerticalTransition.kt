/*
 * Supplies the sign-up screens' vertical exit animation in two forms that both return
 * exitVertically(): a factory that yields an extension-function literal on the transition scope,
 * and a function-typed property that takes the scope as a parameter.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

@OptIn(ExperimentalAnimationApi::class)
internal fun ExitVerticalTransition() =
    (fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return exitVertically()
    })

internal val ExitVerticalTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
    exitVertically()
}
