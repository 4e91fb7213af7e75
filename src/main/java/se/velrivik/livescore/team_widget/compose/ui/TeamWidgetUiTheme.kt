/*
 * Colour set for the widget as ColorInt values, plus the colorTextIsLight flag describing
 * colorText.
 */
package se.velrivik.livescore.team_widget.compose.ui

import androidx.annotation.ColorInt

class TeamWidgetUiTheme(
    @ColorInt val colorPrimary: Int,
    @ColorInt val colorMainBackground: Int,
    @ColorInt val colorText: Int,
    val colorTextIsLight: Boolean,
    @ColorInt val colorCellBackground: Int,
    @ColorInt val colorCellText: Int,
    @ColorInt val colorCellTextSecondary: Int,
)
