/*
 * Turns ReactiveNetwork connectivity events into a connected true/false stream. Repeated values
 * are dropped, work is subscribed on the IO scheduler, and results are delivered on the
 * computation scheduler. The private mapper object does the state comparison.
 */
package se.velrivik.livescore.screens.calendar.datasource

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.livescore.schedulers.SchedulersFactory

class NetworkConnectivityDataSourceImpl(
    private val context: Context,
    private val schedulers: SchedulersFactory
) : NetworkConnectivityDataSource {

    override fun observeIsNetworkConnected(): Observable<Boolean> = ReactiveNetwork
        .observeNetworkConnectivity(context)
        .map(ConnectedStateMapper)
        .distinctUntilChanged()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.computation())

    private object ConnectedStateMapper : Function<Connectivity, Boolean> {
        override fun apply(it: Connectivity): Boolean {
            // Every other state, including CONNECTING, maps to false.
            return it.state() == NetworkInfo.State.CONNECTED
        }
    }
}
