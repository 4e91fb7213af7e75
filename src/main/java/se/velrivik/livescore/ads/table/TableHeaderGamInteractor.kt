/*
 * Table header ad results are exposed to callers through an Observable.
 */
package se.velrivik.livescore.ads.table

import io.reactivex.Observable

interface TableHeaderGamInteractor {
    fun getAd(): Observable<TableHeaderAdResult>
}
