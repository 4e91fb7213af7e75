/*
 * Adds the same header set to every request passing through the OkHttp chain. getGlobalHeaders
 * builds a fresh map on each call from the constructor values and the live
 * GlobalHeadersInfoProvider and UserIdCache, so changes to the locale or user id show up on the
 * next request.
 */
package se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor

import okhttp3.Interceptor
import okhttp3.Response

import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache

class GlobalHeadersInterceptor(
    private val userId: UserIdCache,
    private val userAgent: String,
    private val device: String,
    private val headersInfo: GlobalHeadersInfoProvider,
    private val isDebug: Boolean
) : Interceptor {


    fun getGlobalHeaders(url: String): Map<String, String> {
        val primaryHeaders = HashMap<String, String>()

        primaryHeaders["Accept"] = "application/vnd.livescore_app.api.v4.android+json"
        primaryHeaders["Accept-Language"] = headersInfo.language
        primaryHeaders["User-Agent"] = userAgent
        primaryHeaders["X-Client-Locale"] = headersInfo.localeString

        // X-Device is sent only in non-debug builds, and only when a device string was given.
        if (!isDebug && device.isNotEmpty()) {
            primaryHeaders["X-Device"] = device
        }

        // The user id header is left out until the cache holds a non-empty id.
        if (userId.id.isNotEmpty()) {
            primaryHeaders["X-Forza-User-ID"] = userId.id
        }

        return primaryHeaders
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        for (h in getGlobalHeaders(request.url.toString())) {
            // addHeader appends rather than replaces, so a header the request already carries ends
            // up with two values.
            builder.addHeader(h.key, h.value)
        }

        return chain.proceed(builder.build())
    }
}
