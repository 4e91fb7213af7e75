/*
 * Registers the lineup cache source as an extension on MatchInfoActivity; the shown body does not
 * use the activity.
 */
@file:JvmName("LineupDataSourceModuleKt")

package se.velrivik.livescore.screens.lineup

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSourceImpl

/**
 * Модуль Kodein с источником данных кэша составов
 */
fun MatchInfoActivity.lineupDataSourceModule() =
    Kodein.Module("lineupDataSourceModule") {

        // Singleton binding: every lookup in one container returns the same instance.
        bind<LineupCacheDataSource>() with singleton {
            // Built from the factory's lineup tuple storage mediator plus a second dependency that
            // Kodein resolves by parameter type.
            LineupCacheDataSourceImpl(
                instance<StorageMediatorFactory>().lineupTupleStorageMediator,
                instance()
            )
        }

    }
