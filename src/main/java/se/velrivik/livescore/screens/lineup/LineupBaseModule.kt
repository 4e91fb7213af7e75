/*
 * Sets up the lineup screen's Kodein bindings so that an interactor can be built from a
 * LineupModuleBundle. The interactor passes the bundle down to a fresh repository, while all of
 * them share one network data source.
 */
package se.velrivik.livescore.screens.lineup

import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSourceImpl
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractorImpl

fun Fragment.lineupBaseModule() = Kodein.Module("lineupBaseModule") {
    // This is a factory rather than a singleton, so each bundle yields a new interactor. Its
    // repository is resolved through the repository factory below with the same bundle.
    bind<LineupInteractor>() with factory { bundle: LineupModuleBundle ->
        LineupInteractorImpl(instance<SchedulersFactory>(),
            factory<LineupModuleBundle, LineupRepository>().invoke(bundle))
    }
    // Only the bundle's matchId is used here, and the team ids are ignored.
    bind<LineupRepository>() with factory { bundle: LineupModuleBundle ->
        LineupRepositoryImpl(instance<LineupCacheDataSource>(),
            instance<LineupNetworkDataSource>(),
            bundle.matchId)
    }
    bind<LineupNetworkDataSource>() with singleton {
        LineupNetworkDataSourceImpl(
            instance<MultiballService>(),
            instance<SchedulersFactory>())
    }
}
