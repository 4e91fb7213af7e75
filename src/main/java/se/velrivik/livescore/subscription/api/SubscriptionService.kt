/*
 * Retrofit endpoint that validates an Android subscription receipt on the server, with the
 * response delivered as an RxJava Observable.
 */
package se.velrivik.livescore.subscription.api

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import se.velrivik.livescore.subscription.api.model.entities.SubscriptionValidationRequest
import se.velrivik.livescore.subscription.api.model.response.SubscriptionValidationResponse

interface SubscriptionService {

    /**
     * Marks the request body as JSON for the receipts endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST("/receipts/android")
    fun submitReceipt(@Body request: SubscriptionValidationRequest): Observable<SubscriptionValidationResponse>

}
