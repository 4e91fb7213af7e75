/*
 * Reads the Date header from each response and hands it to ServerDateProxy, then passes the
 * response on.
 */
package se.velrivik.livescore.model.remote.interceptors.serverdateinterceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ServerDateNetworkInterceptor(
    private val serverDateProxy: ServerDateProxy
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)

        // A 304 is not counted by isSuccessful, which covers only 2xx codes, so it is checked on
        // its own.
        if (response.isSuccessful || response.code == 304) {
            // getDate gives null when the header is missing or cannot be parsed, and then nothing
            // is stored.
            response.headers.getDate("Date")
                ?.let(serverDateProxy::putServerDate)
        }

        return response.newBuilder().build()
    }

}
