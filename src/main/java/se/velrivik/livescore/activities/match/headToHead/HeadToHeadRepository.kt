/*
 * Source of raw head-to-head results, delivered as an Rx stream.
 */
package se.velrivik.livescore.activities.match.headToHead

import io.reactivex.Observable

interface HeadToHeadRepository {
    fun getHeadToHead(): Observable<HeadToHeadResult>
}
