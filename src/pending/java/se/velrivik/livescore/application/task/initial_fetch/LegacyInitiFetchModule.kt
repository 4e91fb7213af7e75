/*
 * Kodein module that wires the legacy initial fetch. The interactor is bound to an implementation
 * built from injected schedulers, repositories and a country service. The task is built from that
 * interactor plus analytics and build info. Both bindings are singletons.
 */
package se.velrivik.livescore.application.task.initial_fetch

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

fun Application.legacyInitialFetchModule() = Kodein.Module("legacyInitialFetchModule") {

    bind<LegacyInitialFetchInteractor>() with singleton {
        LegacyInitialFetchInteractorImpl(
            schedulersFactory = instance(),
            teamRepository = instance(),
            uniqueTournamentRepository = instance(),
            tournamentRepository = instance(),
            categoryRepository = instance(),
            countryService = instance()
        )
    }

    // The task's instance() for the interactor resolves to the singleton bound above.
    bind<LegacyInitialFetchTask>() with singleton {
        LegacyInitialFetchTask(
            interactor = instance(),
            analyticsEngine = instance(),
            buildInfo = instance()
        )
    }
}
