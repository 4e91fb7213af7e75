/*
 * Builds a Kodein module tied to one HomeFragment that wires the home screen together. Network and
 * cache data sources feed HomeRepository, the interactor wraps the repository, and the view model
 * uses the interactor; HomeBinding then connects the view, view model, router and ad tracker.
 * Every binding is a singleton in this container, so all consumers of a type share one object,
 * created on first retrieval. Bindings that read the fragment's arguments, view, activity or
 * context are only evaluated then, so the fragment must already be in a state where those calls
 * succeed.
 */
package se.velrivik.livescore.screens.home.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.screens.home.HomeBinding
import se.velrivik.livescore.screens.home.HomeFragment
import se.velrivik.livescore.screens.home.HomeMatchesInteractor
import se.velrivik.livescore.screens.home.HomeMatchesInteractorImpl
import se.velrivik.livescore.screens.home.HomeRepository
import se.velrivik.livescore.screens.home.HomeRepositoryImpl
import se.velrivik.livescore.screens.home.HomeRouter
import se.velrivik.livescore.screens.home.HomeRouterImpl
import se.velrivik.livescore.screens.home.HomeState
import se.velrivik.livescore.screens.home.HomeView
import se.velrivik.livescore.screens.home.HomeViewImpl
import se.velrivik.livescore.screens.home.HomeViewModel
import se.velrivik.livescore.screens.home.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.home.datasource.MatchesCacheDataSourceImpl
import se.velrivik.livescore.screens.home.datasource.NetworkDataSource
import se.velrivik.livescore.screens.home.datasource.NetworkDataSourceImpl
import se.velrivik.livescore.screens.home.tracking.HomeAdTracker
import se.velrivik.livescore.screens.home.tracking.HomeAdTrackerImpl
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.tracking.Value

/**
 * An extension on HomeFragment, so the bindings can reach fragment state through this@homeModule.
 */
fun HomeFragment.homeModule() = Kodein.Module(name = "homeModule") {

    // Falls back to 0 when the argument is absent; lazy, so arguments are read only when
    // HomeRouter is first built.
    val containerId by lazy {
        requireArguments().getInt("fragment_container_id", 0)
    }

    // getBoolean without a default yields false when the key is missing.
    val showSearch by lazy {
        requireArguments().getBoolean("show_search")
    }

    // The theme is fetched once, on first request, and then reused by both HomeView and
    // MatchListAdapter, so they always start from the same value.
    bind<AppTheme>("home_app_theme") with singleton {
        instance<AppThemeServiceProxy>().getTheme()
    }

    bind<NetworkDataSource>() with singleton {
        NetworkDataSourceImpl(
            analyticsEngine = instance(),
            api = instance(),
            schedulers = instance()
        )
    }

    bind<HomeRepository>() with singleton {
        HomeRepositoryImpl(
            networkDataSource = instance(),
            homeTeamDao = instance(),
            followedItemsRepository = instance(),
            matchesCacheDataSource = instance(),
            schedulers = instance()
        )
    }

    bind<HomeMatchesInteractor>() with singleton {
        HomeMatchesInteractorImpl(
            adInteractor = instance(),
            homeRepository = instance(),
            schedulers = instance(),
            analyticsEngine = instance(),
            notificationsDataSource = instance(),
            dataSettings = instance()
        )
    }

    // progressEnabled reads the same feature flag as the adapter's shimmerEnabled, so both see the
    // flag's value at their creation.
    bind<HomeViewModel>() with singleton {
        HomeViewModel(
            initialState = HomeState.Init,
            matchesInteractor = instance(),
            dataSettings = instance(),
            schedulers = instance(),
            progressEnabled = instance<Features>().multiballShimmerEffect.value
        )
    }

    // requireView throws if this is first retrieved before the fragment's view exists; the
    // debounce interval comes from the EpochTimeMillis bound under the "click-debounce" tag.
    bind<HomeView>() with singleton {
        HomeViewImpl(
            root = this@homeModule.requireView(),
            bars = this@homeModule.barsHolder,
            schedulers = instance(),
            activity = this@homeModule.requireActivity(),
            matchListAdapter = instance(),
            throttleInterval = instance<EpochTimeMillis>("click-debounce").time,
            appTheme = instance("home_app_theme"),
            showSearch = showSearch
        )
    }

    // isCompact is sampled from the settings state once, when the adapter is created, and is not
    // refreshed by this binding.
    bind<MatchListAdapter>() with singleton {
        MatchListAdapter(
            delegateManagerDelegate = DefaultAdapterDelegateManager<MatchListItem>(),
            context = this@homeModule.requireContext(),
            appTheme = instance("home_app_theme"),
            imageLoader = instance(),
            timeProvider = instance<TimeProvider>(),
            shimmerEnabled = instance<Features>().multiballShimmerEffect.value,
            webClientFactory = instance(),
            buildInfo = instance(),
            matchListAdapterConfig = MatchListAdapterConfig.Home,
            messageJsInterfaceFactory = instance(),
            lifecycle = this@homeModule.lifecycle,
            deepLinkActionsCallbackFactory = instance(),
            isCompact = instance<PhoneServicesSettings>().getState().isNotificationFunctionEnabled
        )
    }

    // Retrieving HomeBinding forces construction of the view, view model, router and tracker, and
    // through them the whole repository and data-source chain.
    bind<HomeBinding>() with singleton {
        HomeBinding(
            schedulers = instance(),
            view = instance(),
            viewModel = instance(),
            router = instance(),
            homeAdTracker = instance(),
        )
    }

    bind<HomeAdTracker>() with singleton {
        HomeAdTrackerImpl(instance())
    }

    // Navigation goes through the parent fragment manager into the container id read from the
    // arguments.
    bind<HomeRouter>() with singleton {
        HomeRouterImpl(
            referral = Value.HOME.value,
            context = this@homeModule.requireContext(),
            navigationIntentFactory = instance(),
            fragmentManager = this@homeModule.parentFragmentManager,
            navigationFragmentFactory = instance(),
            containerId = containerId,
            analyticsEngine = instance(),
            adLinkRouter = instance(),
        )
    }

    // The cache is backed by the home-matches storage mediator from the shared factory.
    bind<MatchesCacheDataSource>() with singleton {
        MatchesCacheDataSourceImpl(
            instance<StorageMediatorFactory>().homeMatchesStorageMediator,
            instance()
        )
    }

    // Shares its tag with the AppTheme binding but has a different type, so Kodein keeps them
    // apart; the list holds the same singleton view and adapter used elsewhere.
    bind<List<Themeable>>("home_app_theme") with singleton {
        listOf<Themeable>(
            instance<HomeView>(),
            instance<MatchListAdapter>()
        )
    }

    // importOnce skips the submodule if it was already imported into the same container, avoiding
    // duplicate binding errors.
    importOnce(followedItemsSubmodule())
}
