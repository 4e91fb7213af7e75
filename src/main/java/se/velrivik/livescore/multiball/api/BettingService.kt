/*
 * Retrofit endpoints for betting data. The calendar odds endpoints share a path and query set: GET
 * returns the parsed odds with the raw Response kept so status and headers stay readable, while
 * HEAD fetches only the headers. The coupon posts take a full URL from the caller and are
 * overloaded by body type.
 */
package se.velrivik.livescore.multiball.api

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import se.velrivik.livescore.multiball.api.model.entities.CouponPostResponse
import se.velrivik.livescore.multiball.api.model.entities.CouponSelectionsMatchResult
import se.velrivik.livescore.multiball.api.model.entities.CouponSelectionsTotalGoals
import se.velrivik.livescore.multiball.api.model.response.CalendarOddsResponse

/**
 * Service for betting specifics, like odds, coupons and stuff.
 */
interface BettingService {

    /**
     * When types is omitted, "match_result:fulltime" is sent; the only_prematch query value comes
     * from hasActiveMarket.
     */
    @GET("/calendar/{date}/markets")
    @Suppress("LongParameterList")
    fun getCalendarOdds(
        @Path("date") date: String,
        @Query("provider") provider: String,
        @Query("only_prematch") hasActiveMarket: Boolean,
        @Query("types") types: String = "match_result:fulltime",
    ): Single<Response<CalendarOddsResponse>>

    /**
     * Same path and queries as getCalendarOdds, but HEAD returns no body, hence Void.
     */
    @HEAD("/calendar/{date}/markets")
    @Suppress("LongParameterList")
    fun getCalendarOddsHeaders(
        @Path("date") date: String,
        @Query("provider") provider: String,
        @Query("only_prematch") hasActiveMarket: Boolean,
        @Query("types") types: String = "match_result:fulltime",
    ): Single<Response<Void>>

    @POST
    fun postCouponSelections(
        @Url url: String,
        @Body selections: CouponSelectionsMatchResult,
    ): Single<CouponPostResponse>

    /**
     * Picked over the other overload only by the static type of the selections body.
     */
    @POST
    fun postCouponSelections(
        @Url url: String,
        @Body selections: CouponSelectionsTotalGoals,
    ): Single<CouponPostResponse>

}
