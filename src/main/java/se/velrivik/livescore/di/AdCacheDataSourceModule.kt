/*
 * Registers a Kodein module that supplies one shared ad-cache data source for the challenge
 * screen, built from a storage mediator and a schedulers factory resolved from the same container.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheDataSource
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheDataSourceImpl

fun Application.adCacheDataSourceModule() = Kodein.Module("adCacheDataSourceModule") {

    // A singleton is created on first request and then reused, so every consumer shares one cache
    // instance.
    bind<ForzaChallengeAdCacheDataSource>() with singleton {
        ForzaChallengeAdCacheDataSourceImpl(
            instance<StorageMediatorFactory>().getForzaChallengeAdStorageMediator(),
            instance<SchedulersFactory>()
        )
    }
}
