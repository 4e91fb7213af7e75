/*
 * Produces a loading state of one match section header followed by four placeholder rows, all
 * tagged for the teams or players section.
 */
package se.velrivik.livescore.screens.home.mapper

import se.velrivik.livescore.screens.home.HomeState
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker

fun createProgressState(isTeams: Boolean): HomeState.Progress {
    val marker = if (isTeams) SectionMarker.TEAMS else SectionMarker.PLAYERS
    return HomeState.Progress(
        progressItems = listOf(
            MatchListItem.SectionHeader.Match,
            MatchListItem.Progress(marker),
            MatchListItem.Progress(marker),
            MatchListItem.Progress(marker),
            MatchListItem.Progress(marker)
        )
    )
}
