/*
 * Lists markers that name sections of the match list, from followed teams, competitions and
 * matches through the filter row to the TV listings banner.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

enum class SectionMarker {
    FOLLOWED_TEAMS,
    FOLLOWED_COMPETITIONS,
    FOLLOWED_MATCHES,
    FOLLOWING,

    ALL_COMPETITIONS,

    COUPON_MATCHES,

    TEAMS,
    PLAYERS,
    MATCH_OF_THE_DAY,
    FILTER,
    TV,
    TV_LISTINGS_BANNER;
}
