package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.exitVertically

/**
 * Wraps exitVertically in the receiver-typed lambda form that navigation destination transitions
 * take.
 */
@OptIn(ExperimentalAnimationApi::class)
internal fun ExitVerticalTransition() =
    (fun AnimatedContentScope<NavBackStackEntry>.(): ExitTransition {
        return exitVertically()
    })
