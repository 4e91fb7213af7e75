/*
 * Immutable snapshot of one match row, grouped into status, score and the two teams. Goals are
 * already text, and each team carries its flag as a Bitmap.
 */
package se.velrivik.livescore.team_widget.compose.ui

import android.graphics.Bitmap

/**
 * Colour fields are nullable ColorInt values, and statusIsTime marks whether the status is to be
 * shown as a time.
 */
class TeamWidgetUiMatch(

    // status colors
    val statusColorBackground: Int?,
    val statusColorText: Int?,

    // status text
    val statusIsTime: Boolean,
    val statusText: String,
    val statusTopText: String?,
    val statusBottomText: String?,

    // goal
    val goalIsVisible: Boolean,
    val goalColorBackground: Int?,
    val goalHomeColorText: Int?,
    val goalAwayColorText: Int?,
    val goalHomeText: String,
    val goalAwayText: String,

    // team home
    val teamHomeName: String,
    val teamHomeRedCardCount: Int,
    val teamHomeIsWinner: Boolean,
    val teamHomeIsEliminated: Boolean,
    val teamHomeFlag: Bitmap,

    // team away
    val teamAwayName: String,
    val teamAwayRedCardCount: Int,
    val teamAwayIsWinner: Boolean,
    val teamAwayIsEliminated: Boolean,
    val teamAwayFlag: Bitmap,
)
