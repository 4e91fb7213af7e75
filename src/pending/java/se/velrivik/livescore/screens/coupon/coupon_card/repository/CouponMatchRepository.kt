package se.velrivik.livescore.screens.coupon.coupon_card.repository

import se.velrivik.livescore.utils.rx.Observable

interface CouponMatchRepository {
    /**
     * Taking a Set means duplicate match ids cannot be passed in.
     */
    fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult>
}
