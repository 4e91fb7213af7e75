/*
 * Builds the Kodein module that wires ad system dependencies for an Application. Repositories and
 * web-view interactors are bound as factories, so each lookup passes an argument and gets a newly
 * built object. The coupon and home ad sub-modules are pulled in afterwards.
 */
package se.velrivik.livescore.ad_system

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import se.velrivik.livescore.ad_system.coupon.couponAdModule
import se.velrivik.livescore.ad_system.home.homeAdModule
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ad_system.repository.AdLoader
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.ad_system.repository.AdRepositoryImpl
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractor
import se.velrivik.livescore.ad_system.view.web.JavascriptWebViewInteractorImpl
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository

/**
 * Tag for the Boolean binding passed to AdRepositoryImpl; this module looks it up but does not
 * bind it itself.
 */
const val SHOULD_REQUEST_ADS = "should_request_ads"

fun Application.adSystemModule() = Kodein.Module(name = "adSystemModule") {
    // The ad loader is looked up with the ad system as its tag
    bind<AdRepository>() with factory { adSystem: AdSystem ->
        AdRepositoryImpl(
            instance<AdLoader>(tag = adSystem),
            instance<SubscriptionRepository>(),
            instance<SchedulersFactory>(),
            instance<Boolean>(tag = SHOULD_REQUEST_ADS)
        )
    }

    bind<JavascriptWebViewInteractor>() with factory { jsWebView: JavascriptWebView ->
        JavascriptWebViewInteractorImpl(
            jsWebView
        )
    }

    // importOnce adds a module only if it has not been imported yet, so these sub-modules can also
    // be imported by other modules without clashing bindings.
    importOnce(couponAdModule())
    importOnce(homeAdModule())
}
