/*
 * Holds an enter transition that always plays the horizontal enter animation from the platform
 * package.
 */
package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import se.velrivik.livescore.platform.enterHorizontally

/**
 * The return type is non-null and no route is checked, so every destination gets it.
 */
@OptIn(ExperimentalAnimationApi::class)
private val SignUpComposableEnterHorizontally: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    enterHorizontally()
}
