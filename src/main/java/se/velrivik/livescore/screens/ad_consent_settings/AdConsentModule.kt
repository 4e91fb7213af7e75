/*
 * Declares Kodein modules for ad consent: one at application scope provides the consent data
 * source, and one at activity scope provides the consent view and its binding. Bare instance()
 * arguments are resolved from their parameter types.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings

fun Application.adConsentGlobalModule() = Kodein.Module("adConsentGlobalModule") {
    // This singleton is built on first request, so isStartupGuideCompleted is read from
    // DataSettings once, at that moment.
    bind<AdConsentDataSource>() with singleton {
        AdConsentDataSourceImpl(
            instance(),
            this@adConsentGlobalModule,
            instance<DataSettings>().isStartupGuideCompleted,
            instance(),
            instance(),
            instance()
        )
    }
}

fun AppCompatActivity.adConsentScreenModule() = Kodein.Module("adConsentScreenModule") {
    bind<AdConsentView>() with singleton { AdConsentViewImpl(this@adConsentScreenModule, instance(), instance()) }
    bind() from singleton { AdConsentBinding(instance(), instance(), instance()) }
}
