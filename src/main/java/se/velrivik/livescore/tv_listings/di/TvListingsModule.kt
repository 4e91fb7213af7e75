/*
 * Registers the TV listings interactor and repository with Kodein. Both use provider bindings, so
 * each lookup builds a new instance. Their constructor arguments are resolved by type from the
 * container when that instance is built.
 */
package se.velrivik.livescore.tv_listings.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import se.velrivik.livescore.tv_listings.TvListingsInteractor
import se.velrivik.livescore.tv_listings.TvListingsInteractorImpl
import se.velrivik.livescore.tv_listings.TvListingsRepository
import se.velrivik.livescore.tv_listings.TvListingsRepositoryImpl

fun tvListingsModule() = Kodein.Module("tvListingsModule") {
    bind<TvListingsInteractor>() with provider {
        TvListingsInteractorImpl(
            repository = instance()
        )
    }

    // Each argument is looked up by type when the provider runs, so every one of these
    // dependencies must be bound elsewhere in the same container.
    bind<TvListingsRepository>() with provider {
        TvListingsRepositoryImpl(
            multiballService = instance(),
            schedulers = instance(),
            timeProvider = instance(),
            analyticsEngine = instance(),
            bettingSettings = instance(),
            remoteFeatures = instance()
        )
    }
}
