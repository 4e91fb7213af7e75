/*
 * Contract exposing lineup header ad states as an RxJava Observable stream.
 */
package se.velrivik.livescore.ads.lineup

import io.reactivex.Observable

interface LineupHeaderAdInteractor {
    fun getAd(): Observable<LineupHeaderAdState>
}
