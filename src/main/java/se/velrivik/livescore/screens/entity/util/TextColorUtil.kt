/*
 * Gives Material text colors as the surface-content color at fixed alphas: 0.867 for primary and
 * 0.4 for secondary.
 */
package se.velrivik.livescore.screens.entity.util

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val Colors.textColorPrimary: Color
    get() = onSurface.copy(alpha = 0.867f)

val Colors.textColorSecondary: Color
    get() = onSurface.copy(alpha = 0.4f)
