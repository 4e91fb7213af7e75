/*
 * Builds a named Kodein module, as an extension on MatchListFragment, that binds the match cache
 * data source as a singleton. The implementation gets the match-list storage mediator from
 * StorageMediatorFactory and also takes the SchedulersFactory. Both factories must be bound
 * elsewhere in the same container, or lookup fails when the singleton is first requested.
 */
package se.velrivik.livescore.screens.calendar.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with

import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.calendar.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.calendar.datasource.MatchesCacheDataSourceImpl
import se.velrivik.livescore.screens.calendar.match_list.MatchListFragment

fun MatchListFragment.persistenceSubmodule() = Kodein.Module(name = "persistenceSubmodule") {
    bind<MatchesCacheDataSource>() with singleton {
        val factory = instance<SchedulersFactory>()
        MatchesCacheDataSourceImpl(
                instance<StorageMediatorFactory>().getMatchListStorageMediator(),
                factory)
    }
}
