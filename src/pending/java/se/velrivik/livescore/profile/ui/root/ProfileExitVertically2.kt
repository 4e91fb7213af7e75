package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.platform.exitVertically

/**
 * Ignores the scope, so the same exit transition applies for every entry pair.
 */
internal object ProfileExitVertically2 : Lambda<ExitTransition>(1),
    (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(composable: AnimatedContentScope<NavBackStackEntry>): ExitTransition = exitVertically()
}
