package se.velrivik.livescore.model.remote.interceptors.cacheinterceptor

import android.net.ConnectivityManager

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Cache-Control header: allows cached responses up to [maxAge] while online,
 * and forces cached responses up to [maxStale] while offline.
 */
class MultiballDemuxCacheInterceptor(
        private val connectivityManager: ConnectivityManager
) : Interceptor {

    /**
     * 7 days is 604800 seconds, the value written into the header.
     */
    private val maxAge = TimeUnit.DAYS.toSeconds(7L)
    private val maxStale = TimeUnit.DAYS.toSeconds(7L)

    override fun intercept(chain: Interceptor.Chain): Response {
        // Offline, only-if-cached stops OkHttp from touching the network, so it fails with a 504
        // if nothing suitable is cached.
        val cacheControl = if (connectivityManager.hasNetwork())
            "public, max-age= $maxAge"
        else
            "public, only-if-cached, max-stale= $maxStale"
        // header() replaces any Cache-Control the caller already set.
        val cachedRequest = chain.request()
                .newBuilder()
                .header("Cache-Control", cacheControl)
                .build()
        return chain.proceed(cachedRequest)
    }
}
