package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/** Profile nav - vertical pop enter transition. */
internal object PopEnterVerticalTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored, so every entry popped back to gets the same vertical enter animation.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition = popEnterVertically()
}
