/*
 * Supplies a shared pop-exit transition for navigation destinations that ignores its transition
 * scope and returns whatever popExitVertically() gives.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.platform.popExitVertically

/**
 * Being an object without fields, one instance serves every destination and behaves the same
 * whichever back stack entries are involved.
 */
internal object ProfilePopExitVertically : Lambda<ExitTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(composable: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = popExitVertically()
}
