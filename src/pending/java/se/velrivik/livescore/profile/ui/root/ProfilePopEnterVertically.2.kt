package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popEnterVertically

/**
 * Pop-enter transition for a profile route. It ignores the content scope, so every route gets the
 * same animation.
 */
@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopEnterVertically : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        return popEnterVertically()
    }
}
