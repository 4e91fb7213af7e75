/*
 * Builds a Kodein module bound to one MainActivity that wires the main screen's view models,
 * handlers and ad components. The bindings resolve their constructor arguments by type through
 * instance(), and "preferences"-tagged lookups select one specific binding. View models are
 * created through ViewModelProvider with an anonymous factory, so the activity's ViewModelStore
 * keeps them and the factory runs only when no stored instance exists. Every other binding is a
 * lazy singleton, except the ad controller, which is a factory taking a tab and a web view.
 */
package se.velrivik.livescore.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.*
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.activities.settings.PromotionsViewModel
import se.velrivik.livescore.activities.settings.PromotionsViewModelImpl
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdController
import se.velrivik.livescore.ads.controllers.tracking.MainFragmentAdControllerImpl
import se.velrivik.livescore.ads.promotions.PromotionsHandler
import se.velrivik.livescore.ads.promotions.PromotionsHandlerImpl
import se.velrivik.livescore.application.task.splash_screen_fetch.SplashScreenFetchInteractor
import se.velrivik.livescore.messages.MessageHandler
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.service.AppNewsRepositoryImpl

/**
 * Bindings capture the receiver activity, so the module should only be used while that activity is
 * alive.
 */
fun MainActivity.mainActivityModule() = Kodein.Module(name = "mainActivityModule") {
    bind<MessageHandler>() with singleton {
        // Singleton creation is lazy, so findViewById runs on first resolution; the content view
        // must already be set by then, or the container may be null.
        MessageHandler(
            this@mainActivityModule,
            findViewById(R.id.news_container),
            instance(),
            instance(tag = "preferences"),
            instance<AppNewsRepositoryImpl>()
        )
    }
    bind<MainViewModel>() with singleton {
        ViewModelProvider(this@mainActivityModule, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and builds MainViewModelImpl; the unchecked cast
            // holds only because the provider below asks for that class.
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Eleven type-matched lookups follow constructor parameter order, and only the
                // ninth uses the preferences tag.
                return MainViewModelImpl(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(tag = "preferences"),
                    instance(),
                    instance()
                ) as T
            }

        })[MainViewModelImpl::class.java]
    }
    bind<MainTabSettings>() with singleton {
        MainTabSettingsImpl(instance(tag = "preferences"))
    }
    bind<MainBinding>() with singleton {
        MainBinding(
            instance(),
            instance(),
            instance(),
            instance(),
            this@mainActivityModule
        )
    }
    bind<PromotionsViewModel>() with singleton {
        ViewModelProvider(this@mainActivityModule, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return PromotionsViewModelImpl(instance()) as T
            }
        })[PromotionsViewModelImpl::class.java]
    }
    bind<PromotionsHandler>() with singleton {
        PromotionsHandlerImpl(
            instance(),
            instance(),
            instance(tag = "preferences")
        )
    }
    bind<LegacyForzaChallengeViewModel>() with singleton {
        ViewModelProvider(this@mainActivityModule, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Dependencies are resolved in this order, then passed in constructor order
                val schedulersFactory: SchedulersFactory = instance()
                val forzaAdTracker: ForzaAdTracker = instance()
                val splashScreenFetchInteractor: SplashScreenFetchInteractor = instance()
                return LegacyForzaChallengeViewModelImpl(splashScreenFetchInteractor, schedulersFactory, forzaAdTracker) as T
            }
        })[LegacyForzaChallengeViewModelImpl::class.java]
    }
    // Each retrieval with a (tab, web view) pair builds a new controller, wrapping the web view
    // through a JavascriptWebView-to-interactor factory binding.
    bind<MainFragmentAdController>() with factory { trackedTab: MainTab, javascriptWebView: JavascriptWebView ->
        MainFragmentAdControllerImpl(
            instance(),
            instance(),
            instance(),
            trackedTab,
            factory<JavascriptWebView, JavascriptWebViewInteractor>().invoke(javascriptWebView)
        )
    }
    // Kept as a singleton, so every resolver shares one tracker, unlike the per-call controllers.
    bind<MainFragmentAdImpressionTracker>() with singleton {
        MainFragmentAdImpressionTrackerImpl()
    }
}
