/*
 * Supplies a shared enter transition for navigation destinations that ignores its transition scope
 * and returns whatever enterVertically() gives.
 */
package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.platform.enterVertically

/**
 * Being an object, one instance serves every destination that references it, so the result never
 * depends on the entries involved.
 */
internal object ProfileEnterVertically1 : Lambda<EnterTransition>(1),
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(composable: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = enterVertically()
}
