/*
 * Declares two Kodein modules for age gating. The application-level module binds one shared data
 * source, built from persisted settings, analytics and schedulers. The activity-level module binds
 * a view tied to that activity, plus the binding that connects the data source to the view. That
 * binding resolves the data source and `SchedulersFactory` from whatever container includes the
 * module, so those bindings must be reachable there.
 */
package se.velrivik.livescore.screens.betting_age_gating.di

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingBinding
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingDataSource
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingDataSourceImpl
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingView
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingViewImpl

fun Application.bettingAgeGatingGlobalModule() = Kodein.Module("bettingAgeGatingGlobalModule") {
    // `enabled` takes the value of `isStartupGuideCompleted` when this singleton is first created,
    // not on each lookup.
    bind<BettingAgeGatingDataSource>() with singleton {
        BettingAgeGatingDataSourceImpl(
            bettingSettings = instance<BettingSettings>(),
            analyticsEngine = instance<AnalyticsEngine>(),
            enabled = instance<DataSettings>().isStartupGuideCompleted,
            schedulers = instance<SchedulersFactory>(),
        )
    }
}
fun AppCompatActivity.bettingAgeGatingScreenModule() = Kodein.Module("bettingAgeGatingScreenModule") {
    // The singleton scope applies per module instance. Each activity that builds this module gets
    // its own view holding that activity.
    bind<BettingAgeGatingView>() with singleton {
        BettingAgeGatingViewImpl(
            activity = this@bettingAgeGatingScreenModule,
        )
    }

    // `bind()` has no explicit type, so the bound type is inferred from the block's result,
    // `BettingAgeGatingBinding`. Its arguments are resolved in constructor order.
    bind() from singleton {
        BettingAgeGatingBinding(
            instance<BettingAgeGatingDataSource>(),
            instance<BettingAgeGatingView>(),
            instance<SchedulersFactory>(),
        )
    }
}
