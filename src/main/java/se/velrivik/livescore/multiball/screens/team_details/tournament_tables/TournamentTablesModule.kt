/*
 * Builds the Kodein module for the tournament tables screen, binding TeamRepository to a single
 * TeamRepositoryImpl that the container reuses for every request.
 */
package se.velrivik.livescore.multiball.screens.team_details.tournament_tables

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.screens.team_details.TeamRepository
import se.velrivik.livescore.multiball.screens.team_details.TeamRepositoryImpl
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider

fun TournamentTablesActivity.tournamentTablesModule() = Kodein.Module("tournamentTablesModule") {
    // The five constructor arguments are resolved from the container when the singleton is first
    // requested, so each type must be bound elsewhere in that container or the lookup fails.
    bind<TeamRepository>() with singleton {
        TeamRepositoryImpl(
            instance<MultiballDataSource>(),
            instance<TimeProvider>(),
            instance<SchedulersFactory>(),
            instance<AnalyticsEngine>(),
            instance<BuildInfo>()
        )
    }
}
