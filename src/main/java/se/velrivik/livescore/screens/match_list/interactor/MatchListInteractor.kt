/*
 * Declares what the match list screen can ask of its business layer. Results are read as a
 * one-shot Single for cached matches and as an Observable stream, both chosen by a cache key. The
 * emit and mark methods return nothing, so callers only push requests. Updates that must report
 * completion or failure return Completable or Single instead.
 */
package se.velrivik.livescore.screens.match_list.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponMatchesRequest
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponRefreshRequest
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdRequest
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdRequest
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdRequest
import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult
import se.velrivik.livescore.tv_listings.CalendarTvListingsRequest

public interface MatchListInteractor {
    /**
     * Takes the same cache key as observeMatches, giving a one-shot read beside the continuous
     * stream.
     */
    public fun getCachedMatches(cacheKey: String): Single<MatchesCacheResult>

    public fun observeMatches(cacheKey: String): Observable<ResultBundle>

    public fun emitMatchesRequest(matchesRequest: MatchesRequest)

    public fun emitMatchesOddsRequest(oddsRequest: OddsRequest)

    public fun emitCalendarOddsFilterAdRequest()

    public fun emitTvListingsRequest(tvListingsRequest: CalendarTvListingsRequest)

    public fun emitTvListingsBannerAdRequest()

    public fun emitCouponMatchesRequest(request: CouponMatchesRequest)

    public fun emitCouponRefreshRequest(request: CouponRefreshRequest)

    public fun emitMatchListAdRequest(request: MatchListAdRequest)

    public fun emitMatchOfTheDayAdRequest(request: MatchOfTheDayAdRequest)

    public fun emitMatchListTournamentFooterAdRequest(request: MatchListTournamentFooterAdRequest)

    /**
     * The timestamp is the only argument, so it alone picks which ad request is marked.
     */
    public fun markCalendarOddsFilterAdRequestTimestampAsTracked(timestamp: Long)

    public fun markMatchListAdRequestTimestampAsTracked(timestamp: Long)

    public fun markMatchOfTheDayAdRequestTimestampAsTracked(timestamp: Long)

    public fun isMatchListAdVisible(adKey: String, visible: Boolean)

    public fun setCouponNotificationsEnabled(couponNotificationKey: String, enabled: Boolean)

    /**
     * tryToMute picks muting or unmuting; the Completable signals when the change finishes or
     * fails.
     */
    public fun updateMuteStatusForMatch(matchId: Long, tryToMute: Boolean): Completable

    /**
     * Answers once with a yes or no rather than as a stream.
     */
    public fun needToScrollUp(): Single<Boolean>

    public fun updateAllCompetitionFlag(userChanged: Boolean): Completable

    public fun updateSelectedGender(gender: Sex): Completable
}
