/*
 * Refreshes the matches of a coupon already received from the backend. updateMatches asks
 * CouponMatchRepository for every match id in the old state and passes each repository result to a
 * private mapper. The mapper turns each remote match into a CouponMatch tagged with its coupon
 * position, filters the list against the coupon end time, and emits one new CouponState. If
 * nothing is left after filtering, or the fetch fails, a Content state is kept with its old
 * matches, while any other state becomes NoCoupon or Error.
 */
package se.velrivik.livescore.screens.coupon.interactors

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.model.retrofit.MatchRemote
import se.velrivik.livescore.model.retrofit.toMatch
// toCouponMatch is the coupon_card package's (this package's copy of it is the same function)
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.toCouponMatch
import se.velrivik.livescore.screens.coupon.model.CouponMatch
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.model.applyCouponMatchFilter
import se.velrivik.livescore.screens.coupon.repository.CouponMatchRepository
import se.velrivik.livescore.screens.coupon.repository.MatchesRemoteResult
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

class CouponMatchInteractorImpl(
    private val couponMatchRepository: CouponMatchRepository,
    private val teamRepository: TeamRepository,
    private val tournamentRepository: TournamentRepository,
    private val uniqueTournamentRepository: UniqueTournamentRepository
) : CouponMatchInteractor {

    private class CouponMatchResultMapper(
        private val couponState: CouponState.BackendCouponReceived,
        private val impl: CouponMatchInteractorImpl
    ) : Function<MatchesRemoteResult, Observable<CouponState>> {
        override fun apply(result: MatchesRemoteResult): Observable<CouponState> =
            when (result) {
                is MatchesRemoteResult.Success -> {
                    result.matches.map { matchRemote ->
                        val index = couponState.matchIdsToIndices[matchRemote.id] ?: -1
                        impl.toCouponMatch(matchRemote, index)
                    }.applyCouponMatchFilter(couponState.couponEndTime).let { couponMatches ->
                        if (couponMatches.isNotEmpty()) {
                            CouponState.BackendCouponReceived.Content.Active.MatchesUpdated(
                                couponState.couponId,
                                couponState.couponAd,
                                couponMatches,
                                couponState.couponEndTime,
                                couponState.matchIdsToIndices
                            )
                        } else {
                            // An empty filtered list keeps a Content state with its previous
                            // matches instead of dropping the coupon; only a non-Content state
                            // becomes NoCoupon.
                            when (couponState) {
                                is CouponState.BackendCouponReceived.Content -> impl.copyContentState(couponState)
                                else -> CouponState.NoCoupon
                            }
                        }
                    }
                }
                is MatchesRemoteResult.Error -> {
                    // A failed fetch also keeps the previous matches of a Content state; any other
                    // state becomes Error.
                    when (couponState) {
                        is CouponState.BackendCouponReceived.Content -> impl.copyContentState(couponState)
                        else -> CouponState.Error
                    }
                }
            }.let { Observable.just(it) }

    }

    /**
     * When a new repository emission arrives, switchMap drops the inner stream of the earlier one.
     * Each inner stream is a single Observable.just, so every repository result still produces
     * exactly one state.
     */
    override fun updateMatches(oldState: CouponState.BackendCouponReceived): Observable<CouponState> =
        couponMatchRepository.getMatchesByIds(oldState.matchIdsToIndices.keys).switchMap(CouponMatchResultMapper(oldState, this))

    /**
     * Re-wraps any Content state as Active.MatchesUpdated with its old matches unchanged, so the
     * fallback paths emit the same state type as a successful refresh.
     */
    internal fun copyContentState(oldState: CouponState.BackendCouponReceived.Content) =
        CouponState.BackendCouponReceived.Content.Active.MatchesUpdated(
            oldState.couponId,
            oldState.couponAd,
            oldState.matches,
            oldState.couponEndTime,
            oldState.matchIdsToIndices
        )

    /**
     * Builds the domain Match first, using the team, tournament and unique tournament
     * repositories, and then turns it into a CouponMatch at the given coupon position.
     */
    internal fun toCouponMatch(matchRemote: MatchRemote, index: Int) =
        matchRemote.toMatch(teamRepository, tournamentRepository, uniqueTournamentRepository).toCouponMatch(index)
}
