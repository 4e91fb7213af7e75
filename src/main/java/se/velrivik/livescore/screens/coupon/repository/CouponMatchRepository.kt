/*
 * Contract for fetching several matches by id as one observable result.
 */
package se.velrivik.livescore.screens.coupon.repository

import io.reactivex.Observable

interface CouponMatchRepository {
    fun getMatchesByIds(matchIds: Set<Long>): Observable<MatchesRemoteResult>
}
