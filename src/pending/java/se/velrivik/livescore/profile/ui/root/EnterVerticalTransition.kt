package se.velrivik.livescore.profile.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterVertically

/** Profile nav - vertical enter transition. */
internal object EnterVerticalTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is ignored, so every entry gets the same vertical enter animation.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition = enterVertically()
}
