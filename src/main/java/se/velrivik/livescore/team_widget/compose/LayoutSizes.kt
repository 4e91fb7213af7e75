/*
 * Fixed dp dimensions for laying out the widget, plus a minimum height derived for the large
 * layout.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.ui.unit.dp

object LayoutSizes {

    val headerHeight = 48.dp

    val homeIconSize = 28.dp

    val editIconSize = 24.dp

    val marginSize = 8.dp

    val cellHeight = 56.dp

    val cellHeightSmall = 48.dp

    val dividerHeight = 1.dp

    val statusWidth = 56.dp

    val goalWidth = 24.dp

    /**
     * Header, two margins, two full cells, one small cell and two dividers: 48+8+56+1+56+1+48+8 =
     * 226dp.
     */
    val widgetLargeMinimumHeight = headerHeight +
        marginSize +
        cellHeight +
        dividerHeight +
        cellHeight +
        dividerHeight +
        cellHeightSmall +
        marginSize
}
