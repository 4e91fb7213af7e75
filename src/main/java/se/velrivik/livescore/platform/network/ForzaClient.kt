/*
 * Wraps a Ktor client, built on a preconfigured OkHttp builder, and sends every call with default
 * headers and up to three retries with exponential delay. request runs each call, maps its failure
 * through retrieveConnectionError, records the outcome in connectivityError and then applies
 * retrieveHttpErrorIfAny. authorizedRequest passes the stored access token into the caller's
 * builder and refreshes it through phoneAuth once when the call fails with Unauthorized. The
 * companion builds one client per process from Kodein bindings, using the first Context that asks.
 */
package se.velrivik.livescore.platform.network

import android.content.Context
import android.content.SharedPreferences

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.OkHttpClient

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.utils.locale.CountryHelper
import kotlin.coroutines.coroutineContext

interface ForzaClient {

    val connectivityError: StateFlow<Throwable?>

    val phoneAuth: PhoneAuth
    val authorized: StateFlow<Boolean>

    suspend fun request(block: HttpRequestBuilder.() -> Unit): Result<HttpResponse>
    suspend fun authorizedRequest(call: HttpRequestBuilder.(authToken: String) -> Unit): Result<HttpResponse>

    fun signOut()

    class Impl(
        val okHttp: OkHttpClient.Builder,
        private val authStorage: () -> AuthStorage,
        private val settings: SharedPreferences,
        val language: String,
        val country: String,
        val version: String,
    ) : ForzaClient {

        override val connectivityError: MutableStateFlow<Throwable?> = MutableStateFlow(null)

        // Lazy, so the OkHttp builder is only built when the first request runs.
        private val httpClient by lazy {
            HttpClient(OkHttp) {
                engine {
                    preconfigured = okHttp.build()
                }
                defaultRequest {
                    headers.defaultHeaders(
                        language,
                        country,
                        version,
                    )
                }
                install(HttpRequestRetry) {
                    retryOnExceptionOrServerErrors(maxRetries = 3)
                    exponentialDelay()
                }
                // Ktor returns non-2xx responses here instead of throwing, so any mapping of
                // status codes to errors happens later in request.
                expectSuccess = false
            }
        }

        // phoneAuth is handed this client, and the lazy delegate means the authStorage factory
        // only runs the first time auth is touched.
        override val phoneAuth by lazy { PhoneAuth.Impl(authStorage(), settings, this) }

        override val authorized by lazy { phoneAuth.hasAccess }

        // On Unauthorized the token is refreshed once and the request is sent again.
        override suspend fun authorizedRequest(call: HttpRequestBuilder.(authToken: String) -> Unit): Result<HttpResponse> {
            val result = request {
                // A missing token is sent as an empty string; the call still goes out.
                call(phoneAuth.accessToken ?: "")
            }
            val error = result.exceptionOrNull()
                ?: return result

            try {
                if (error is Unauthorized) {
                    // If the refresh fails, getOrThrow throws into the catch below and that
                    // failure is returned. A second Unauthorized after the refresh is also
                    // returned as a failure, so each call refreshes at most once.
                    val cookie = phoneAuth.refreshAuth().getOrThrow()
                    return Result.success(request { call(cookie.accessToken) }.getOrThrow())
                } else {
                    throw error
                }
            } catch (e: Throwable) {
                return Result.failure(e)
            }
        }

        override suspend fun request(block: HttpRequestBuilder.() -> Unit): Result<HttpResponse> {
            return try {
                Result.success(
                    HttpStatement(HttpRequestBuilder().apply { block() }, httpClient).execute(),
                )
            } catch (e: Throwable) {
                // A cancelled caller gets its cancellation rather than a failed Result, so a
                // cancelled producer writes no failure into its state.
                coroutineContext.ensureActive()
                Result.failure(e)
            }
                .let { result ->
                    retrieveConnectionError(result)
                }
                .also { result ->
                    result.exceptionOrNull()?.let { connectivityError.value = it }
                    if (result.isSuccess) {
                        connectivityError.value = null
                    }
                }
                .retrieveHttpErrorIfAny()
        }

        // Reading phoneAuth here creates it, and the auth storage with it, if nothing has used
        // auth yet.
        override fun signOut() {
            phoneAuth.signOut()
        }
    }

    companion object {
        private lateinit var cached: ForzaClient

        /**
         * Only the first factory ever runs; later calls return that same client even when they
         * come from another Context with other bindings.
         */
        private fun instance(factory: () -> ForzaClient): ForzaClient {
            if (!this::cached.isInitialized) {
                cached = factory()
            }
            return cached
        }

        /**
         * The receiver must implement KodeinAware, or the cast throws ClassCastException.
         */
        fun Context.forzaClient(): ForzaClient = with(this as KodeinAware) {
            this@Companion.instance {
                ForzaClient.Impl(
                    okHttp = kodein.direct.instance(),
                    authStorage = {
                        this@forzaClient.createAuthStorage(
                            analytics = kodein.direct.instance<AnalyticsEngine>(),
                        )
                    },
                    settings = kodein.direct.instance("preferences"),
                    language = kodein.direct.instance<CountryHelper>().ietfLanguageTag.orEmpty(),
                    country = kodein.direct.instance<CountryHelper>().countryCode.orEmpty(),
                    version = (kodein.direct.instance<String>("version_name")),
                )
            }
        }
    }
}
