/*
 * Defines a Kodein module that binds the AdzerkConfig and the AdzerkAdDataSource as singletons,
 * with the data source built from that config.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ads.AdConfigStorage
import se.velrivik.livescore.ads.adzerk.AdzerkAdDataSource
import se.velrivik.livescore.ads.adzerk.AdzerkAdDataSourceImpl
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig

fun Application.adzerkModule() = Kodein.Module("adzerkModule") {
    bind<AdzerkConfig>() with singleton {
        // Uses a default AdzerkConfig when storage holds none. Because the binding is a singleton,
        // storage is read only once.
        instance<AdConfigStorage>().adConfig ?: AdzerkConfig()
    }

    bind<AdzerkAdDataSource>() with singleton {
        // instance() here resolves the AdzerkConfig singleton bound above.
        AdzerkAdDataSourceImpl(instance())
    }
}
