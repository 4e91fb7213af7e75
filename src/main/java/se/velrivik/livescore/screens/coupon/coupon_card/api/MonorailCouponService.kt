/*
 * Retrofit interface that fetches one match by its numeric id and emits the remote match model as
 * an RxJava Observable.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import se.velrivik.livescore.model.retrofit.MatchRemote

interface MonorailCouponService {
    @GET("/matches/{id}")
    fun getMatchById(@Path("id") matchId: Long): Observable<MatchRemote>
}
