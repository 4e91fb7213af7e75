/*
 * Reports whether the active network exists and is connected, treating no active network as
 * offline.
 */
@file:JvmName("MultiballDemuxCacheInterceptorKt")

package se.velrivik.livescore.model.remote.interceptors.cacheinterceptor

import android.net.ConnectivityManager

fun ConnectivityManager.hasNetwork(): Boolean {
    return activeNetworkInfo?.isConnected
            ?: false
}
