/*
 * Builds a Kodein module as an extension of the vote fragment, so its bindings read the fragment's
 * arguments, view, context and activity when they are resolved. A vote binding, built per
 * generated view binding, joins a view, a shared view model, the host activity as vote listener
 * and schedulers. The view model gets a lineup interactor built from the match and team ids, and a
 * vote interactor backed by the repository. Bindings that call requireArguments or requireView
 * throw if they are resolved before the fragment has arguments or a created view.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.databinding.PlayerOfTheMatchVoteViewBinding
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.LineupAdapter
import se.velrivik.livescore.screens.lineup.LineupModuleBundle
import se.velrivik.livescore.screens.lineup.LineupPresenter
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.lineupBaseModule
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItem
import se.velrivik.livescore.screens.lineup.widgets.LineupViewItemImpl
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItem
import se.velrivik.livescore.screens.lineup.widgets.PitchViewItemImpl
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchService
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchEntityIdBundle
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractor
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractorImpl
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepositoryImpl
import se.velrivik.livescore.theme.AppThemeServiceProxy

fun PlayerOfTheMatchVoteFragment.playerOfTheMatchVoteModule() = Kodein.Module("playerOfTheMatchVoteModule") {

    // As a singleton, the metadata is read from the arguments once and reused by the view, adapter
    // and pitch bindings; an absent or wrongly typed extra makes the cast throw on first
    // resolution.
    bind<PlayerOfTheMatchVoteScreenMetaData>() with singleton { requireArguments().getSerializable("intent_extra_potm_vote_meta_data") as PlayerOfTheMatchVoteScreenMetaData }
    // As a provider, this re-reads the parcelable on every request, and the !! throws if the extra
    // is absent.
    bind<PlayerOfTheMatchEntityIdBundle>() with provider { requireArguments().getParcelable<PlayerOfTheMatchEntityIdBundle>("intent_extra_entity_id_bundle")!! }
    // Each call builds a new view around the binding passed in, and the theme is read from the
    // proxy at that moment.
    bind<PlayerOfTheMatchVoteView>() with factory { binding: PlayerOfTheMatchVoteViewBinding ->
        PlayerOfTheMatchVoteViewImpl(
            binding = binding,
            imageLoader = instance(),
            lineupPresenter = instance(),
            fragment = this@playerOfTheMatchVoteModule,
            metaData = instance(),
            theme = instance<AppThemeServiceProxy>().getTheme()
        )
    }
    bind<LineupPresenter>() with provider {
        PlayerOfTheMatchLineupPresenterImpl(
            lineupViewItem = instance(),
            pitchViewItem = instance(),
            adapter = instance()
        )
    }

    // This throws unless the fragment's view already exists.
    bind<LineupViewItem>() with provider {
        LineupViewItemImpl(root = requireView())
    }
    bind<LineupAdapter>() with provider {
        val moduleBundle = instance<PlayerOfTheMatchVoteScreenMetaData>()
        // captainFirst is set from Util.isRtl for the current context.
        LineupAdapter(
            context = requireContext(),
            captainFirst = Util.isRtl(requireContext()),
            homeTeamName = moduleBundle.homeTeamName,
            awayTeamName = moduleBundle.awayTeamName,
            imageLoader = instance(),
            pitchRootView = instance<PitchViewItem>().rootView
        )
    }
    // As a singleton, the pitch root view is inflated once, so every adapter gets the same
    // rootView instance.
    bind<PitchViewItem>() with singleton {
        val bundle: PlayerOfTheMatchVoteScreenMetaData = instance()
        PitchViewItemImpl(
            // lineup pitch layout
            rootView = View.inflate(requireContext(), 2131558970, null),
            homeTeamName = bundle.homeTeamName,
            awayTeamName = bundle.awayTeamName,
            homeTeamBadgeUrl = bundle.homeTeamBadgeUrl,
            awayTeamBadgeUrl = bundle.awayTeamBadgeUrl,
            imageLoader = instance(),
            appThemeProxy = instance()
        )
    }
    // The view model is obtained through a ViewModelProvider scoped to this fragment
    bind<PlayerOfTheMatchVoteViewModel>() with singleton(sync = false) {
        // The provider returns the view model already stored for this fragment, so the factory
        // below runs only when none exists, for example after the first creation but not after a
        // configuration change that keeps the fragment's store.
        ViewModelProvider(
            this@playerOfTheMatchVoteModule,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The entity ids are read only when a new view model must be created.
                    val entityIdBundle = instance<PlayerOfTheMatchEntityIdBundle>()
                    // The unchecked cast holds because get below asks for
                    // PlayerOfTheMatchVoteViewModelImpl, the class built here.
                    return PlayerOfTheMatchVoteViewModelImpl(
                        initialState = PlayerOfTheMatchVoteState.Init,
                        lineupInteractor = factory<LineupModuleBundle, LineupInteractor>().invoke(
                            LineupModuleBundle(entityIdBundle.matchId, entityIdBundle.homeTeamId, entityIdBundle.awayTeamId)
                        ),
                        voteInteractor = instance(),
                        matchId = entityIdBundle.matchId
                    ) as T
                }
            }).get(PlayerOfTheMatchVoteViewModelImpl::class.java)
    }

    // The view is built through the view factory with the same binding, and the cast of activity
    // throws if the host does not implement PlayerOfTheMatchVoteListener.
    bind<PlayerOfTheMatchVoteBinding>() with factory { binding: PlayerOfTheMatchVoteViewBinding ->
        PlayerOfTheMatchVoteBinding(
            view = factory<PlayerOfTheMatchVoteViewBinding, PlayerOfTheMatchVoteView>().invoke(binding),
            viewModel = instance(),
            voteListener = activity as PlayerOfTheMatchVoteListener,
            schedulers = instance()
        )
    }

    // A new interactor is built on each request, with strictErrors true only when BuildInfo
    // reports a debug build.
    bind<VoteInteractor>() with provider {
        VoteInteractorImpl(
            potmRepository = instance(),
            schedulers = instance(),
            analyticsEngine = instance<AnalyticsEngine>(),
            strictErrors = instance<BuildInfo>().isDebug,
            userIdCache = instance<UserIdCache>()
        )
    }
    // prefs resolves the SharedPreferences bound under the "preferences" tag.
    bind<PlayerOfTheMatchRepository>() with provider {
        PlayerOfTheMatchRepositoryImpl(
            schedulers = instance<SchedulersFactory>(),
            gson = instance<Gson>(),
            prefs = instance<SharedPreferences>(tag = "preferences"),
            api = instance<PlayerOfTheMatchService>()
        )
    }

    // importOnce adds the base lineup bindings only if that module has not already been imported
    // into this container.
    importOnce(lineupBaseModule())
}
