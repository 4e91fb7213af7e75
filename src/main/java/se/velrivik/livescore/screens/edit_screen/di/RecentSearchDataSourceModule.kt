/*
 * Registers a Kodein module that builds the recent-search cache data source from the storage
 * mediator factory's recent-searches mediator and one more dependency resolved by type.
 */
package se.velrivik.livescore.screens.edit_screen.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.screens.edit_screen.datasources.RecentSearchCacheDataSource
import se.velrivik.livescore.screens.edit_screen.datasources.RecentSearchCacheDataSourceImpl

fun recentSearchModule(): Kodein.Module = Kodein.Module("editDataSourceModule") {
    // A singleton binding, so every lookup in one container shares the same cache.
    bind<RecentSearchCacheDataSource>() with singleton {
        RecentSearchCacheDataSourceImpl(
            instance<StorageMediatorFactory>().recentSearchesStorageMediator,
            instance()
        )
    }
}
