/*
 * OkHttp interceptor that appends three fixed query parameters to each request passing through it.
 */
package se.velrivik.livescore.analytics.api.sportradar

import okhttp3.Interceptor
import okhttp3.Response

class SportradarInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("apiVersion", "Huascaran")
            .addQueryParameter("datasource", "ZenroMex")
            .addQueryParameter("osFamily", "ANDROID")
            .build()
        // Only the URL changes; the method, headers and body are kept from the original request.
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
