package se.velrivik.livescore.team_widget.compose.action

import android.content.Intent

/**
 * Actions for the Team Widget UI.
 * Actions relating to a specific team / match may be null if not set.
 */
class TeamWidgetActions(
    val homeIntent: Intent?,
    val titleIntent: Intent?,
    val editIntent: Intent?,
    val matchPreviousIntent: Intent?,
    val matchUpcomingIntent: Intent?,
    val showAllIntent: Intent?
)
