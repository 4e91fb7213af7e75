/*
 * Builds a Kodein module that registers the deep-link processors for tournaments, teams and
 * players. Each binding is a provider, so each lookup constructs a new processor and resolves its
 * constructor arguments from whichever container imports this module.
 */
package se.velrivik.livescore.screens.entity

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.screens.entity.player.PlayerDeepLinkProcessor
import se.velrivik.livescore.screens.entity.team.TeamDeepLinkProcessor
import se.velrivik.livescore.screens.entity.tournament.TournamentDeepLinkProcessor

internal fun entityActivityModule() = Kodein.Module("entityActivityModule") {

    bind<TournamentDeepLinkProcessor>() with provider {
        TournamentDeepLinkProcessor(
            demuxDataSource = instance(),
            schedulers = instance()
        )
    }

    // Unlike the tournament and player processors, the team processor also takes a dataSource,
    // which must be bound in the importing container.
    bind<TeamDeepLinkProcessor>() with provider {
        TeamDeepLinkProcessor(
            demuxDataSource = instance(),
            schedulers = instance(),
            dataSource = instance()
        )
    }

    bind<PlayerDeepLinkProcessor>() with provider {
        PlayerDeepLinkProcessor(
            demuxDataSource = instance(),
            schedulers = instance()
        )
    }
}
