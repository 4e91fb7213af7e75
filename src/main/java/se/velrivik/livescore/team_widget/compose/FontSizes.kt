/*
 * Fixed sp text sizes shared by the widget's text elements.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.ui.unit.sp

object FontSizes {

    val headerSize = 16.sp

    val textPrimarySize = 14.sp

    val textSecondarySize = 10.sp
}
