/*
 * Turns a domain Match plus per-user flags into list rows. toMatchDayItem pairs the result of
 * toMatchHolder with a section marker in a MatchListItem.Match, and toMatchHolder packs the sort
 * order and the five Boolean flags together with the match itself into a MatchHolder.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter.mappers

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.SectionMarker
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * The flags pass through in the same order as toMatchHolder's parameters, so swapping two Booleans
 * still compiles but mislabels the row.
 */
fun Match.toMatchDayItem(
    sortOrder: SortOrder,
    isHomeTeamFollowed: Boolean,
    isAwayTeamFollowed: Boolean,
    isThereNotification: Boolean,
    isMatchFollowed: Boolean,
    hasUserReportedScore: Boolean,
    sectionMarker: SectionMarker
) =
    MatchListItem.Match(
        toMatchHolder(
            sortOrder,
            isHomeTeamFollowed,
            isAwayTeamFollowed,
            isThereNotification,
            isMatchFollowed,
            hasUserReportedScore
        ),
        sectionMarker
    )

fun Match.toMatchHolder(sortOrder: SortOrder, isHomeTeamFollowed: Boolean, isAwayTeamFollowed: Boolean, isThereNotification: Boolean, isMatchFollowed: Boolean, hasUserReportedScore: Boolean): MatchHolder =
    MatchHolder(sortOrder, isHomeTeamFollowed, isAwayTeamFollowed, isThereNotification, isMatchFollowed, hasUserReportedScore, this)
