package se.velrivik.livescore.screens.coupon.coupon_card.repository

import io.reactivex.Observable

interface CouponMatchRepository {
    /**
     * Taking a Set means duplicate match ids cannot be passed in.
     */
    fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult>
}
