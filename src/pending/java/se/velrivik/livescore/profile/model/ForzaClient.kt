/*
 * Sends HTTP requests through one Ktor client built on a supplied OkHttp builder, and hands
 * callers a Result rather than thrown exceptions. Each plain request updates the connectivityError
 * flow. authorizedRequest adds the access token from phoneAuth and, on Unauthorized, asks
 * phoneAuth to refresh it. PhoneAuth.Impl receives this client back, and sign-out and the
 * authorized flow are delegated to it. The companion keeps one shared instance.
 */
package se.velrivik.livescore.profile.model

import android.content.SharedPreferences
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

interface ForzaClient {
    val connectivityError: StateFlow<Throwable?>
    val authorized: StateFlow<Boolean>
    val phoneAuth: PhoneAuth

    suspend fun request(call: HttpRequestBuilder.() -> Unit): Result<HttpResponse>
    suspend fun authorizedRequest(call: HttpRequestBuilder.(accessToken: String) -> Unit): Result<HttpResponse>
    fun signOut()

    class Impl(
        private val okHttp: OkHttpClient.Builder,
        private val preferences: SharedPreferences,
        private val settings: SharedPreferences,
        private val language: String,
        private val country: String,
        private val version: String,
    ) : ForzaClient {
        private val connectivityErrorState = MutableStateFlow<Throwable?>(null)
        // Built on the first request. It retries up to three times on exceptions or server errors
        // with growing delays. With expectSuccess = false, error statuses come back as responses
        // instead of being thrown by Ktor, so they are mapped afterwards.
        private val httpClient: HttpClient by lazy {
            HttpClient(OkHttp) {
                engine {
                    preconfigured = okHttp.build()
                }
                defaultRequest {
                    headers.defaultHeaders(language, country, version)
                }
                install(HttpRequestRetry) {
                    retryOnExceptionOrServerErrors(maxRetries = 3)
                    exponentialDelay()
                }
                expectSuccess = false
            }
        }

        override val phoneAuth: PhoneAuth.Impl by lazy { PhoneAuth.Impl(preferences, settings, this) }

        // Reading hasAccess here creates phoneAuth while this client is still being constructed,
        // so authorized is that same flow.
        private val authorizedState = phoneAuth.hasAccess

        override val authorized: MutableStateFlow<Boolean>
            get() = authorizedState

        override val connectivityError: MutableStateFlow<Throwable?>
            get() = connectivityErrorState

        // On Unauthorized the access token is refreshed once and the request is sent again.
        override suspend fun authorizedRequest(
            call: HttpRequestBuilder.(accessToken: String) -> Unit,
        ): Result<HttpResponse> = request {
            // With no stored token an empty string is passed to call.
            call(phoneAuth.accessToken ?: "")
        }.recoverCatching { exception ->
            when (exception) {
                is Unauthorized -> {
                    // A failed refresh, or a failure of the repeated request, becomes the returned
                    // failure; there is no further retry.
                    val cookie = phoneAuth.refreshAuth().getOrThrow()
                    request {
                        call(cookie.accessToken)
                    }.getOrThrow()
                }
                else -> throw exception
            }
        }

        override suspend fun request(call: HttpRequestBuilder.() -> Unit): Result<HttpResponse> {
            val result = runCatching {
                HttpStatement(HttpRequestBuilder().apply(call), httpClient).execute()
            }.retrieveConnectionError()
            // connectivityError is set before retrieveHttpErrorIfAny runs, so only the outcome of
            // retrieveConnectionError affects it, and any success clears it.
            if (result.isFailure) {
                connectivityError.value = result.exceptionOrNull()
            }
            if (result.isSuccess) {
                connectivityError.value = null
            }
            return result.retrieveHttpErrorIfAny()
        }

        override fun signOut() {
            phoneAuth.signOut()
        }
    }

    companion object {
        private var cached: ForzaClient? = null

        /**
         * Returns the cached client if there is one; otherwise runs initializer and keeps its
         * result, so initializers passed in later are ignored.
         */
        fun instance(initializer: () -> ForzaClient): ForzaClient {
            return cached ?: initializer().also {
                cached = it
            }
        }
    }
}
