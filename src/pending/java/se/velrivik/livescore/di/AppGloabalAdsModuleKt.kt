/*
 * Builds a Kodein module that binds the app's ad controllers and ad request handler, using the
 * Application as their context. The takeover controller and the handler are singletons, while
 * promotion controllers come from a factory keyed by a placement string.
 */
@file:JvmName("AppGloabalAdsModuleKt")

package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.ads.AppAdsRequestHandler
import se.velrivik.livescore.ads.controllers.PromotionAdController
import se.velrivik.livescore.ads.controllers.ThemeTakeoverAdController

fun Application.appGlobalAdsModule() = Kodein.Module("appGlobalAdsModule") {
    bind<ThemeTakeoverAdController>() with singleton {
        // Preferences and the defaults path come from the bindings tagged "preferences" and
        // "default-file-path".
        ThemeTakeoverAdController(
            context = this@appGlobalAdsModule,
            preferences = instance(tag = "preferences"),
            defaultsPath = instance(tag = "default-file-path"),
            themeHelper = instance(),
            themeService = instance()
        )
    }
    // Each lookup with a placement string builds a fresh controller, and none is cached.
    bind<PromotionAdController>() with factory { placement: String ->
        PromotionAdController(
            context = this@appGlobalAdsModule,
            placement = placement,
            preferences = instance(tag = "preferences")
        )
    }
    bind<AppAdsRequestHandler>() with singleton {
        // Receives the factory function itself, so it can create promotion controllers per
        // placement later.
        AppAdsRequestHandler(
            remoteService = instance(),
            appContext = this@appGlobalAdsModule,
            themeTakeoverAdController = instance(),
            features = instance(),
            promotionAdControllerFactory = factory<String, PromotionAdController>(),
            adConfigStorage = instance()
        )
    }
}
