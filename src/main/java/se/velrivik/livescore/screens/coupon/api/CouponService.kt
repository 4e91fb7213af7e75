/*
 * Declares the Retrofit endpoints for the coupon screen: one fetches a coupon from a full URL
 * given at call time, and one fetches a single match by id.
 */
package se.velrivik.livescore.screens.coupon.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url
import se.velrivik.livescore.model.retrofit.MatchRemote
import se.velrivik.livescore.ad_system.api.model.response.CouponResponse

interface CouponService {
    @GET
    fun getCoupon(@Url url: String): Observable<CouponResponse>

    @GET("/matches/{id}")
    fun getMatchById(@Path("id") matchId: Long): Observable<MatchRemote>
}
