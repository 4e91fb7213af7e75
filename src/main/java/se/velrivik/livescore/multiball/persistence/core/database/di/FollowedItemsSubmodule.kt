/*
 * Declares a Kodein module wiring the followed-items layer: a data source built over four DAOs and
 * schedulers, and a repository that reads through that data source while also querying matches
 * directly.
 */
package se.velrivik.livescore.multiball.persistence.core.database.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSourceImpl
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemRepositoryImpl
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository

fun followedItemsSubmodule() = Kodein.Module(name = "followedItemsSubmodule") {
    // The singleton creates the data source on first retrieval and reuses it afterwards, so every
    // repository shares one instance.
    bind<FollowedItemsDataSource>() with singleton {
        FollowedItemsDataSourceImpl(
            followedTeamDao = instance(),
            tournamentDao = instance(),
            matchDao = instance(),
            followedPlayerDao = instance(),
            schedulers = instance()
        )
    }
    // The provider constructs a new repository on each request, and its dependencies are resolved
    // from the container at that moment.
    bind<FollowedItemsRepository>() with provider {
        FollowedItemRepositoryImpl(
            dataSource = instance(),
            matchDao = instance(),
            schedulers = instance()
        )
    }
}
