package se.velrivik.livescore.screens.promotions.di

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.n0_2
import org.kodein.di.Kodein
import org.kodein.di.a_2
import org.kodein.di.bindings.Singleton
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.screens.promotions.PromotionsServiceImpl
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

fun Application.promotionsModule(): Kodein.e_2 = Kodein.e_2("promotionsModule") {
    // Singleton binding: the instance is built on first retrieval, and every consumer of
    // PromotionsService then gets that same object.
    Bind(a_2(PromotionsService::class.java), null, null).with(
        Singleton(scope, contextType, a_2(PromotionsServiceImpl::class.java), null, true) {
            // SharedPreferences is resolved by the "preferences" tag, so an untagged binding does
            // not satisfy it and retrieval fails.
            PromotionsServiceImpl(
                bettingSettings = dkodein.Instance(a_2(BettingSettings::class.java), null),
                sharedPreferences = dkodein.Instance(a_2(SharedPreferences::class.java), "preferences"),
                scope = dkodein.Instance(a_2(n0_2::class.java), null),
                coroutineDispatchers = dkodein.Instance(a_2(CoroutineDispatchers::class.java), null),
                countryHelper = dkodein.Instance(a_2(CountryHelper::class.java), null),
                timeProvider = dkodein.Instance(a_2(TimeProvider::class.java), null),
                remoteFeatures = dkodein.Instance(a_2(RemoteFeatures::class.java), null),
            )
        },
    )
}
