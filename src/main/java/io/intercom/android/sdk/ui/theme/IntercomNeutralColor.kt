/*
 * Groups five Compose colors into one immutable value with structural equality.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, copy can replace single colors.
 */
data class IntercomNeutralColor(
    val container: Color,
    val containerAlt: Color,
    val containerEmphasis: Color,
    val border: Color,
    val borderEmphasis: Color,
)
