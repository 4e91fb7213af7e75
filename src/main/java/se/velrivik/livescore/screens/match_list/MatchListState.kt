/*
 * Models each state of the match list screen as a closed hierarchy, so a when over it can be
 * exhaustive without an else branch. Every state carries the currentDate string. Init and Progress
 * hold little else, while each Content subtype carries the full item list, ad holders, coupon
 * result and selected filters. Content errors keep that data beside a Throwable, unlike the
 * top-level Error, which holds only the date and the Throwable.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder
import se.velrivik.livescore.screens.match_list.tracking.TrackableMatchListAd
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem

sealed class MatchListState {

    /**
     * Declared at the root so code can read the date from any state without checking its kind; all
     * six concrete classes override it as a constructor property.
     */
    abstract val currentDate: String

    data class Init(override val currentDate: String) : MatchListState()

    /**
     * Carries its own progressItems list rather than items, because it is not a Content subtype
     * and so has no items property.
     */
    data class Progress(
        override val currentDate: String,
        val progressItems: List<MatchListItem>,
    ) : MatchListState()

    /**
     * Every Content subclass exposes the same ten abstract properties, so code that reads only
     * these can treat a loaded list and a content error alike.
     */
    sealed class Content : MatchListState() {

        abstract val items: List<MatchListItem>
        abstract val trackableItems: Map<TrackableMatchListAd, List<MatchListItem>>
        abstract val updateInterval: Long
        abstract val couponResult: CouponResult
        abstract val selectedFilters: List<MatchListFilterType>
        abstract val tvListingsBannerAdResult: AdResult
        abstract val matchOfTheDayAdHolder: MatchOfTheDayAdHolder
        abstract val calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder
        abstract val matchListAdHolder: MatchListAdHolder
        abstract val matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>

        /**
         * The non-error content state. Its constructor lists the same properties as the two
         * Content.Error classes, minus error, and the generated equals and copy cover all of them.
         */
        data class MatchListItems(
            override val currentDate: String,
            override val items: List<MatchListItem>,
            override val updateInterval: Long,
            override val couponResult: CouponResult,
            override val matchListAdHolder: MatchListAdHolder,
            override val matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
            override val matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
            override val tvListingsBannerAdResult: AdResult,
            override val calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
            override val trackableItems: Map<TrackableMatchListAd, List<MatchListItem>>,
            override val selectedFilters: List<MatchListFilterType>,
        ) : Content()

        /**
         * Distinct from the top-level MatchListState.Error below. Inside Content, the name Error
         * resolves to this nested class, which keeps the loaded items and ads beside the failure.
         */
        sealed class Error : Content() {

            abstract val error: Throwable

            data class Unknown(
                override val currentDate: String,
                override val items: List<MatchListItem>,
                override val updateInterval: Long,
                override val error: Throwable,
                override val couponResult: CouponResult,
                override val matchListAdHolder: MatchListAdHolder,
                override val matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
                override val matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
                override val tvListingsBannerAdResult: AdResult,
                override val calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
                override val trackableItems: Map<TrackableMatchListAd, List<MatchListItem>>,
                override val selectedFilters: List<MatchListFilterType>,
            ) : Error()

            // Has the same fields as Unknown, so only the class tells the two failure kinds apart,
            // and a when must test the type rather than a field.
            data class Network(
                override val currentDate: String,
                override val items: List<MatchListItem>,
                override val updateInterval: Long,
                override val error: Throwable,
                override val couponResult: CouponResult,
                override val matchListAdHolder: MatchListAdHolder,
                override val matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
                override val matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
                override val tvListingsBannerAdResult: AdResult,
                override val calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
                override val trackableItems: Map<TrackableMatchListAd, List<MatchListItem>>,
                override val selectedFilters: List<MatchListFilterType>,
            ) : Error()
        }
    }

    /**
     * Failure state outside Content. It keeps only the date and the Throwable, so none of the
     * items or ad data carry over into it.
     */
    data class Error(
        override val currentDate: String,
        val error: Throwable,
    ) : MatchListState()
}
