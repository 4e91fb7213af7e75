/*
 * Registers the promotions service in a Kodein module built from the Application, wiring its
 * implementation to dependencies resolved from the container.
 */
package se.velrivik.livescore.screens.promotions.di

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.screens.promotions.PromotionsServiceImpl
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * Dependencies are looked up by type, and SharedPreferences also by the "preferences" tag, so a
 * binding with that exact tag must be reachable when the service is first built.
 */
fun Application.promotionsModule(): Kodein.Module = Kodein.Module("promotionsModule") {
    bind<PromotionsService>() with
        // The singleton binding creates one PromotionsServiceImpl on first retrieval and returns
        // that same instance afterwards, so every consumer shares its state flows.
        singleton {
            PromotionsServiceImpl(
                bettingSettings = instance<BettingSettings>(),
                settings = instance<SharedPreferences>("preferences"),
                scope = instance<CoroutineScope>(),
                dispatchers = instance<CoroutineDispatchers>(),
                countryHelper = instance<CountryHelper>(),
                timeProvider = instance<TimeProvider>(),
                remoteFeatures = instance<RemoteFeatures>(),
            )
        }
}
