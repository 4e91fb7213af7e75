/*
 * Binds the ForzalyticsInteractor interface to one lazily created ForzalyticsInteractorImpl per
 * container.
 */
package se.velrivik.livescore.analytics.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.forza.ForzalyticsInteractor
import se.velrivik.livescore.analytics.forza.ForzalyticsInteractorImpl

fun Application.forzalyticsModule() = Kodein.Module("forzalyticsModule") {
    // Both constructor arguments are resolved from the container by their inferred types, so
    // bindings for those types must be present.
    bind<ForzalyticsInteractor>() with singleton { ForzalyticsInteractorImpl(instance(), instance()) }
}
