/*
 * Builds a circular background filled with the current theme's surface color; it is composable
 * because reading MaterialTheme.colors needs an active composition.
 */
package se.velrivik.livescore.search

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ImageModifierFactory {
    @Composable
    operator fun invoke(): Modifier = Modifier.background(MaterialTheme.colors.surface, CircleShape)
}
