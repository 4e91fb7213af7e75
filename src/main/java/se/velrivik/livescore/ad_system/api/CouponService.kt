/*
 * Retrofit interface that fetches a coupon as an RxJava Observable.
 */
package se.velrivik.livescore.ad_system.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import se.velrivik.livescore.ad_system.api.model.response.CouponResponse

interface CouponService {

    /**
     * The empty GET takes its address from the url argument at call time, and date is sent as the
     * date query parameter.
     */
    @GET()
    fun getCoupon(@Url url: String, @Query("date") date: String): Observable<CouponResponse>
}
