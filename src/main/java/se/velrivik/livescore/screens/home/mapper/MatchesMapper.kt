/*
 * Turns a merged matches result into the flat row list for the home teams tab. Teams are ordered
 * by their position in homeTeams. Each team with matches gets a header row followed by its match
 * rows. Teams without matches are grouped after a single header. A list with no rows becomes one
 * stub message; otherwise a supported ad row is inserted and also written into the caller's
 * trackableItems map, which toMatchListItems mutates.
 */
package se.velrivik.livescore.screens.home.mapper

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.home.R
import se.velrivik.livescore.screens.home.model.MergedMatchesResult
import se.velrivik.livescore.screens.home.tracking.TrackingAdType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.screens.match_list.ui.utils.toMatchDayItem

/**
 * Returns whichever side of the match has the given id, or null if neither does; for example,
 * teamId 7 with home 3 and away 7 gives the away team.
 */
private fun Match.findTeam(teamId: Long) = when (teamId) {
    homeTeam.id -> homeTeam
    awayTeam.id -> awayTeam
    else -> null
}

private fun getNoMatchesSections(
    teamsToMatches: Map<Long, List<Match>>,
    homeTeams: List<Team>
): List<MatchListItem> {
    val items = ArrayList<MatchListItem>()
    // Any team whose match list is empty counts here, so the header appears only if at least one
    // such team exists.
    val followedTeamsWithNoMatches = teamsToMatches.filterValues { it.isEmpty() }.keys
    if (followedTeamsWithNoMatches.isNotEmpty()) {
        items.add(MatchListItem.Team.NoMatchesHeader)
        // Rows follow homeTeams order and only cover ids present in homeTeams, so a matchless id
        // missing from homeTeams adds nothing but the header.
        for (homeTeam in homeTeams.filter { it.id in followedTeamsWithNoMatches }) {
            items.add(
                MatchListItem.Team.TeamNoMatches(
                    id = homeTeam.id,
                    sectionMarker = SectionMarker.TEAMS,
                    team = homeTeam
                )
            )
        }
    }
    return items
}

private fun getTeamsWithMatches(
    matchesByTeam: Map<Long, List<Match>>,
    followedTeamIds: List<Long>,
    notifications: MatchListEntitiesWithNotifications,
    mutedMatches: List<Long>
): List<MatchListItem> {
    val finalResult = ArrayList<MatchListItem>()
    matchesByTeam.forEach { (teamId: Long, matches: List<Match>) ->
        var headerAdded = false
        matches.forEach { match: Match ->
            if (!headerAdded) {
                // The header uses the first match that actually contains the team. If findTeam
                // returns null, the next match tries again, so a team found in none of its matches
                // gets match rows without a header.
                match.findTeam(teamId)?.let { team ->
                    finalResult.add(
                        MatchListItem.Team.TeamHeader(team.id, SectionMarker.TEAMS, team)
                    )
                    headerAdded = true
                }
            }

            // Combines per-match, per-tournament and per-team notification settings with the muted
            // match ids into one status for this row.
            val notificationStatus = MatchNotificationStatus.getStatusForMatch(
                matchId = match.id,
                tournamentId = match.tournament.id,
                teamsIds = match.homeTeam.id to match.awayTeam.id,
                matchesWithNotifications = notifications.matches,
                tournamentsWithNotifications = notifications.tournaments,
                teamsWithNotifications = notifications.teams,
                mutedMatches = mutedMatches
            )

            // The two flags mark whether the home or away side is followed, judged against all
            // followed team ids rather than the map key.
            finalResult.add(
                match.toMatchDayItem(
                    SortOrder.PRIORITY,
                    match.homeTeam.id in followedTeamIds,
                    match.awayTeam.id in followedTeamIds,
                    notificationStatus,
                    false,
                    SectionMarker.TEAMS
                )
            )
        }
    }
    return finalResult
}

fun MergedMatchesResult.toMatchListItems(
    allFollowedTeams: List<Team>,
    adResult: AdResult,
    homeTeams: List<Team>,
    trackableItems: MutableMap<String, List<MatchListItem>>,
    matchListEntitiesWithNotifications: MatchListEntitiesWithNotifications,
    mutedMatches: List<Long>
): List<MatchListItem> {
    val finalList: MutableList<MatchListItem> = ArrayList()

    // Keys are ordered by their index in homeTeams. indexOfFirst returns -1 for ids absent from
    // homeTeams, so those sort before every listed team.
    val teamsToMatches = teamsMatches.toSortedMap { sortingFirstId, sortingSecondId ->
        compareValues(
            homeTeams.indexOfFirst { it.id == sortingFirstId },
            homeTeams.indexOfFirst { it.id == sortingSecondId }
        )
    }

    val favorites = allFollowedTeams.map { it.id }

    teamsToMatches.also { teamsToMatches ->

        finalList.addAll(
            getTeamsWithMatches(
                matchesByTeam = teamsToMatches,
                followedTeamIds = favorites,
                notifications = matchListEntitiesWithNotifications,
                mutedMatches = mutedMatches
            )
        )

        finalList.addAll(
            getNoMatchesSections(
                teamsToMatches = teamsToMatches,
                homeTeams = homeTeams
            )
        )
    }

    // With no rows, the stub is the only item, and no ad is inserted or tracked.
    if (finalList.isEmpty()) {
        finalList.add(
            MatchListItem.EmptyStub.SimpleMessage(
                titleRes = R.string.d,
                sectionMarker = SectionMarker.TEAMS
            )
        )
    } else {
        insertAdInMatchListItems(
            adResult = adResult,
            result = finalList,
            trackableItems = trackableItems
        )
    }

    return finalList

}

private fun insertAdInMatchListItems(
    adResult: AdResult,
    result: MutableList<MatchListItem>,
    trackableItems: MutableMap<String, List<MatchListItem>>
) {
    if (adResult is AdResult.Success) {
        // Only these four ad kinds are mapped to list rows; any other successful ad throws.
        val matchListAd = when (val ad = adResult.ad) {
            is ForzaAd.BannerAd -> MatchListItem.Advert.MatchListAd.BannerAd(true, ad)
            is ForzaAd.ProgrammaticAd -> MatchListItem.Advert.MatchListAd.ProgrammaticAd(true, ad)
            is ForzaAd.ImageAd -> MatchListItem.Advert.MatchListAd.ImageAd(true, ad)
            is ForzaAd.WebViewAd.DefaultWebViewAd -> MatchListItem.Advert.MatchListAd.WebAd(
                true,
                ad
            )
            else -> throw RuntimeException("Invalid ad for home tab. Ad = $ad")
        }

        // A team header at the very first position is skipped
        val indexOfFirstTeam = result.withIndex().indexOfFirst { (index, item) ->
            index > 0 && (item is MatchListItem.Team.TeamHeader || item is MatchListItem.Team.NoMatchesHeader)
        }

        // No suitable team header found: the ad goes to the end of the list
        if (indexOfFirstTeam < 0) {
            result.add(matchListAd)
        } else {
            // For rows [HeaderA, m1, m2, HeaderB, m3], the search finds index 3, so the ad lands
            // between A's last match and B's header.
            result.add(indexOfFirstTeam, matchListAd)
        }

        // Replaces any earlier entry under this tag with just the inserted ad row.
        trackableItems[TrackingAdType.HOME_LIST_AD.tag] = listOf(matchListAd)
    }
}
