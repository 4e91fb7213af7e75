/*
 * Turns a domain match, with its follow and notification state, into an entry for the match list.
 * toMatchDayItem picks a tracking referral string from the section marker and, for two markers,
 * the sort order. It passes that string on as the source to toMatchHolder and wraps the resulting
 * holder with the same marker. Marker and order pairs with no referral throw instead of producing
 * an item.
 */
package se.velrivik.livescore.screens.match_list.ui.utils

import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.models.MatchHolder

/**
 * Callers must pass a marker that maps to a referral. For example, FOLLOWING with PRIORITY, or TV,
 * FILTER, TV_LISTINGS_BANNER or COUPON_MATCHES with any order, throws a RuntimeException.
 */
fun Match.toMatchDayItem(
    sortOrder: SortOrder,
    isHomeTeamFollowed: Boolean,
    isAwayTeamFollowed: Boolean,
    notificationStatus: MatchNotificationStatus,
    isMatchFollowed: Boolean,
    sectionMarker: SectionMarker,
    fromOddsTab: Boolean = false
): MatchListItem.Match {
    val referral = when (sectionMarker) {
        // Only the FOLLOWING and ALL_COMPETITIONS markers depend on sortOrder, and both send TIME
        // to the same sort-by-time value.
        SectionMarker.FOLLOWING -> when (sortOrder) {
            SortOrder.TIME -> Value.CALENDAR_SORT_BY_TIME.value
            SortOrder.PRIORITY -> throw RuntimeException("Wrong section marker for MatchListItem.Match")
        }
        SectionMarker.ALL_COMPETITIONS -> when (sortOrder) {
            SortOrder.PRIORITY -> Value.CALENDAR_ALL_TOURNAMENTS.value
            SortOrder.TIME -> Value.CALENDAR_SORT_BY_TIME.value
        }
        // TEAMS and PLAYERS both map to the HOME value, whatever the sort order.
        SectionMarker.TEAMS, SectionMarker.PLAYERS -> Value.HOME.value
        SectionMarker.TV, SectionMarker.FILTER, SectionMarker.TV_LISTINGS_BANNER,
        SectionMarker.COUPON_MATCHES -> throw RuntimeException("Wrong section marker for MatchListItem.Match")
        SectionMarker.FOLLOWED_COMPETITIONS -> Value.CALENDAR_FOLLOWED_TOURNAMENTS.value
        SectionMarker.FOLLOWED_MATCHES -> Value.CALENDAR_FOLLOWED_MATCHES.value
        SectionMarker.MATCH_OF_THE_DAY -> Value.CALENDAR_MATCH_OF_THE_DAY.value
        SectionMarker.FOLLOWED_TEAMS -> Value.CALENDAR_FOLLOWED_TEAMS.value
    }
    // The referral becomes the holder's source. The marker is kept beside the holder, so the list
    // item carries both.
    return toMatchHolder(sortOrder, isHomeTeamFollowed, isAwayTeamFollowed, notificationStatus, isMatchFollowed, referral, fromOddsTab)
        .let { MatchListItem.Match(it, sectionMarker) }
}

/**
 * The receiver match is passed between isMatchFollowed and source, following MatchHolder's argument
 * order.
 */
fun Match.toMatchHolder(
    sortOrder: SortOrder,
    isHomeTeamFollowed: Boolean,
    isAwayTeamFollowed: Boolean,
    notificationStatus: MatchNotificationStatus,
    isMatchFollowed: Boolean,
    source: String,
    fromOddsTab: Boolean = false
) = MatchHolder(
    sortOrder, isHomeTeamFollowed, isAwayTeamFollowed, notificationStatus, isMatchFollowed, this, source, fromOddsTab
)
