/*
 * Top scorers ad state is exposed to callers through an Observable.
 */
package se.velrivik.livescore.ads.top_scorers

import io.reactivex.Observable

interface TopScorersGamInteractor {
    fun getAd(): Observable<TopScorersAdState>
}
