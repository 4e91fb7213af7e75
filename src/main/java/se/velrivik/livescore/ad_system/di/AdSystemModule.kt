/*
 * Registers the ad system's objects in a Kodein module built as an extension on the Application,
 * so bindings that need a context get the application itself. Provider bindings build a new object
 * on each lookup, singleton bindings build one shared object on first lookup, and factory bindings
 * build a new object from an argument the caller supplies. The ad path runs from a shared
 * AdRepository, which holds the loader it receives, through a new AdInteractor per lookup that
 * also uses the shared AdRequestFactory. The module ends by pulling in two feature modules.
 */
package se.velrivik.livescore.ad_system.di

import android.app.Activity
import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import retrofit2.Retrofit
import se.velrivik.livescore.ads.IntegratedAdControllerData
import se.velrivik.livescore.ads.controllers.IntegratedAdController
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdInteractorImpl
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.AdLinkRouterImpl
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestFactoryImpl
import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.ad_system.AdViewHolderImpl
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.MessageJsInterfaceFactoryImpl
import se.velrivik.livescore.ad_system.MessageWebInterface
import se.velrivik.livescore.ad_system.MessageWebInterfaceImpl
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.aat.AatKitTask
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingStorage
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingStorageImpl
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettingsImpl
import se.velrivik.livescore.ad_system.api.LeaderBoardOddsService
import se.velrivik.livescore.ad_system.gam.GamAdLoader
import se.velrivik.livescore.ad_system.match_list_tournament_footer.matchListTournamentFooterAdModule
import se.velrivik.livescore.ad_system.matches_odds.matchesOddsModule
import se.velrivik.livescore.ad_system.prebid.InitPrebidTask
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.ad_system.repository.AdRepositoryImpl
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractorImpl
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.utils.android.ContextUtil

