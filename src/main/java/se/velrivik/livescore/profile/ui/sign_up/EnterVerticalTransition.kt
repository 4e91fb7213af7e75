/*
 * Supplies the sign-up screens' vertical enter animation in two forms that both return
 * enterVertically(): a factory that yields an extension-function literal on the transition scope,
 * and a function-typed property that takes the scope as a parameter.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterVertically

@OptIn(ExperimentalAnimationApi::class)
internal fun EnterVerticalTransition() =
    (fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return enterVertically()
    })

internal val EnterVerticalTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    enterVertically()
}
