/*
 * Widget header data: a title string and a non-null icon bitmap.
 */
package se.velrivik.livescore.team_widget.compose.ui

import android.graphics.Bitmap

class TeamWidgetUiHeader(
    val title: String,
    val homeIconBitmap: Bitmap,
)
