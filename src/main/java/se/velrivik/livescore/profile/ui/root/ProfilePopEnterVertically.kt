/*
 * Supplies a shared pop-enter transition for navigation destinations that ignores its transition
 * scope and returns whatever popEnterVertically() gives.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.platform.popEnterVertically

/**
 * Being an object without fields, one instance serves every destination and behaves the same
 * whichever back stack entries are involved.
 */
internal object ProfilePopEnterVertically : Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(composable: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = popEnterVertically()
}
