package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

/**
 * Exit animation for the destination left on forward navigation; the scope is ignored.
 */
internal val ExitVerticalTransition: (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition = {
    exitVertically()
}
