/*
 * Sets a fixed startup-guide URL on a Ktor request without adding any token, as a one-argument
 * function object.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

internal object PopularTeamsRequestBlock :
    Function1<HttpRequestBuilder, Unit> {
    override fun invoke(request: HttpRequestBuilder) {
        request.url("https://api.service.example/v1/startup_guide")
    }
}
