/*
 * Registers, for the match list screen's dependency graph, a lazily built singleton cache data
 * source assembled from a schedulers factory and the match list storage mediator resolved from the
 * container.
 */
package se.velrivik.livescore.screens.match_list.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.screens.match_list.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.match_list.datasource.MatchesCacheDataSourceImpl

/**
 * Declared as a fragment extension so the module is built from a fragment instance; passing false
 * disallows silently overriding existing bindings.
 */
internal fun MatchListFragment.persistenceSubmodule() = Kodein.Module(
    "persistenceSubmodule",
    false
) {

    // Singleton means the block runs once, on first request, and every later lookup in the same
    // container returns that same MatchesCacheDataSourceImpl.
    bind<MatchesCacheDataSource>() with singleton {
        // Resolution fails at that first request if the container binds no SchedulersFactory or
        // StorageMediatorFactory.
        val schedulersFactory: SchedulersFactory = instance()
        val storageMediator = instance<StorageMediatorFactory>().matchListStorageMediator
        MatchesCacheDataSourceImpl(
            matchesStorageMediator = storageMediator, schedulers = schedulersFactory
        )
    }

}
