/*
 * Builds the dependency container for one match-list fragment: interactors, repository, network
 * source, router, coupon tracker, screen view, list adapter and view model. MatchListBinding is
 * the meeting point, taking the router, view, view model and coupon tracker, while the view takes
 * the adapter. Every binding is a singleton, built lazily on first request, so each container
 * hands out one shared instance per type. The module reads the fragment's activity and view as
 * soon as it is created, so it must be built while the fragment is attached and its view exists.
 */
package se.velrivik.livescore.screens.calendar.di

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.erased
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.screens.calendar.datasource.NetworkDataSource
import se.velrivik.livescore.screens.calendar.datasource.NetworkDataSourceImpl
import se.velrivik.livescore.screens.calendar.match_list.CouponTracker
import se.velrivik.livescore.screens.calendar.match_list.CouponTrackerImpl
import se.velrivik.livescore.screens.calendar.match_list.MatchListBinding
import se.velrivik.livescore.screens.calendar.match_list.MatchListFragment
import se.velrivik.livescore.screens.calendar.match_list.MatchListRouter
import se.velrivik.livescore.screens.calendar.match_list.MatchListRouterImpl
import se.velrivik.livescore.screens.calendar.match_list.MatchListState
import se.velrivik.livescore.screens.calendar.match_list.MatchListView
import se.velrivik.livescore.screens.calendar.match_list.MatchListViewImpl
import se.velrivik.livescore.screens.calendar.match_list.MatchListViewModel
import se.velrivik.livescore.screens.calendar.match_list.MatchListViewModelImpl
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListAdapter
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.interactor.FollowInteractor
import se.velrivik.livescore.screens.calendar.match_list.interactor.FollowInteractorImpl
import se.velrivik.livescore.screens.calendar.match_list.interactor.MatchListInteractor
import se.velrivik.livescore.screens.calendar.match_list.interactor.MatchListInteractorImpl
import se.velrivik.livescore.screens.calendar.match_list_ad.matchListAdModule
import se.velrivik.livescore.screens.calendar.repository.MatchListRepository
import se.velrivik.livescore.screens.calendar.repository.MatchListRepositoryImpl
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager

/**
 * As an extension on the fragment, bindings can read its date, pagePosition, appTheme, screenName,
 * matchListAdDay and lifecycle directly.
 */
fun MatchListFragment.matchListModule() = Kodein.Module("matchListModule") {
    // requireActivity throws IllegalStateException if the fragment is not attached when the module
    // is built.
    val activity = requireActivity()
    // checkNotNull throws if the fragment has no view yet or has already lost it; the view
    // captured here is the one MatchListViewImpl later receives.
    val view: View = checkNotNull(this@matchListModule.view)

    // Each instance() argument is resolved from the container by its parameter type, only when the
    // interactor is first requested.
    bind<MatchListInteractor>() with singleton {
        MatchListInteractorImpl(
            show = instance(),
            couponInteractor = instance(),
            checkConnectivity = instance(),
            repository = instance(),
            analyticsEngine = instance(),
            calendarRepository = instance(),
            schedulersFactory = instance()
        )
    }

    bind<FollowInteractor>() with singleton {
        FollowInteractorImpl(
            followedItemDataSource = instance(),
            matchDao = instance(),
            schedulersFactory = instance()
        )
    }

    bind<MatchListRepository>() with singleton {
        MatchListRepositoryImpl(
            dataSettings = instance(),
            networkDataSource = instance(),
            memoryDataSource = instance(),
            followedItemsDataSource = instance(),
            matchDao = instance(),
            schedulersFactory = instance(),
            timeProvider = instance()
        )
    }

    // With bind() from, the bound type is inferred as MatchListBinding itself, so it can only be
    // retrieved under that concrete type.
    bind() from singleton {
        MatchListBinding(
            schedulersFactory = instance(),
            router = instance(),
            view = instance(),
            viewModel = instance(),
            couponTracker = instance()
        )
    }

    // Fragment properties are read when this singleton is first created, not when the module is
    // built; the click delay needs a binding tagged "debounce-click" in the container.
    bind<MatchListView>() with singleton {
        MatchListViewImpl(
            date = date,
            pagePosition = pagePosition,
            activity = activity,
            view = view,
            adapter = instance(),
            schedulersFactory = instance(),
            appTheme = appTheme,
            multipleClickPreventionDelay = instance("debounce-click")
        )
    }

    // The shimmer flag is read once here, so later changes to the feature value do not reach an
    // adapter already created.
    bind() from singleton {
        MatchListAdapter(
            adapterDelegateManager = AdapterDelegateManager<MatchListItem>(),
            context = requireContext(),
            appTheme = appTheme,
            imageLoader = instance(),
            timeProvider = instance(),
            multiballShimmerEffectEnabled = instance<Features>().multiballShimmerEffect.value,
            webClientFactory = instance(),
            buildInfo = instance(),
            lifecycle = lifecycle
        )
    }

    // Inside the binding lambdas this is the binding context, so the fragment is captured here for
    // ViewModelProviders.
    val fragment = this@matchListModule
    // Declared as a function on the binding context so its instance() calls resolve against
    // whatever receiver runs it; the positional arguments must stay in the constructor's order.
    val viewModelCreator: NoArgSimpleBindingKodein<Any?>.() -> MatchListViewModelImpl = {
        MatchListViewModelImpl(
            MatchListState.Init(date = date),
            instance(),
            instance(),
            instance<Features>().multiballShimmerEffect.value,
            instance(),
            instance(),
            instance(),
            instance(),
            matchListAdDay,
            instance("calendar_requests_scheduler")
        )
    }
    // The Singleton is built by hand so its created type can be given as MatchListViewModelImpl
    // while the binding is still looked up by the interface.
    bind<MatchListViewModel>() with Singleton(scope, contextType, erased<MatchListViewModelImpl>(), null) {
        // The factory runs later, inside ViewModelProvider, so the binding context is kept here
        // for it.
        val receiver = this
        // The view model is obtained through the fragment's provider so it is kept across configuration changes
        val factory = object : ViewModelProvider.Factory {
            // The cast holds because get below always asks for MatchListViewModelImpl, which is
            // what the creator returns.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelCreator(receiver) as T
        }
        // If the fragment's store already holds a MatchListViewModelImpl, it is returned without
        // calling the factory, so the Init state built from date is used only on first creation.
        ViewModelProviders.of(fragment, factory).get(MatchListViewModelImpl::class.java)
    }

    bind<NetworkDataSource>() with singleton {
        NetworkDataSourceImpl(
            analyticsEngine = instance(),
            api = instance(),
            schedulers = instance()
        )
    }

    bind<MatchListRouter>() with singleton {
        MatchListRouterImpl(
            screenName = screenName,
            context = requireContext(),
            navigationIntentFactory = instance()
        )
    }

    bind<CouponTracker>() with singleton {
        CouponTrackerImpl(analyticsEngine = instance())
    }

    // importOnce brings each submodule's bindings into this container, importing a module only if
    // it has not been imported already.
    importOnce(persistenceSubmodule())
    importOnce(followedItemsSubmodule())
    importOnce(matchListAdModule())
}
