/*
 * Binds the three deep link services as Kodein singletons, wiring each from injected preferences,
 * repositories and other instances.
 */
package se.velrivik.livescore.screens.deeplink

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun Application.deepLinkModule() = Kodein.Module(name = "deepLinkModule") {
    bind<DeepLinkProcessor>() with singleton {
        // Arguments are positional, so their order must match DeepLinkProcessorImpl's constructor;
        // the Handler posts to the main thread.
        DeepLinkProcessorImpl(instance(tag = "preferences"), instance(), instance(), instance(), instance(), instance(tag = "version_code"), Handler(Looper.getMainLooper()), factory())
    }

    bind<DeepLinkActionFactory>() with singleton {
        DeepLinkActionFactoryImpl(instance(tag = "preferences"))
    }

    bind<DeepLinkBundleProcessor>() with singleton {
        DeepLinkBundleProcessorImpl(instance())
    }
}
