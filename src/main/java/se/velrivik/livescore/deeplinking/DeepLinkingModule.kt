/*
 * Kodein module with singleton bindings for the deep link factory and presenter; the router comes
 * from the caller, while AnalyticsEngine must be bound in another module.
 */
package se.velrivik.livescore.deeplinking

import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkFactory
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkFactoryImpl

fun deepLinkingModule(router: DeepLinkRouter) = Kodein.Module("deepLinkingModule") {
    bind<DeepLinkFactory>() with singleton { DeepLinkFactoryImpl() }
    bind<DeepLinkPresenter>() with singleton { DeepLinkPresenterImpl(instance(), router, instance()) }
}
