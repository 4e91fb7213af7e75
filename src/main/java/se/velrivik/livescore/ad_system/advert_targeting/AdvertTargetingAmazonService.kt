/*
 * Retrofit endpoint that returns a user's targeting map from the JSON file named by that user's
 * id.
 */
package se.velrivik.livescore.ad_system.advert_targeting

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface AdvertTargetingAmazonService {
    @GET("/{user_id}.json")
    fun getAdvertTargeting(@Path("user_id") userId: String): Observable<Map<String, Any>>
}
