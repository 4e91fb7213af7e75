/*
 * Supplies one shared NetworkConnectivityDataSource, built from the Application and one
 * container-resolved dependency.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSourceImpl

fun Application.networkModule() = Kodein.Module("networkModule") {
    bind<NetworkConnectivityDataSource>() with singleton {
        // this@networkModule is the Application receiver, passed here as the context.
        NetworkConnectivityDataSourceImpl(this@networkModule, instance())
    }
}
