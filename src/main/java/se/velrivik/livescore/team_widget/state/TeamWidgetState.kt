/*
 * Holds what a team widget needs to draw: the stored widget record, the app theme, and badge and
 * match flag bitmaps, any of which may be null.
 */
package se.velrivik.livescore.team_widget.state

import android.graphics.Bitmap
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget

class TeamWidgetState(
    val teamWidget: TeamWidget?,
    val appTheme: AppTheme,
    val teamBadgeBitmap: Bitmap?,
    val homeTeamUpcomingMatchFlag: Bitmap?,
    val awayTeamUpcomingMatchFlag: Bitmap?,
    val homeTeamPreviousMatchFlag: Bitmap?,
    val awayTeamPreviousMatchFlag: Bitmap?,
)
