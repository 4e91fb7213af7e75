/*
 * Maps an AdPlacement plus a debug flag to the ad unit whose path string is used for ad requests.
 * Constants come in PROD and DEBUG pairs, one pair per supported placement, and getAdUnitFor
 * chooses between them with a when over the placement. Placements with no branch are rejected with
 * an exception rather than given a default unit.
 */
package se.velrivik.livescore.ads.gam

import se.velrivik.livescore.ads.AdPlacement

/**
 * The value property holds the path, and constant names do not always mirror it; for example,
 * MATCHLIST_TODAY_PROD carries Matchlist_production and COUPON_PROD carries calendar_coupon.
 */
enum class AdUnitId(val value: String) {

    HOME_PROD("/NETWORK_CODE/home_prod"),

    HOME_DEBUG("/NETWORK_CODE/home_debug"),

    FISHSTICK_PROD("/NETWORK_CODE/Fishstick_prod"),

    FISHSTICK_DEBUG("/NETWORK_CODE/Fishstick_debug"),

    MATCHLIST_YESTERDAY_PROD("/NETWORK_CODE/Matchlist_yesterday_production"),

    MATCHLIST_YESTERDAY_DEBUG("/NETWORK_CODE/Matchlist_yesterday_debug"),

    MATCHLIST_TODAY_PROD("/NETWORK_CODE/Matchlist_production"),

    MATCHLIST_TODAY_DEBUG("/NETWORK_CODE/Matchlist_debug"),

    MATCHLIST_TOMORROW_PROD("/NETWORK_CODE/Matchlist_tomorrow_production"),

    MATCHLIST_TOMORROW_DEBUG("/NETWORK_CODE/Matchlist_tomorrow_debug"),


    PLAYER_OF_THE_MATCH_PROD("/NETWORK_CODE/Player_of_the_match_production"),

    PLAYER_OF_THE_MATCH_DEBUG("/NETWORK_CODE/Player_of_the_match_debug"),

    EVENTLIST_POSTMATCH_PROD("/NETWORK_CODE/eventlist_postmatch_prod"),

    EVENTLIST_POSTMATCH_DEBUG("/NETWORK_CODE/eventlist_postmatch_debug"),

    EVENTLIST_PREMATCH_PROD("/NETWORK_CODE/eventlist_prematch_prod"),

    EVENTLIST_PREMATCH_DEBUG("/NETWORK_CODE/eventlist_prematch_debug"),

    EVENTLIST_ODDS_PROD("/NETWORK_CODE/eventlist_odds_production"),

    EVENTLIST_ODDS_DEBUG("/NETWORK_CODE/eventlist_odds_debug"),

    /**
     * This pair is declared debug first, which only changes ordinal and values() order, since
     * getAdUnitFor refers to each constant by name.
     */
    COUPON_DEBUG("/NETWORK_CODE/calendar_coupon_debug"),

    COUPON_PROD("/NETWORK_CODE/calendar_coupon"),


    SEARCH_PROD("/NETWORK_CODE/Search_production"),

    SEARCH_DEBUG("/NETWORK_CODE/Search_debug"),

    TABLE_HEADER_PROD("/NETWORK_CODE/Table_header_production"),

    TABLE_HEADER_DEBUG("/NETWORK_CODE/Table_header_debug"),

    TOP_SCORERS_PROD("/NETWORK_CODE/top_scorers_production"),

    TOP_SCORERS_DEBUG("/NETWORK_CODE/top_scorers_debug"),


    /**
     * Kotlin requires this semicolon to close the constant list before the companion object.
     */
    ;

    companion object {
        /**
         * The placement picks the pair and debug picks the variant; for example, (SEARCH, true)
         * gives SEARCH_DEBUG and (SEARCH, false) gives SEARCH_PROD.
         */
        fun getAdUnitFor(placement: AdPlacement, debug: Boolean): AdUnitId {
            return when (placement) {
                AdPlacement.PREMATCH -> if (debug) EVENTLIST_PREMATCH_DEBUG else EVENTLIST_PREMATCH_PROD
                AdPlacement.POSTMATCH -> if (debug) EVENTLIST_POSTMATCH_DEBUG else EVENTLIST_POSTMATCH_PROD
                AdPlacement.FISHSTICK -> if (debug) FISHSTICK_DEBUG else FISHSTICK_PROD
                AdPlacement.MATCHLIST_TODAY -> if (debug) MATCHLIST_TODAY_DEBUG else MATCHLIST_TODAY_PROD
                AdPlacement.MATCHLIST_YESTERDAY -> if (debug) MATCHLIST_YESTERDAY_DEBUG else MATCHLIST_YESTERDAY_PROD
                AdPlacement.MATCHLIST_TOMORROW -> if (debug) MATCHLIST_TOMORROW_DEBUG else MATCHLIST_TOMORROW_PROD
                AdPlacement.HOME -> if (debug) HOME_DEBUG else HOME_PROD
                AdPlacement.PLAYER_OF_THE_MATCH -> if (debug) PLAYER_OF_THE_MATCH_DEBUG else PLAYER_OF_THE_MATCH_PROD
                AdPlacement.EVENTLIST_ODDS_LIST -> if (debug) EVENTLIST_ODDS_DEBUG else EVENTLIST_ODDS_PROD
                AdPlacement.COUPON -> if (debug) COUPON_DEBUG else COUPON_PROD
                AdPlacement.SEARCH -> if (debug) SEARCH_DEBUG else SEARCH_PROD
                AdPlacement.TABLE_HEADER -> if (debug) TABLE_HEADER_DEBUG else TABLE_HEADER_PROD
                AdPlacement.TOP_SCORERS -> if (debug) TOP_SCORERS_DEBUG else TOP_SCORERS_PROD
                else -> {
                    throw IllegalArgumentException("AdController doesn't support placement: ${placement.name}")
                }
            }
        }
    }
}
