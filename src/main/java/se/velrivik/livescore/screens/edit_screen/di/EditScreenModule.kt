/*
 * Builds the Kodein module that wires one EditFragment's edit and search screen: two list
 * adapters, the view, the view model, the search and search-ad interactors, the repository, a
 * router and the EditBinding that connects view, view model and router. The EditScreenConfig read
 * from the fragment's arguments shapes most of these objects, chooses the router tag and chooses
 * which extra submodule is imported. Every binding is a singleton, built on first lookup from the
 * container, so objects that touch the fragment's view or parent FragmentManager must not be
 * requested before those exist.
 */
package se.velrivik.livescore.screens.edit_screen.di

import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.events.activity_lifecycle.getActivityName
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.screens.edit_screen.EditBinding
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.EditRouterImpl
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.screens.edit_screen.EditState
import se.velrivik.livescore.screens.edit_screen.EditView
import se.velrivik.livescore.screens.edit_screen.EditViewImpl
import se.velrivik.livescore.screens.edit_screen.EditViewModel
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditAdapter
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchAdapter
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchInteractorImpl
import se.velrivik.livescore.screens.edit_screen.repository.EditRepository
import se.velrivik.livescore.screens.edit_screen.repository.EditRepositoryImpl
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractorImpl
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value

/**
 * The module is named "editScreenModule"; its body runs when the module is imported into a
 * container, and it reads the fragment's activity and arguments at that moment.
 */
