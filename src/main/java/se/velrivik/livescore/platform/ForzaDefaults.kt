/*
 * Collects shared sizes, span styles and color sets for buttons and text fields so screens share
 * one look. The composable members read MaterialTheme.colors or LocalContentColor when called, so
 * they must run inside a composition and follow the theme in scope. Links and text or outlined
 * buttons use secondaryVariant, while filled buttons use secondary.
 */
package se.velrivik.livescore.platform

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Shared theme defaults
object ForzaDefaults {
    val buttonHeight: Dp = 48.dp
    val topAppBarHeight: Dp = 56.dp

    @Composable
    fun linkSpanStyle(): SpanStyle = SpanStyle(color = MaterialTheme.colors.secondaryVariant)

    @Composable
    fun textButtonColors(): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.secondaryVariant)

    @Composable
    fun outlinedButtonColors(): ButtonColors =
        ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.secondaryVariant)

    @Composable
    fun buttonColors(): ButtonColors =
        ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)

    @Composable
    fun defaultSpanStyle(): SpanStyle = SpanStyle(color = MaterialTheme.colors.onSurface)

    @Composable
    fun outlinedTextFieldColors(): TextFieldColors {
        val colors = MaterialTheme.colors
        // Every border state is transparent, so the field never shows an outline. The placeholder
        // is onPrimary at half alpha, so it reads fainter than typed text.
        return TextFieldDefaults.outlinedTextFieldColors(
            textColor = colors.onPrimary,
            cursorColor = Color.White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            disabledBorderColor = Color.Transparent,
            errorBorderColor = Color.Transparent,
            placeholderColor = colors.onPrimary.copy(0.5f)
        )
    }

    /**
     * The cursor follows the surrounding content color rather than the fixed white used in the
     * outlined variant.
     */
    @Composable
    fun textFieldColors(): TextFieldColors =
        TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = LocalContentColor.current,
        )
}
