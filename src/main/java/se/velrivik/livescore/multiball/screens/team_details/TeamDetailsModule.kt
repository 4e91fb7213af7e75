/*
 * Registers Kodein bindings for the team details activity, centred on one shared team repository
 * built from the remote data source, time, schedulers, analytics and build info. The deep link
 * processor resolves that same repository, so both work on one instance per Kodein container.
 */
package se.velrivik.livescore.multiball.screens.team_details

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.TeamDeepLinkProcessor
import se.velrivik.livescore.time.TimeProvider

fun TeamDetailsActivity.teamDetailsModule() = Kodein.Module("teamDetailsModule") {
    // A provider, so each retrieval yields a new processor.
    bind() from provider {
        TeamDeepLinkProcessor(
            instance(),
            instance<SchedulersFactory>(),
            instance<TeamRepository>()
        )
    }
    // The singleton keeps one repository per container, shared by every consumer, including the
    // deep link processor above.
    bind<TeamRepository>() with singleton {
        TeamRepositoryImpl(
            instance<MultiballDataSource>(),
            instance<TimeProvider>(),
            instance<SchedulersFactory>(),
            instance<AnalyticsEngine>(),
            instance<BuildInfo>()
        )
    }

    // importOnce adds the followed-items bindings only if they are not already imported, avoiding
    // a duplicate-import error.
    importOnce(followedItemsSubmodule())
}