internal fun EditFragment.editScreenModule() = Kodein.Module("editScreenModule") {
    val fragment = this@editScreenModule

    // requireActivity throws IllegalStateException if the fragment is not attached, so the module
    // can only be built while attached; this activity is the context for both adapters and the
    // router.
    val activity = fragment.requireActivity()
    // The value is computed on first read. requireArguments throws when the fragment has no
    // arguments; a missing "edit_screen_config" key or a null value ends in the RuntimeException,
    // and a value of another type fails the cast. The when block at the end reads config, so this
    // always runs while the module body runs.
    val config by unsafeLazy {
        (fragment
            .requireArguments().takeIf { it.containsKey("edit_screen_config") }
            ?.getSerializable("edit_screen_config") as EditScreenConfig?)
            .toOption().orNull()
            ?: throw RuntimeException("No edit config found: $this.")
    }

    // The bound type is inferred from the lambda's result, so this singleton is found as
    // EditAdapter.
    bind() from singleton {
        val config = config
        val manager = DefaultAdapterDelegateManager<EditItem>()
        val imageLoader = instance<ImageLoader>()
        val webClientFactory = instance<WebClientFactory>()
        val buildInfo = instance<BuildInfo>()
        val messageJsInterfaceFactory = instance<MessageJsInterface.Factory>()
        // The theme is fetched once, when this singleton is first created, and the adapter keeps
        // that value.
        val theme = instance<AppThemeServiceProxy>().getTheme()
        val deepLinkActionsCallbackFactory = instance<DeepLinkActionsCallbackFactory>()
        EditAdapter(
                editScreenConfig = config,
                adapterDelegateManager = manager,
                imageLoader = imageLoader,
                context = activity,
                webClientFactory = webClientFactory,
                buildInfo = buildInfo,
                messageJsInterfaceFactory = messageJsInterfaceFactory,
                appTheme = theme,
                deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory
        )
    }

    // Bound by its inferred type SearchAdapter; it takes the same ad-related factories as the edit
    // adapter but no config or theme.
    bind() from singleton {
        val manager = DefaultAdapterDelegateManager<SearchItem>()
        val imageLoader = instance<ImageLoader>()
        val webClientFactory = instance<WebClientFactory>()
        val buildInfo = instance<BuildInfo>()
        val messageJsInterfaceFactory = instance<MessageJsInterface.Factory>()
        val deepLinkActionsCallbackFactory = instance<DeepLinkActionsCallbackFactory>()
        SearchAdapter(
                adapterDelegateManager = manager,
                imageLoader = imageLoader,
                context = activity,
                webClientFactory = webClientFactory,
                buildInfo = buildInfo,
                messageJsInterfaceFactory = messageJsInterfaceFactory,
                deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory
        )
    }

    // requireView throws until the fragment's view has been created, so the first lookup of
    // EditView, directly or through EditBinding, must happen after onCreateView. The two untyped
    // adapter lookups resolve by parameter type to the EditAdapter and SearchAdapter singletons
    // above.
    bind<EditView>() with singleton {
        EditViewImpl(
                root = fragment.requireView(),
                barsHolder = fragment.barsHolder,
                appTheme = instance<AppThemeServiceProxy>().getTheme(),
                editAdapter = instance(),
                searchAdapter = instance(),
                activityLifecycleEvents = instance(tag = "activity_lifecycle_events"),
                activityName = getActivityName(activity),
                editScreenConfig = config,
                schedulers = instance(),
                imageLoader = instance(),
                analyticsEngine = instance(),
                dispatcher = fragment.dispatcher,
                lifecycleOwner = fragment
        )
    }

    // The search debounce reuses the EpochTimeMillis bound under the "click-debounce" tag; the
    // view model always starts from EditState.Init.
    bind() from singleton {
        EditViewModel(
            initialState = EditState.Init,
            schedulers = instance(),
            searchDebounceMillis = instance<EpochTimeMillis>(tag = "click-debounce").time,
            getItemsInteractor = instance(),
            dragAndDropInteractor = instance(),
            searchInteractor = instance(),
            removeItemInteractor = instance(),
            addItemInteractor = instance(),
            searchAdInteractor =  instance(),
            analyticsEngine = instance(),
            editScreenConfig = config,
            timeProvider = instance(),
            forzaAdTracker = instance()
        )
    }

    bind<SearchAdInteractor>() with singleton {
        SearchAdInteractorImpl(
            adRepository = instance(),
            objectMapper = instance(),
            schedulers = instance(),
            adRequestFactory = instance(),
            analyticsEngine = instance(),
            buildInfo = instance(),
        )
    }

    bind<EditRepository>() with singleton {
        EditRepositoryImpl(
            api = instance(),
            homeTeamDao = instance(),
            followedItemsDataSource = instance(),
            followInteractor = instance(),
            schedulers = instance(),
            recentSearchCacheDataSource = instance()
        )
    }

    // The router is looked up under the tag held in config, so that tag must be bound in the
    // container; "edit-router-default" below is one such binding.
    bind() from singleton {
        EditBinding(
                schedulers = instance(),
                view = instance(),
                viewModel = instance(),
                router = instance(tag = config.routerTag)
        )
    }

    // Uses the parent FragmentManager and a SEARCH referral value for every navigation it
    // performs.
    bind(tag = "edit-router-default") from singleton {
        EditRouterImpl(
                context = activity,
                navigationIntentFactory = instance(),
                referral = Value.SEARCH.value,
                fragmentManager = fragment.parentFragmentManager
        )
    }

    // Whether search results are tracked, and with which tracking context, comes straight from
    // config.
    bind<SearchInteractor>() with singleton {
        SearchInteractorImpl(
            editRepository = instance(),
            analyticsEngine = instance(),
            timeProvider = instance(),
            trackingContext = config.trackingContext,
            trackingEnabled = config.shouldTrackSearchResults
        )
    }

    // A one-element list holding the same EditView singleton, under the "edit_app_theme" tag.
    bind<List<EditView>>(tag = "edit_app_theme") with singleton { listOf(instance()) }

    // Adds the submodule for the config kind: followed and team-widget configs share one, and the
    // search config is matched by type because it is a class. exhaustive turns the when into an
    // expression, so a new EditScreenConfig subtype fails to compile here until it is handled.
    when (config) {
        EditScreenConfig.HomeEditScreenConfig -> importOnce(fragment.homeScreenSubmodule())
        EditScreenConfig.FollowedEditScreenConfig, EditScreenConfig.TeamWidgetScreenConfig -> importOnce(
            fragment.followedScreenSubmodule()
        )
        is EditScreenConfig.SearchScreenConfig -> importOnce(fragment.searchScreenSubmodule())
    }.exhaustive

    // These two submodules are imported for every config; importOnce skips any module that the
    // container has already imported.
    importOnce(followedItemsSubmodule())
    importOnce(recentSearchModule())
}
