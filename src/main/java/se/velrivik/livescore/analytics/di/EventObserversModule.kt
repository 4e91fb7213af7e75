/*
 * Registers six analytics event observers into one Kodein set, so anything that asks the container
 * for Set<EventObserver> receives every observer added here. Each observer is a singleton built on
 * first request, with its constructor arguments resolved from the container by type.
 */
package se.velrivik.livescore.analytics.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.inSet
import org.kodein.di.erased.instance
import org.kodein.di.erased.setBinding
import org.kodein.di.erased.singleton
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.amazon.AmazonObserver
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerObserver
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsObserver
import se.velrivik.livescore.analytics.facebook.FacebookObserver
import se.velrivik.livescore.analytics.firebase.FirebaseObserver
import se.velrivik.livescore.analytics.forza.ForzalyticsObserver
import se.velrivik.livescore.features.BuildInfo

fun Application.eventObserversModule() = Kodein.Module("eventObserversModule") {
    // Declares the Set<EventObserver> that the bindings below add to
    bind() from setBinding<EventObserver>()
    bind<EventObserver>().inSet() with singleton { CrashlyticsObserver(instance()) }
    bind<EventObserver>().inSet() with singleton { ForzalyticsObserver(instance()) }
    // Only this observer takes a second argument: the debug flag read from the bound BuildInfo, so
    // a BuildInfo binding must exist when this observer is first created.
    bind<EventObserver>().inSet() with singleton { AmazonObserver(instance(), instance<BuildInfo>().isDebug) }
    bind<EventObserver>().inSet() with singleton { AppsFlyerObserver(instance()) }
    bind<EventObserver>().inSet() with singleton { FirebaseObserver(instance()) }
    bind<EventObserver>().inSet() with singleton { FacebookObserver(instance()) }
}
