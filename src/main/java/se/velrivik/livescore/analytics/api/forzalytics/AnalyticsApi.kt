package se.velrivik.livescore.analytics.api.forzalytics

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import se.velrivik.livescore.analytics.api.forzalytics.request.PostInstantEventRequest

/**
 * The Forzalytics endpoints (apiAnalyticsModule builds it on the "forza-analytics" Retrofit).
 * The pings call the full tracking URLs an ad carries; the instant event is posted to the
 * analytics host. ForzalyticsInteractorImpl ignores every response body.
 */
interface AnalyticsApi {

    @GET
    fun pingGetUrl(@Url url: String): Observable<ResponseBody>

    @POST
    fun pingPostUrl(@Url url: String): Observable<ResponseBody>

    // No caller names the path; it is written from the method's name.
    @POST("instant_event")
    fun postInstantEvent(@Body body: PostInstantEventRequest): Observable<ResponseBody>
}