fun Application.adSystemModule() = Kodein.Module("adSystemModule") {
    // A new loader is built on each lookup, but the singleton AdRepository resolves it only once
    // and keeps that one; aatEnabled reads the forceAddApptrAds flag at construction and keeps
    // that value.
    bind<AdLoader>() with provider {
        GamAdLoader(
            context = this@adSystemModule,
            schedulers = instance(),
            timeProvider = instance(),
            analyticsEngine = instance(),
            adConsentDataSource = instance(),
            themeServiceProxy = instance(),
            remoteFeatures = instance(),
            aatEnabled = instance<Features>().forceAddApptrAds.value
        )
    }
    // The adsEnabled value comes from the binding tagged should_request_ads; without the tag,
    // Kodein would look for an untagged binding of that type instead.
    bind<AdRepository>() with singleton {
        AdRepositoryImpl(
            adLoader = instance(),
            subscriptionInteractor = instance(),
            schedulers = instance(),
            adsEnabled = instance(tag = "should_request_ads"),
            analyticsEngine = instance()
        )
    }

    // Each call wraps the given web view in its own interactor, so no two views share one.
    bind<JavascriptWebViewInteractor>() with factory { javascriptWebView: JavascriptWebView ->
        JavascriptWebViewInteractorImpl(javascriptWebView)
    }
    // The factory's jsInterfaceName is also passed to MessageWebInterface below, so both resolve
    // the same handler name from this single shared factory.
    bind<MessageJsInterface.Factory>() with singleton {
        MessageJsInterfaceFactoryImpl(
            advertTargeting = instance(),
            gson = instance()
        )
    }
    // The older page-message interface (the app news page's): the stored targeting data in the
    // app's settings file, the handler name pages call (the factory's), no betslip on that page.
    bind<AdvertTargetingStorage>() with singleton { AdvertTargetingStorageImpl(instance("preferences"), instance()) }
    // A new interface is built on each lookup; betslipPresenter is always passed as null here.
    bind<MessageWebInterface>() with provider {
        MessageWebInterfaceImpl(
            analyticsEngine = instance(),
            context = this@adSystemModule,
            advertTargetingStorage = instance(),
            gson = instance(),
            javascriptMessageHandlerName = instance<MessageJsInterface.Factory>().jsInterfaceName,
            betslipPresenter = null
        )
    }

    bind<AdLinkRouter>() with provider {
        AdLinkRouterImpl(
            navigationIntentFactory = instance(),
            buildInfo = instance()
        )
    }

    // Retrofit builds the service proxy once, on the first lookup, from the instance tagged
    // default-endpoint.
    bind<LeaderBoardOddsService>() with singleton {
        instance<Retrofit>(tag = "default-endpoint").create(LeaderBoardOddsService::class.java)
    }

    // Since this is a singleton, the tablet check runs only once, on the first lookup, and the
    // factory keeps that boolean afterwards.
    bind<AdRequestFactory>() with singleton {
        AdRequestFactoryImpl(
            countryHelper = instance(),
            buildInfo = instance(),
            platform = ContextUtil.isTablet(this@adSystemModule),
            followedTeamDao = instance(),
            homeTeamDao = instance(),
            tournamentDao = instance(),
            appThemeServiceProxy = instance(),
            features = instance(),
            advertTargeting = instance(),
            userIdCache = instance(),
            advertisingSettings = instance()
        )
    }

    // Each lookup gives a new interactor, but all of them share the singleton repository and
    // request factory.
    bind<AdInteractor>() with provider {
        AdInteractorImpl(
            adRepository = instance(),
            analyticsEngine = instance(),
            schedulers = instance(),
            adRequestFactory = instance(),
            buildInfo = instance()
        )
    }

    // A new settings object is built on each lookup over the default preferences; the singleton
    // AdRequestFactory keeps the one it got first.
    bind<AdvertisingSettings>() with provider {
        AdvertisingSettingsImpl(
            instance<PreferencesFactory>().getDefaultAndroidPreferences()
        )
    }

    // Callers must supply an AdViewHolderBundle; every call builds a new holder with the fixed
    // ad_item_programmatic layout.
    // The older follow pages' integrated ad (FollowPlayerDetailsActivity): a controller for the
    // page's placement, on the page that holds the ad card.
    bind<IntegratedAdController>() with factory { data: IntegratedAdControllerData ->
        object : IntegratedAdController(data.adCard.context as Activity, data.adPlacement, data.adConfigTypes) {
            // Hands this controller to the ad card and returns true only if ad is already non-null
            // when called; the card's context must be an Activity, or the cast above throws
            // ClassCastException.
            override fun displayAd(height: Int): Boolean {
                data.adCard.setAdController(this)
                return ad != null
            }
        }
    }

    // Each call builds a new holder from the caller's bundle and always uses the
    // ad_item_programmatic layout, with web view transparency taken from the bundle.
    bind<AdViewHolder>() with factory { bundle: AdViewHolderBundle ->
        val adHolder = bundle.adHolder
        AdViewHolderImpl(
            adHolder = adHolder,
            adTracker = instance(),
            webClientFactory = instance(),
            buildInfo = instance(),
            messageJsInterfaceFactory = instance(),
            adLayoutRes = R.layout.ad_item_programmatic,
            deepLinkActionsCallbackFactory = instance(),
            transparentWebViewBackground = bundle.transparentWebViewBackground)
    }
    // Reads the same forceAddApptrAds flag as GamAdLoader, as forceStart; it is bound under the
    // aat-kit-task tag, so an untagged ApplicationTask lookup won't find it.
    bind<ApplicationTask>(tag = "aat-kit-task") with singleton {
        AatKitTask(
            remoteFeatures = instance(),
            subscriptionInteractor = instance(),
            adConsentDataSource = instance(),
            activityLifecycleEvents = instance(tag = "activity_lifecycle_events"),
            buildInfo = instance(),
            forceStart = instance<Features>().forceAddApptrAds.value
        )
    }
    // With no type given, Kodein binds this under the type the singleton block returns,
    // InitPrebidTask.
    bind() from singleton { InitPrebidTask(instance(), instance()) }

    // importOnce skips a module already imported under the same name instead of failing on
    // duplicate bindings.
    importOnce(matchesOddsModule())

    importOnce(matchListTournamentFooterAdModule())
}
