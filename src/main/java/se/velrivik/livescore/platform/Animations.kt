/*
 * Builds the slide transitions for forward and back navigation, all driven by one default spring.
 * Forward moves enter from the right or bottom edge and exit toward the left or top; the pop
 * variants mirror those offsets so going back reverses the motion.
 */
package se.velrivik.livescore.platform

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

/**
 * Generic so each slide call infers IntOffset for T; spring() keeps its default damping and
 * stiffness.
 */
private fun <T> defaultSpec(): SpringSpec<T> =
    spring()

/**
 * The lambda receives the full width, so on a 1080 px screen content starts at x = 1080, just off
 * the right edge.
 */
fun enterHorizontally(): EnterTransition =
    slideInHorizontally(defaultSpec()) { it }

fun enterVertically(): EnterTransition =
    slideInVertically(defaultSpec()) { it }

fun exitHorizontally(): ExitTransition =
    slideOutHorizontally(defaultSpec()) { -it }

fun exitVertically(): ExitTransition =
    slideOutVertically(defaultSpec()) { -it }


fun popEnterHorizontally(): EnterTransition =
    slideInHorizontally(defaultSpec()) { -it }


fun popEnterVertically(): EnterTransition =
    slideInVertically(defaultSpec()) { -it }


fun popExitHorizontally(): ExitTransition =
    slideOutHorizontally(defaultSpec()) { it }


fun popExitVertically(): ExitTransition =
    slideOutVertically(defaultSpec()) { it }
