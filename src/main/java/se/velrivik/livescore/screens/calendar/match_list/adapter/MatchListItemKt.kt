/*
 * Extension that returns the match's home team name for the HOME marker and its away team name for
 * AWAY.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter

import android.content.Context

import se.velrivik.livescore.domain.TeamMarker

fun MatchListItem.Match.getNameWithDescription(context: Context, teamMarker: TeamMarker): String {
    return when (teamMarker) {
        TeamMarker.HOME -> homeTeamName
        TeamMarker.AWAY -> awayTeamName
    }
}
