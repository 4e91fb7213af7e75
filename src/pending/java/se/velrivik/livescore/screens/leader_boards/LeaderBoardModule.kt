/*
 * Builds the Kodein bindings for the leader board screen of a fragment, split into an ad module
 * and a main module. The main module reads the tournament from the fragment's arguments and uses
 * it for the view, the router and the contextual entity. The ad interactor needs that entity, so
 * both modules must be loaded into the same container. The binding object is a singleton that
 * joins router, view and view model.
 */
package se.velrivik.livescore.screens.leader_boards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.api.LeaderBoardOddsService
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractor
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractorImpl
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardAdapter
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.kotlin.unsafeLazy

/**
 * The ad interactor is created once per container and reaches the tournament only through the
 * ContextualEntity binding declared in leaderBoardModule.
 */
fun LeaderBoardFragment.leaderBoardAdModule() = Kodein.Module(name = "leaderBoardAdModule") {
    bind<LeaderBoardAdInteractor>() with singleton {
        LeaderBoardAdInteractorImpl(
            instance<AdRepository>(),
            instance<SchedulersFactory>(),
            instance<LeaderBoardOddsService>(),
            instance<AdRequestFactory>(),
            instance<AnalyticsEngine>(),
            instance<ContextualEntity>(),
        )
    }
}

fun LeaderBoardFragment.leaderBoardModule() = Kodein.Module(name = "leaderBoardModule") {
    // Read lazily, so the arguments are only touched when the view, router or contextual entity is
    // first resolved.
    val leaderBoardInfo by unsafeLazy {
        // requireArguments throws when the fragment has no arguments bundle, and when the key is
        // absent takeIf yields null, the option round trip gives null back and the double bang
        // throws a NullPointerException.
        requireArguments()
            .takeIf { it.containsKey("intent_extra_competition") }
            ?.getParcelable<TournamentInfo>("intent_extra_competition")
            .toOption()
            .orNull()!!
    }

    bind<LeaderBoardInteractor>() with singleton {
        LeaderBoardInteractorImpl(
            instance<MultiballService>(),
            instance<SchedulersFactory>()
        )
    }

    // The view model is kept by the fragment's ViewModelProvider, so it survives configuration changes
    bind<LeaderBoardViewModel>() with singleton(sync = false) {
        // The provider calls this factory only when the fragment's store has no
        // LeaderBoardViewModelImpl yet, so the Progress start state applies just to a fresh view
        // model.
        val viewModelProvider = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return LeaderBoardViewModelImpl(
                    instance<LeaderBoardInteractor>(),
                    instance<LeaderBoardAdInteractor>(),
                    LeaderBoardState.Progress
                ) as T
            }
        }
        ViewModelProvider(this@leaderBoardModule, viewModelProvider)[LeaderBoardViewModelImpl::class.java]
    }

    // A provider, so each lookup gets a new view wired to the current viewBinding and its own
    // adapter instance.
    bind<LeaderBoardView>() with provider {
        LeaderBoardViewImpl(
            clickDebounce = instance<EpochTimeMillis>(tag = "click-debounce"),
            tournamentInfo = leaderBoardInfo,
            binding = viewBinding,
            adapter = instance<LeaderBoardAdapter>(),
            forzaAdTracker = instance<ForzaAdTracker>(),
        )
    }

    // The bound type is taken from the returned LeaderBoardAdapter, and requireContext is called
    // at lookup time, so it throws if the fragment is not attached.
    bind() from provider {
        val context = requireContext()
        LeaderBoardAdapter(
            context = context,
            imageLoader = instance<ImageLoader>(),
            adapterDelegateManager = DefaultAdapterDelegateManager(),
        )
    }

    bind<LeaderBoardRouter>() with provider {
        LeaderBoardRouterImpl(
            context = requireContext(),
            tournamentInfo = leaderBoardInfo,
            navigationIntentFactory = instance<NavigationIntentFactory>(),
            forzaAdTracker = instance<ForzaAdTracker>(),
            adLinkRouter = instance<AdLinkRouter>(),
        )
    }

    // The binding is created once and holds the first view and router instances resolved from
    // their providers.
    bind() from singleton {
        LeaderBoardBinding(
            schedulersFactory = instance<SchedulersFactory>(),
            router = instance<LeaderBoardRouter>(),
            view = instance<LeaderBoardView>(),
            viewModel = instance<LeaderBoardViewModel>(),
        )
    }

    // Rebuilt on each lookup from the tournament id and name, always typed as a tournament with
    // state NONE.
    bind<ContextualEntity>() with provider {
        ContextualEntity(
            id = leaderBoardInfo.id,
            type = ContextEntityType.TOURNAMENT,
            name = leaderBoardInfo.name,
            state = ContextEntityState.NONE,
        )
    }
}
