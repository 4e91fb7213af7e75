/*
 * Supplies head-to-head data as a stream of view states.
 */
package se.velrivik.livescore.activities.match.headToHead

import io.reactivex.Observable

interface HeadToHeadInteractor {
    fun getHeadToHead(): Observable<HeadToHeadState>
}
