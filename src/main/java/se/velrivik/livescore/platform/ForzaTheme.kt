package se.velrivik.livescore.platform

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the enclosing ForzaTheme (SearchFragment tints its back button with textPrimary),
 * read from the MaterialTheme it provides: text on the theme's background.
 */
object ForzaTheme {
    val colors: ForzaColors
        @Composable @ReadOnlyComposable get() = ForzaColors(textPrimary = MaterialTheme.colors.onBackground)
}

class ForzaColors(val textPrimary: Color)
