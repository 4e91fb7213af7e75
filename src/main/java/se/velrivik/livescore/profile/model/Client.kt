/*
 * Adds the fixed headers a client request carries: a MessagePack accept type, language, platform,
 * client ID, country, app version and environment.
 */
package se.velrivik.livescore.profile.model

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.append

private fun HeadersBuilder.defaultHeaders(acceptLanguage: String, country: String, version: String, development: Boolean = false) {
    append(HttpHeaders.Accept, ContentType("application", "msgpack"))
    append(HttpHeaders.AcceptLanguage, acceptLanguage)
    append("X-Client-Platform", "android")
    append("X-Client-ID", "YOUR_CLIENT_ID")
    append("X-Client-Country", country)
    append("X-Client-Version", version)
    // Callers that omit development report production.
    append("X-Client-Environment", if (development) "development" else "production")
}
