/*
 * Network connectivity as a one-off Boolean check and as a Boolean stream.
 */
package se.velrivik.livescore.core.connectivity

import io.reactivex.Observable

interface NetworkConnectivityDataSource {
    fun isNetworkConnected(): Boolean

    fun observeIsNetworkConnected(): Observable<Boolean>
}
