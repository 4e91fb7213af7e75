package se.velrivik.livescore.screens.discover

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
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

/**
 * The activity is read when the module body runs, so this must be imported while the fragment is
 * attached to an AppCompatActivity, or the cast throws.
 */
fun DiscoverFragment.discoverModule() =
    Kodein.Module("discoverModule") {
        // The fragment itself serves as the view.
        bind<DiscoverView>() with singleton { this@discoverModule }

        // The view model is scoped to the hosting activity
        val appCompatActivity = this@discoverModule.activity as AppCompatActivity
        // A view model already in the activity's store is returned as is, so the factory (and the
        // view and repository it takes) runs only on first creation.
        bind<DiscoverViewModel>() with singleton {
            ViewModelProviders.of(
                appCompatActivity,
                object : ViewModelProvider.Factory {
                    // modelClass is ignored; the unchecked cast holds only because get asks for
                    // DiscoverViewModel.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val view = instance<DiscoverView>()
                        val repo = instance<DiscoverRepository>()
                        val schedulerFactory = instance<SchedulersFactory>()
                        val analyticsEngine = instance<AnalyticsEngine>()

                        @Suppress("UNCHECKED_CAST")
                        return DiscoverViewModel(
                            view,
                            repo,
                            schedulerFactory,
                            analyticsEngine
                        ) as T
                    }
                }).get(DiscoverViewModel::class.java)
        }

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
        // Provider, not singleton: each request builds a new adapter with the activity current at
        // that moment.
        bind<DiscoverStoryAdapter>() with provider {
            val activity = this@discoverModule.activity as Activity
            val themeService = instance<ThemeService>()
            val picassoHelper = instance<PicassoImageHelper>()
            DiscoverStoryAdapterImpl(activity, themeService, picassoHelper)
        }
    }
