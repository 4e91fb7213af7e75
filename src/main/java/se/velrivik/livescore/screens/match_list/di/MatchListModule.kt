/*
 * Builds the dependency graph for one match list fragment's screen as a Kodein module. It is
 * created from the fragment itself, so several objects take the fragment's date, page position,
 * theme, lifecycle, context and root view. It wires the layers: the repository combines network
 * and cache data sources, the interactor combines that repository with ad, coupon, odds and filter
 * interactors, and the view model uses the interactor. MatchListBinding then connects view, view
 * model, router and trackers. Most bindings are singletons, so each consumer in one container
 * shares one instance. The odds interactor, for example, is the same object for the interactor and
 * the view model.
 */
package se.velrivik.livescore.screens.match_list.di

import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponInteractor
import se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor.MatchListTournamentFooterAdInteractor
import se.velrivik.livescore.ad_system.matches_odds.MatchesOddsStorage
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.core.application.ApplicationLifecycle
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.api.BettingService
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.persistence.calendar_settings.CalendarRepository
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.di.followedItemsSubmodule
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.MatchListBinding
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.screens.match_list.MatchListRouter
import se.velrivik.livescore.screens.match_list.MatchListRouterImpl
import se.velrivik.livescore.screens.match_list.MatchListState
import se.velrivik.livescore.screens.match_list.MatchListView
import se.velrivik.livescore.screens.match_list.MatchListViewImpl
import se.velrivik.livescore.screens.match_list.MatchListViewModel
import se.velrivik.livescore.screens.match_list.MatchListViewModelImpl
import se.velrivik.livescore.screens.match_list.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.match_list.datasource.NetworkDataSource
import se.velrivik.livescore.screens.match_list.datasource.NetworkDataSourceImpl
import se.velrivik.livescore.screens.match_list.interactor.MatchListFilterInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchListFilterInteractorImpl
import se.velrivik.livescore.screens.match_list.interactor.MatchListInteractor
import se.velrivik.livescore.screens.match_list.interactor.MatchListInteractorImpl
import se.velrivik.livescore.screens.match_list.interactor.MatchesOddsInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdInteractor
import se.velrivik.livescore.screens.match_list.repository.MatchListFilterRepository
import se.velrivik.livescore.screens.match_list.repository.MatchListRepository
import se.velrivik.livescore.screens.match_list.repository.MatchListRepositoryImpl
import se.velrivik.livescore.screens.match_list.tracking.CouponTracker
import se.velrivik.livescore.screens.match_list.tracking.CouponTrackerImpl
import se.velrivik.livescore.screens.match_list.tracking.MatchListTracker
import se.velrivik.livescore.screens.match_list.tracking.MatchListTrackerImpl
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscriptions.interactors.ShowSubscriptionScreenInteractor
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.tv_listings.TvListingsInteractor
import se.velrivik.livescore.tv_listings.di.tvListingsModule
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * Declared as an extension so the lambdas below can read the fragment through
 * this@matchListModule. Values such as date, pagePosition, appTheme, matchListAdDay and isOddsTab
 * are read when a binding is first resolved, not when the module is created. requireView() and
 * requireContext() throw IllegalStateException if the fragment has no view or is not attached at
 * that moment. So MatchListView, MatchListBinding, the adapter and the router must only be
 * resolved while the fragment is attached and, for the view, after its view exists.
 */
