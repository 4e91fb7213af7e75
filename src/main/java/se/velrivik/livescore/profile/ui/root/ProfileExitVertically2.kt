/*
 * Supplies a shared exit transition for navigation destinations that ignores the scope it receives
 * and returns the result of exitVertically().
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.platform.exitVertically

/**
 * As an object it holds no state, so any destination can reuse it and always gets the same
 * helper's exit.
 */
internal object ProfileExitVertically2 : Lambda<ExitTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(composable: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = exitVertically()
}
