/*
 * Builds the dependency graph for the lineup screen from the fragment's arguments, context and
 * view. Match and team ids and names are read from the argument bundle and passed to the
 * interactors, the live feed facade, the adapter, the pitch view and the ViewModel. LineupBinding
 * sits at the top, joining the view, the activity-scoped ViewModel and the router, and resolving
 * it pulls in the presenter, adapter and pitch view. Most bindings are singletons of this
 * container, so every consumer shares one pitch view, adapter and bundle.
 */
package se.velrivik.livescore.screens.lineup

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedFacadeMultiballImpl
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.interactors.AbsencesAndSuspensionsInteractor
import se.velrivik.livescore.screens.lineup.interactors.AbsencesAndSuspensionsInteractorImpl
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItem
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItemImpl
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItem
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItemImpl
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.utils.kotlin.unsafeLazy

fun LineupFragment.lineupFragmentModule() = Kodein.Module("lineupFragmentModule") {
    // requireArguments() throws when the fragment has no arguments; a missing long reads as 0 and
    // a missing string falls back to an empty string.
    val args by unsafeLazy { requireArguments() }
    val matchId by unsafeLazy { args.getLong("match_id") }
    val homeTeamId by unsafeLazy { args.getLong("home_team_id") }
    val homeTeamName by unsafeLazy { args.getString("home_team_name", "") }
    val awayTeamId by unsafeLazy { args.getLong("away_team_id") }
    val awayTeamName by unsafeLazy { args.getString("away_team_name", "") }

    // importOnce adds the base module's bindings only if they are not already in the container.
    importOnce(lineupBaseModule())

    // Resolving the adapter also builds the PitchViewItem singleton, and the adapter receives its
    // root view; the presenter later gets that same pitch item and adapter.
    bind<LineupAdapter>() with singleton {
        LineupAdapter(
                context = requireContext(),
                captainFirst = Util.isRtl(requireContext()),
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                imageLoader = instance(),
                pitchRootView = instance<PitchViewItem>().rootView
        )
    }

    // The pitch root view is inflated with no parent, so it sits outside any view hierarchy until
    // a consumer such as the adapter places it.
    bind<PitchViewItem>() with singleton {
        PitchViewItemImpl(
                rootView = View.inflate(requireContext(), 2131558970, null),
                homeTeamName = homeTeamName,
                awayTeamName = awayTeamName,
                homeTeamBadgeUrl = args.getString("home_team_badge_url", ""),
                awayTeamBadgeUrl = args.getString("away_team_badge_url", ""),
                imageLoader = instance(),
                appThemeProxy = instance()
        )
    }

    // The presenter is a provider binding, but this singleton resolves it once, so the view keeps
    // one presenter for the container's life.
    bind<LineupView>() with singleton {
        LineupViewImpl(
                instance<MatchInfoStatusWire>(),
                instance<SchedulersFactory>(),
                instance<DataSettings>(),
                instance<AnalyticsEngine>(),
                instance<LineupPresenter>()
        )
    }

    // Each resolution builds a new presenter, and its view item needs the fragment's view, so it
    // can only be resolved once that view exists.
    bind<LineupPresenter>() with provider {
        LineupPresenterImpl(
                lineupViewItem = instance(),
                pitchViewItem = instance(),
                adapter = instance()
        )
    }

    // requireView() throws if the fragment has no view yet.
    bind<LineupViewItem>() with provider {
        LineupViewItemImpl(requireView())
    }


    // The activity is fetched when the module is built, not on first use, so the module must be
    // created while the fragment is attached.
    val activity = requireActivity() as AppCompatActivity
    // ViewModelProvider returns the activity's stored LineupViewModel if there is one and only
    // otherwise calls the factory below.
    bind<LineupViewModel>() with singleton(sync = false) {

        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val bundle = instance<LineupModuleBundle>()

                // The interactor comes from a factory binding that takes the bundle as its
                // argument, tying it to this match and these team ids.
                val lineupInteractor = factory<LineupModuleBundle, LineupInteractor>().invoke(bundle)

                val absencesAndSuspensionsInteractor = instance<AbsencesAndSuspensionsInteractor>()

                return LineupViewModel(
                        LineupState.Init,
                        lineupInteractor,
                        absencesAndSuspensionsInteractor,
                        instance(),
                        homeTeamId,
                        awayTeamId,
                        args.getString("tournament_name", "")
                ) as T
            }

        }
        ViewModelProvider(activity, viewModelFactory).get(LineupViewModel::class.java)
    }

    // Resolving this pulls in the view and, through it, the presenter, so it also needs the
    // fragment's view to exist.
    bind<LineupBinding>() with singleton {
        LineupBinding(
                instance<SchedulersFactory>(),
                instance<LineupView>(),
                instance<LineupViewModel>(),
                instance<LineupRouter>()
        )
    }

    // region Interactors

    bind<AbsencesAndSuspensionsInteractor>() with singleton {
        AbsencesAndSuspensionsInteractorImpl(
                dataSource = instance(),
                matchId = matchId
        )
    }

    bind<LineupRouter>() with singleton {
        LineupRouterImpl(
                context = requireContext(),
                features = instance()
        )
    }

    bind<LiveFeedFacade>() with singleton {
        LiveFeedFacadeMultiballImpl(
                matchId = matchId,
                homeTeamId = homeTeamId,
                awayTeamId = awayTeamId,
                multiballDataSource = instance()
        )
    }

    // endregion

    bind<LineupModuleBundle>() with singleton {
        // Being a singleton, the bundle gives the ViewModel factory the same ids on every call.
        LineupModuleBundle(
                matchId = matchId,
                homeTeamId = homeTeamId,
                awayTeamId = awayTeamId
        )
    }
}
