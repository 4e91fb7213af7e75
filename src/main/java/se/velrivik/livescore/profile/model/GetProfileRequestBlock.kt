/*
 * Points a Ktor request at a fixed profile URL and adds the given access token as a Bearer
 * Authorization header, sending nothing itself.
 */
package se.velrivik.livescore.profile.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.url

internal object GetProfileRequestBlock :
    (HttpRequestBuilder, String) -> Unit {
    override fun invoke(request: HttpRequestBuilder, accessToken: String) {
        request.url("https://accounts.service.example/api/v1/profiles/me")
        request.bearerAuth(accessToken)
    }
}
