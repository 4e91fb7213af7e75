package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable

import se.velrivik.livescore.model.retrofit.toMatch
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponMatchRepository
import se.velrivik.livescore.screens.coupon.repository.MatchesRemoteResult
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

/**
 * The coupon card's matches (CouponCardModule builds it; the card's CouponViewModel asks it
 * for a received coupon and again on each update): the coupon's matches, each with its row on the
 * coupon (toCouponMatch), as MatchesUpdated. When the matches cannot be had, or none comes back, a
 * card already showing matches keeps them (and goes on updating), and a coupon not shown yet is an
 * Error (a failure) or NoCoupon (no matches).
 */
class CouponMatchInteractorImpl(
        private val couponMatchRepository: CouponMatchRepository,
        private val teamRepository: TeamRepository,
        private val tournamentRepository: TournamentRepository,
        private val uniqueTournamentRepository: UniqueTournamentRepository
) : CouponMatchInteractor {

    override fun updateMatches(oldState: CouponState.BackendCouponReceived): Observable<CouponState> =
            couponMatchRepository.getMatchesByIds(oldState.matchIdsToIndices.keys).map { result ->
                val matches = (result as? MatchesRemoteResult.Success)?.matches?.map {
                    it.toMatch(teamRepository, tournamentRepository, uniqueTournamentRepository)
                            .toCouponMatch(oldState.matchIdsToIndices[it.id] ?: -1)
                }
                when {
                    !matches.isNullOrEmpty() -> updated(oldState, matches)
                    oldState is CouponState.BackendCouponReceived.Content -> updated(oldState, oldState.matches)
                    result is MatchesRemoteResult.Error -> CouponState.Error
                    else -> CouponState.NoCoupon
                }
            }

    private fun updated(state: CouponState.BackendCouponReceived, matches: List<se.velrivik.livescore.screens.coupon.model.CouponMatch>): CouponState =
            CouponState.BackendCouponReceived.Content.Active.MatchesUpdated(
                    state.couponId, state.couponAd, matches, state.couponEndTime, state.matchIdsToIndices)
}
