package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterVertically

/**
 * Enter animation for a destination being navigated to; the scope is ignored.
 */
internal val EnterVerticalTransition: (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition = {
    enterVertically()
}
