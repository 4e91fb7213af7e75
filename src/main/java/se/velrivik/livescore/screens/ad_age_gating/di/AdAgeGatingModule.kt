/*
 * Wires the ad age-gating feature into Kodein with two modules. The application module provides
 * one shared data source. The activity module provides the view and a binding that combines that
 * data source with the view and schedulers. The activity module looks up AdAgeGatingDataSource by
 * type, so the container it is added to also needs the global module.
 */
package se.velrivik.livescore.screens.ad_age_gating.di

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.persistence.data_settings.AdAgeGatingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.ad_age_gating.AdAgeGatingBinding
import se.velrivik.livescore.screens.ad_age_gating.AdAgeGatingDataSource
import se.velrivik.livescore.screens.ad_age_gating.AdAgeGatingDataSourceImpl
import se.velrivik.livescore.screens.ad_age_gating.AdAgeGatingView
import se.velrivik.livescore.screens.ad_age_gating.AdAgeGatingViewImpl

fun Application.adAgeGatingGlobalModule() = Kodein.Module("adAgeGatingGlobalModule") {
    bind<AdAgeGatingDataSource>() with singleton {
        AdAgeGatingDataSourceImpl(
            instance<AdAgeGatingSettings>(),
            instance<AnalyticsEngine>(),
            instance<DataSettings>().isStartupGuideCompleted,
            instance<SchedulersFactory>()
        )
    }
}

fun AppCompatActivity.adAgeGatingScreenModule() = Kodein.Module("adAgeGatingScreenModule") {
    bind<AdAgeGatingView>() with singleton {
        // The view keeps a reference to the activity that this module was built from.
        AdAgeGatingViewImpl(this@adAgeGatingScreenModule)
    }

    // The bound type is inferred from the constructor as AdAgeGatingBinding.
    bind() from singleton {
        AdAgeGatingBinding(
            instance<AdAgeGatingDataSource>(),
            instance<AdAgeGatingView>(),
            instance<SchedulersFactory>()
        )
    }
}
