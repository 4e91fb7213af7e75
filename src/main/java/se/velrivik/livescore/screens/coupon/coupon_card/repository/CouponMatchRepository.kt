/*
 * Declares a lookup that emits a remote matches result for a set of match ids.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.repository

import io.reactivex.Observable
import se.velrivik.livescore.screens.coupon.repository.MatchesRemoteResult

interface CouponMatchRepository {
    fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult>
}
