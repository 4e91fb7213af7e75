/*
 * Adds headers for Multiball requests: a msgpack Accept, the IETF language tag, and a fixed set of
 * X-Client headers. The shared addXClientHeaders extension builds that set and can also be used on
 * other request builders.
 */
package se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MultiballHeadersInterceptor(
    private val version: String,
    private val headersInfo: GlobalHeadersInfoProvider,
    private val isDebug: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        requestBuilder.addHeader("Accept", "application/msgpack")
        requestBuilder.addHeader("Accept-Language", headersInfo.ietfLanguageTag)
        requestBuilder.addXClientHeaders(
            version = version,
            country = headersInfo.countryString,
            isDebug = isDebug
        )

        return chain.proceed(requestBuilder.build())
    }

}

/**
 * Adds the five X-Client headers to this builder and returns the same builder so calls can be
 * chained; isDebug true sends "development", otherwise "production".
 */
fun Request.Builder.addXClientHeaders(version: String, country: String, isDebug: Boolean): Request.Builder {
    addHeader("X-Client-ID", "forza-football")
    addHeader("X-Client-Version", version)
    addHeader("X-Client-Platform", "android")
    addHeader("X-Client-Country", country)
    addHeader("X-Client-Environment", if (isDebug) "development" else "production")
    return this
}
