/*
 * Answers connectivity two ways: a synchronous ConnectivityManager check of the active network,
 * and a ReactiveNetwork stream that maps each state to a Boolean.
 */
package se.velrivik.livescore.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import io.reactivex.Observable
import se.velrivik.livescore.schedulers.SchedulersFactory
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

class NetworkConnectivityDataSourceImpl(
    private val context: Context,
    private val schedulers: SchedulersFactory
) : NetworkConnectivityDataSource {

    override fun isNetworkConnected(): Boolean {
        // A missing service or no active network yields false, because null == true is false.
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo
            ?.isConnected == true
    }

    override fun observeIsNetworkConnected(): Observable<Boolean> =
        ReactiveNetwork.observeNetworkConnectivity(context)
            .subscribeOn(schedulers.newThread())
            .observeOn(schedulers.commonPool())
            .map { it.state() == NetworkInfo.State.CONNECTED }
            .distinctUntilChanged()
}
