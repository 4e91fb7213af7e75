/*
 * Treats an ARGB color as light when black text would contrast more with it than white text.
 */
package se.velrivik.livescore.team_widget.extension

import androidx.core.graphics.ColorUtils

internal fun Int.isLight() =
    ColorUtils.calculateContrast(this, 0xFFFFFFFF.toInt()) <
        ColorUtils.calculateContrast(this, 0xFF000000.toInt())
