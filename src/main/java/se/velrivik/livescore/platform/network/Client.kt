/*
 * Builds the headers sent with requests and creates token storage, with fallbacks for when the
 * preferences cannot be opened.
 */
package se.velrivik.livescore.platform.network

import android.content.Context
import android.content.SharedPreferences
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.IOException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.platform.createEncryptedStorage

internal fun HeadersBuilder.defaultHeaders(
    acceptLanguage: String,
    country: String,
    version: String,
    development: Boolean = false,
) {
    // Responses are asked for as MessagePack, though refreshTokens also decodes JSON.
    append(HttpHeaders.Accept, ContentType("application", "msgpack").toString())
    append(HttpHeaders.AcceptLanguage, acceptLanguage)
    append("X-Client-Platform", "android")
    append("X-Client-ID", "example-client")
    append("X-Client-Country", country)
    append("X-Client-Version", version)
    append("X-Client-Environment", if (development) "development" else "production")
}

/**
 * If the first attempt fails, recoverIfAlreadyExist runs. If that also throws, the result is
 * AuthStorage.InMemory, so tokens then last only for the life of the process.
 */
fun Context.createAuthStorage(
    name: String = "token_prefs_encrypted",
    analytics: AnalyticsEngine
): AuthStorage = runCatching { createEncryptedStorage(name) }
    .recoverCatching { recoverIfAlreadyExist(name, it, analytics)}
    .map(::AuthStorage)
    .getOrElse { AuthStorage.InMemory }

fun Context.recoverIfAlreadyExist(
    name: String,
    error: Throwable,
    analytics: AnalyticsEngine
): SharedPreferences {
    // Only an IOException leads to deleting and recreating the preferences, and the event is
    // tracked only after recreation succeeds. Any other error is rethrown.
    when(error) {
        is IOException -> {
            deleteSharedPreferences(name)
            val preferences = createEncryptedStorage(name)
            analytics.track(NonFatalError(error, "$name were removed and recreated"))
            return preferences
        }
        else -> throw error
    }
}
