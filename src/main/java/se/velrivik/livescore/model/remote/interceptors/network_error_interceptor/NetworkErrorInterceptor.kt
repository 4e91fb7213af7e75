/*
 * Sits in an OkHttp interceptor chain, passing each request on and returning its response
 * unchanged. When the status is not successful, it peeks a copy of the body and decodes it
 * according to the Content-Type header, leaving the original body still readable further down.
 * Exceptions other than IOException are reported to analyticsEngine before being rethrown.
 */
package se.velrivik.livescore.model.remote.interceptors.network_error_interceptor

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError

class NetworkErrorInterceptor(private val analyticsEngine: AnalyticsEngine, private val msgPackConverter: ObjectMapper) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request).also {
                if (!it.isSuccessful) {
                    // peekBody buffers up to the whole body without consuming it, so later readers
                    // still receive every byte.
                    it.peekBody(Long.MAX_VALUE).run {
                        // The decoder is chosen by the response's Content-Type header. MessagePack bytes
                        // go through msgPackConverter, and anything else is read as text.
                        if (it.headers["Content-Type"] == "application/msgpack") {
                            use {
                                msgPackConverter.readValue(byteStream(), object : TypeReference<String>() {})
                            }
                        } else {
                            string()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // IOExceptions, such as timeouts or dropped connections, pass through untracked; any
            // other exception raised inside the try is tracked, and both kinds are rethrown.
            if (e !is IOException) {
                analyticsEngine.track(NetworkError(e))
            }
            throw e
        }
    }

}