fun MatchListFragment.matchListModule() = Kodein.Module(
    name = "matchListModule",
    init = {
        bind<MatchListInteractor>() with singleton {
            // The untagged AdInteractor is passed as the TV listings banner ad interactor. The
            // odds and filter interactors passed here are the same singleton instances the view
            // model receives.
            MatchListInteractorImpl(
                matchListAdInteractor = instance<MatchListAdInteractor>(),
                couponInteractor = instance<CouponInteractor>(),
                matchListTournamentFooterAdInteractor = instance<MatchListTournamentFooterAdInteractor>(),
                matchOfTheDayAdInteractor = instance<MatchOfTheDayAdInteractor>(),
                tvListingsBannerAdInteractor = instance<AdInteractor>(),
                calendarOddsFilterAdInteractor = instance<CalendarOddsFilterAdInteractor>(),
                muteInteractor = instance<MuteInteractor>(),
                calendarRepository = instance<CalendarRepository>(),
                matchListRepository = instance<MatchListRepository>(),
                followedItemsRepository = instance<FollowedItemsRepository>(),
                notificationsDataSource = instance<NotificationSubscriptionsDataSource>(),
                tvListingsInteractor = instance<TvListingsInteractor>(),
                dataSettings = instance<DataSettings>(),
                analyticsEngine = instance<AnalyticsEngine>(),
                schedulers = instance<SchedulersFactory>(),
                matchListFilterInteractor = instance<MatchListFilterInteractor>(),
                matchesOddsInteractor = instance<MatchesOddsInteractor>()
            )
        }
        bind<MatchListRepository>() with singleton {
            // Combines the network source and the MatchesCacheDataSource. Both are resolved from
            // this container, and the cache source must come from an imported submodule because it
            // is not bound here.
            MatchListRepositoryImpl(
                dataSettings = instance<DataSettings>(),
                networkDataSource = instance<NetworkDataSource>(),
                persistenceDataSource = instance<MatchesCacheDataSource>(),
                schedulers = instance<SchedulersFactory>()
            )
        }
        bind() from singleton {
            // Resolving this object resolves the view and the view model too. It therefore carries
            // the view's requirement that the fragment's view already exists, and the view model's
            // requirement on the fragment's ViewModelProvider.
            MatchListBinding(
                schedulers = instance<SchedulersFactory>(),
                router = instance<MatchListRouter>(),
                view = instance<MatchListView>(),
                viewModel = instance<MatchListViewModel>(),
                couponTracker = instance<CouponTracker>(),
                matchListTracker = instance<MatchListTracker>()
            )
        }
        bind<MatchListView>() with singleton {
            // rootView comes from requireView(), so this singleton holds the view that existed at
            // first resolution. adapter = instance() resolves by the parameter's type, which
            // matches the untyped adapter binding below. The click throttle interval is the time
            // field of the EpochTimeMillis bound under the "click-debounce" tag.
            MatchListViewImpl(
                date = this@matchListModule.date,
                pagePosition = this@matchListModule.pagePosition,
                rootView = this@matchListModule.requireView(),
                adapter = instance(),
                schedulers = instance<SchedulersFactory>(),
                throttleInterval = instance<EpochTimeMillis>(tag = "click-debounce").time
            )
        }
        bind() from singleton {
            // shimmerEnabled and isCompact are read once, when the singleton is built. Later
            // changes to the feature flag or to the phone services notification setting do not
            // reach this adapter instance. The adapter always uses the Calendar config. It also
            // receives the fragment's lifecycle, so its web-related parts follow that lifecycle.
            MatchListAdapter(
                delegateManagerDelegate = DefaultAdapterDelegateManager<MatchListItem>(),
                context = this@matchListModule.requireContext(),
                appTheme = this@matchListModule.appTheme,
                imageLoader = instance<ImageLoader>(),
                timeProvider = instance<TimeProvider>(),
                shimmerEnabled = instance<Features>().multiballShimmerEffect.value,
                webClientFactory = instance<WebClientFactory>(),
                buildInfo = instance<BuildInfo>(),
                matchListAdapterConfig = MatchListAdapterConfig.Calendar,
                messageJsInterfaceFactory = instance<MessageJsInterface.Factory>(),
                lifecycle = this@matchListModule.lifecycle,
                isCompact = instance<PhoneServicesSettings>().getState().isNotificationFunctionEnabled,
                deepLinkActionsCallbackFactory = instance<DeepLinkActionsCallbackFactory>()
            )
        }
        // Obtained through a ViewModelProvider on the fragment
        bind<MatchListViewModel>() with viewModelSingleton(fragment = this@matchListModule) {
            // The view model starts in the Init state for this fragment's date. isFollowedOnly is
            // fixed to false, and calendar mode is taken from the fragment's isOddsTab flag.
            // Requests run on the Scheduler tagged "match_list_requests_scheduler" rather than on
            // SchedulersFactory. Because the instance comes from a ViewModelProvider, it can
            // outlive this container. The interactor and other dependencies it captured at
            // creation are then kept.
            MatchListViewModelImpl(
                initialState = MatchListState.Init(this@matchListModule.date),
                matchListInteractor = instance<MatchListInteractor>(),
                followInteractor = instance<FollowInteractor>(),
                isFollowedOnly = false,
                countryHelper = instance<CountryHelper>(),
                timeProvider = instance<TimeProvider>(),
                showSubscriptionScreenInteractor = instance<ShowSubscriptionScreenInteractor>(),
                matchListDay = this@matchListModule.matchListAdDay,
                requestsScheduler = instance<Scheduler>(tag = "match_list_requests_scheduler"),
                deepLinkGenerator = instance<DeepLinkGenerator>(),
                matchListFilterInteractor = instance<MatchListFilterInteractor>(),
                applicationLifecycle = instance<ApplicationLifecycle>(),
                subscriptionInteractor = instance<SubscriptionInteractor>(),
                bettingSettings = instance<BettingSettings>(),
                extendedOddsService = instance<ExtendedOddsService>(),
                matchesOddsInteractor = instance<MatchesOddsInteractor>(),
                remoteFeatures = instance<RemoteFeatures>(),
                analyticsEngine = instance<AnalyticsEngine>(),
                isCalendarMode = this@matchListModule.isOddsTab
            )
        }
        bind<NetworkDataSource>() with singleton {
            // Fetches match data through MultiballService, with access to analytics and the
            // TimeProvider.
            NetworkDataSourceImpl(
                analyticsEngine = instance<AnalyticsEngine>(),
                api = instance<MultiballService>(),
                schedulers = instance<SchedulersFactory>(),
                timeProvider = instance<TimeProvider>()
            )
        }
        bind<MatchListRouter>() with singleton {
            // Holds the fragment's context from requireContext(). Navigation uses the intent
            // factories, and ad links go through AdLinkRouter.
            MatchListRouterImpl(
                context = this@matchListModule.requireContext(),
                navigationIntentFactory = instance<NavigationIntentFactory>(),
                implicitIntentFactory = instance<ImplicitIntentFactory>(),
                adLinkRouter = instance<AdLinkRouter>(),
                analyticsEngine = instance<AnalyticsEngine>()
            )
        }
        bind<CouponTracker>() with singleton {
            // Coupon events are sent only through the shared AnalyticsEngine.
            CouponTrackerImpl(
                analyticsEngine = instance<AnalyticsEngine>()
            )
        }
        bind<MatchListTracker>() with singleton {
            // Match list events are sent through both the ad tracker and the general analytics
            // engine.
            MatchListTrackerImpl(
                forzaAdTracker = instance<ForzaAdTracker>(),
                analyticsEngine = instance<AnalyticsEngine>()
            )
        }
        bind<List<MatchListAdapter>>(tag = "match_list_themeables") with singleton {
            // The list holds the same singleton adapter the view uses, so theme updates applied
            // through this tag reach the visible list. Other adapters must be added here to be
            // themed.
            listOf(
                instance<MatchListAdapter>()
            )
        }
        bind<MatchListFilterInteractor>() with singleton {
            // Built once per container, so it keeps the single filter repository instance it
            // receives at creation.
            MatchListFilterInteractorImpl(
                repository = instance<MatchListFilterRepository>(),
                schedulers = instance<SchedulersFactory>()
            )
        }
        bind<MatchListFilterRepository>() with provider {
            // Bound as a provider, so every instance() call for MatchListFilterRepository runs
            // create again and returns a new object. Consumers that resolve it separately do not
            // share it; only the singleton filter interactor above is guaranteed a single
            // repository.
            MatchListFilterRepository.create(
                schedulers = instance<SchedulersFactory>()
            )
        }
        bind() from singleton {
            // A singleton, so the interactor and the view model share one odds interactor, which
            // uses the betting service and MatchesOddsStorage.
            MatchesOddsInteractor(
                bettingService = instance<BettingService>(),
                schedulers = instance<SchedulersFactory>(),
                matchesOddsStorage = instance<MatchesOddsStorage>(),
                analyticsEngine = instance<AnalyticsEngine>()
            )
        }
        importOnce(persistenceSubmodule())
        importOnce(followedItemsSubmodule())
        importOnce(matchListAdModule())
        importOnce(matchOfTheDayAdModule())
        importOnce(calendarOddsFilterAdModule())
        importOnce(tvListingsModule())
    }
)
