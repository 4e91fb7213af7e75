/*
 * Supplies the sign-up screens' vertical pop-enter animation in two forms that both return
 * popEnterVertically(): a factory that yields an extension-function literal on the transition
 * scope, and a function-typed property that takes the scope as a parameter.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

@OptIn(ExperimentalAnimationApi::class)
internal fun PopEnterVerticalTransition() =
    (fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return popEnterVertically()
    })

internal val PopEnterVerticalTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    popEnterVertically()
}
