/*
 * Wires the discover screen for one fragment as a Kodein module: the fragment itself is bound as
 * the view, and the view model, repository and story adapter are built on top of it from other
 * bindings in the container. The view model takes the view, repository, schedulers and analytics,
 * and the repository takes the discover service plus team, tournament, unique tournament and
 * country sources. Singleton bindings are built once, on first request, for the container that
 * imports this module, while the adapter binding yields a fresh object on every request.
 */
package se.velrivik.livescore.screens.discover

import android.app.Activity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.discover.view.DiscoverFragment
import se.velrivik.livescore.screens.discover.view.DiscoverStoryAdapter
import se.velrivik.livescore.screens.discover.view.DiscoverStoryAdapterImpl
import se.velrivik.livescore.screens.discover.view.DiscoverView
import se.velrivik.livescore.screens.discover.viewModel.DiscoverRepository
import se.velrivik.livescore.screens.discover.viewModel.DiscoverRepositoryImpl
import se.velrivik.livescore.screens.discover.viewModel.DiscoverViewModel
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository
import se.velrivik.livescore.theme.ThemeService

fun DiscoverFragment.discoverModule() =
    Kodein.Module("discoverModule") {
        // The receiver fragment is bound as the view, so the view model built below reports back
        // to this same fragment instance.
        bind<DiscoverView>() with singleton { this@discoverModule }

        // The view model holds this fragment as its view, so each fragment builds its own: a
        // recreated or new fragment never gets the one of a fragment that is gone.
        bind<DiscoverViewModel>() with singleton {
            DiscoverViewModel(
                instance<DiscoverView>(),
                instance<DiscoverRepository>(),
                instance<SchedulersFactory>(),
                instance<AnalyticsEngine>()
            )
        }

        // All five dependencies are resolved from the container on the first request for the
        // repository, and Kodein fails that request if any of them has no binding.
        bind<DiscoverRepository>() with singleton {
            val discoverService = instance<DiscoverService>()
            val teamRepo = instance<TeamRepository>()
            val tournamentRepo = instance<TournamentRepository>()
            val uniqueTournamentRepository = instance<UniqueTournamentRepository>()
            val countryService = instance<CountryService>()
            DiscoverRepositoryImpl(
                discoverService,
                teamRepo,
                tournamentRepo,
                uniqueTournamentRepository,
                countryService
            )
        }
        // As a provider, this builds a new adapter on each request, so two lists never share one
        // adapter or its state.
        bind<DiscoverStoryAdapter>() with provider {
            // The fragment's activity is nullable, so this cast throws if the adapter is requested
            // while the fragment is not attached.
            val activity = this@discoverModule.activity as Activity
            val themeService = instance<ThemeService>()
            val picassoHelper = instance<PicassoImageHelper>()
            DiscoverStoryAdapterImpl(activity, themeService, picassoHelper)
        }
    }
