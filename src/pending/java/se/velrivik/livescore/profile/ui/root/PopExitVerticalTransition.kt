package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popExitVertically

/** Profile nav - vertical pop exit transition. */
internal object PopExitVerticalTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored, so every popped entry gets the same vertical exit animation.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition = popExitVertically()
}
