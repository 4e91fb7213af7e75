/*
 * Defines a closed set of match-list ad placements. Each placement pairs a string tag with a rule
 * that turns the visibility flags of a composite item's parts into one visible-or-not answer.
 * Callers pass a list of (item, isVisible) pairs to the strategy and get back a single boolean.
 * Fixed placements are singletons. Tournament footers are per-tournament values whose tag embeds
 * the id, and getIdFromTag parses that id back out.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.recycler.visibility.CompositeVisibilityStrategy

sealed class TrackableMatchListAd {

    /**
     * Fixed for the singleton placements; for tournament footers it varies with the tournament id.
     */
    abstract val tag: String

    abstract val strategy: CompositeVisibilityStrategy<MatchListItem>

    object CalendarOddsFilter : TrackableMatchListAd() {

        override val tag: String = "calendar_odds_filter"

        // A custom getter, so every access builds a new strategy object.
        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    // One visible part is enough; an empty list counts 0 and returns false.
                    return partsWithVisibility.count { it.second } >= 1
                }
            }

    }

    object CouponAd : TrackableMatchListAd() {

        override val tag: String = "coupon_ad"

        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    // At least three parts must be visible: flags true, true, false count 2 and
                    // return false, and an item with fewer than three parts can never count as
                    // visible.
                    return partsWithVisibility.count { it.second } >= 3
                }
            }
    }

    object MatchListAd: TrackableMatchListAd() {

        override val tag: String = "match_list_ad"

        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    return partsWithVisibility.count { it.second } >= 1
                }
            }
    }

    object TvListingsBanner : TrackableMatchListAd() {

        override val tag: String = "tv_listings_banner"

        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    return partsWithVisibility.count { it.second } >= 1
                }
            }

    }

    object MatchOfTheDay : TrackableMatchListAd() {

        override val tag: String = "match_of_the_day"

        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    return partsWithVisibility.count { it.second } >= 1
                }
            }

    }

    /**
     * As a data class, two footers with the same id are equal and produce the same tag.
     */
    data class TournamentFooterAd(val tournamentId: Long): TrackableMatchListAd() {

        override val tag: String
            get() = "tournament_footer_ad_$tournamentId"

        override val strategy: CompositeVisibilityStrategy<MatchListItem>
            get() = object : CompositeVisibilityStrategy<MatchListItem> {
                override fun isCompositeItemVisible(partsWithVisibility: List<Pair<MatchListItem, Boolean>>): Boolean {
                    return partsWithVisibility.count { it.second } >= 1
                }
            }

        companion object {

            fun getIdFromTag(tag: String): Long? {
                // A tag of "tournament_footer_ad_42" splits into "" and "42", giving 42. A tag
                // without the prefix yields one piece, so getOrNull(1) is null. A non-numeric
                // suffix becomes null through toLongOrNull.
                return tag.split("tournament_footer_ad_").getOrNull(1)?.toLongOrNull()
            }
        }

    }

}
