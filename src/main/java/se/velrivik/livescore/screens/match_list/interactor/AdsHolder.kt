/*
 * Groups the ad results for the match list into one immutable value, so coupon, list, tournament
 * footer, match-of-the-day, TV listings banner and calendar odds filter ads travel together with a
 * visibility flag.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder

/**
 * Footer ad results are held per Long key; as a data class it compares field by field, so holders
 * with equal results are equal.
 */
data class AdsHolder(
    val couponResult: CouponResult,
    val matchListAdHolder: MatchListAdHolder,
    val matchListTournamentFooterAdResults: Map<Long, MatchListTournamentFooterAdResult>,
    val matchOfTheDayAdHolder: MatchOfTheDayAdHolder,
    val tvListingsBannerAdResult: AdResult,
    val calendarOddsFilterAdHolder: CalendarOddsFilterAdHolder,
    val isMatchListAdVisible: Boolean,
)
