package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry

import se.velrivik.livescore.platform.popEnterVertically

/**
 * Third pop-enter object. Like the other two, it ignores the scope and returns popEnterVertically.
 */
@OptIn(ExperimentalAnimationApi::class)
internal object ProfilePopEnterVerticallyThird : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(contentScope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        return popEnterVertically()
    }
}
