package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popExitVertically

/**
 * Pop-exit transition for a profile route. The scope is never read, so the result never depends on
 * the entries involved.
 */
@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopExitVertically : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(contentScope: AnimatedContentScope<NavBackStackEntry>): ExitTransition {
        return popExitVertically()
    }
}
