/*
 * Registers the remote data sources in a Kodein module, binding each interface to its
 * implementation as a singleton. Nothing is built when the module is added: each object is created
 * on its first retrieval and then shared. Every instance() argument is resolved by parameter type
 * from bindings elsewhere in the container, and retrieval throws if one is missing.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.model.remote.data_source.AdDataSource
import se.velrivik.livescore.model.remote.data_source.AdDataSourceImpl
import se.velrivik.livescore.model.remote.data_source.ForzaDataSource
import se.velrivik.livescore.model.remote.data_source.ForzaDataSourceImpl
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.model.remote.data_source.MultiballDataSourceImpl
import se.velrivik.livescore.model.remote.data_source.ThemeDataSource
import se.velrivik.livescore.model.remote.data_source.ThemeDataSourceImpl
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSource
import se.velrivik.livescore.multiball.api.data_source.DemuxDataSourceImpl

fun Application.networkDataSourceModule() = Kodein.Module("networkDataSourceModule") {
    // Only the interface is bound, so a request for ForzaDataSourceImpl itself will not reach this
    // singleton.
    bind<ForzaDataSource>() with singleton { ForzaDataSourceImpl(instance(), instance()) }

    // Untagged instance() calls with the same parameter type resolve to the same binding.
    bind<AdDataSource>() with singleton { AdDataSourceImpl(instance(), instance(), instance()) }

    bind<ThemeDataSource>() with singleton { ThemeDataSourceImpl(instance(), instance()) }

    bind<MultiballDataSource>() with singleton { MultiballDataSourceImpl(instance(), instance()) }

    bind<DemuxDataSource>() with singleton { DemuxDataSourceImpl(instance()) }
}
