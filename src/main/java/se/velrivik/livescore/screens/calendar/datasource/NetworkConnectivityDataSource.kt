/*
 * Contract exposing network-connected status as an RxJava Observable of booleans.
 */
package se.velrivik.livescore.screens.calendar.datasource

import io.reactivex.Observable

interface NetworkConnectivityDataSource {
    fun observeIsNetworkConnected(): Observable<Boolean>
}
