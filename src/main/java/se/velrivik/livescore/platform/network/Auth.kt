/*
 * Keeps the two tokens in SharedPreferences and trades a refresh token for a new Cookie over HTTP.
 * A failed request passes through as a failed Result, and a successful body is decoded according
 * to its content type.
 */
package se.velrivik.livescore.platform.network

import android.content.SharedPreferences
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.platform.preference

/**
 * Each token reads and writes through the preference delegate under a fixed key, with null as the
 * default.
 */
fun AuthStorage(preferences: SharedPreferences): AuthStorage = object : AuthStorage {
    override var refreshToken: String? by preferences.preference("REFRESH_TOKEN", null)
    override var accessToken: String? by preferences.preference("ACCESS_TOKEN", null)
}

suspend fun refreshTokens(client: ForzaClient, refreshToken: String): Result<Cookie> = client.request {
    method = HttpMethod.Post
    url("https://accounts.example/api/v1/refresh")
    bearerAuth(refreshToken)
}.mapCatching { response ->
    // Decode the body according to the response's content type
    try {
        // A missing content type, or one matching neither format, throws here; the catch wraps
        // that error so the Result becomes a failure.
        val contentType = response.contentType() ?: error("No content type specified")
        when {
            contentType.match(messagePack) ->
                messagePackMapper.readValue(response.readBytes(), Cookie::class.java)
            contentType.match(ContentType.Application.Json) ->
                json.decodeFromString<Cookie>(response.bodyAsText())
            else -> error("Unsupported content type")
        }
    } catch (e: Throwable) {
        throw UnpackError(response, e)
    }
}
