package se.velrivik.livescore.profile.ui.sign_up

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content type of a sign-up wizard destination (written from the destination classes that
 * implement it): what the navigation graph's composable(route) takes.
 */
internal typealias AnimatedComposable = @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
