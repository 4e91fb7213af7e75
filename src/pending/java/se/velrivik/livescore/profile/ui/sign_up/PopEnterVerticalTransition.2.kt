package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.popEnterVertically

/**
 * Enter animation for the destination revealed by popping back; the scope is ignored.
 */
internal val PopEnterVerticalTransition: (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition = {
    popEnterVertically()
}
