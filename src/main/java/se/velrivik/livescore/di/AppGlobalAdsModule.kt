/*
 * Declares a Kodein module, as an extension on Application, that binds PromotionAdInteractor to
 * one shared PromotionAdInteractorImpl built from dependencies resolved from the container.
 */
package se.velrivik.livescore.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.ads.promotions.PromotionAdInteractor
import se.velrivik.livescore.ads.promotions.PromotionAdInteractorImpl

fun Application.appGlobalAdsModule() = Kodein.Module(name = "appGlobalAdsModule") {
    bind<PromotionAdInteractor>() with singleton {
        // The first five arguments are resolved by type, and the last one is the binding tagged
        // "preferences".
        PromotionAdInteractorImpl(instance(), instance(), instance(), instance(), instance(),
                instance("preferences"))
    }
}
