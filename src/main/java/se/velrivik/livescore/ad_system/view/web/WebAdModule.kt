/*
 * Kodein module that binds the web ad factories with provider, so each lookup builds a new
 * instance. The deep link handler lambda takes the DeepLinkActionsCallback as it and resolves its
 * other four dependencies from the container.
 */
package se.velrivik.livescore.ad_system.view.web

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider

fun Application.webAdModule(): Kodein.Module {
    return Kodein.Module(name = "webAdModule") {
        bind<WebClientFactory>() with provider {
            WebClientFactoryImpl(
                    instance(),
                    { MultiballWebDeepLinkHandler(it, instance(), instance(), instance(),instance()) }
            )
        }
        bind<DeepLinkActionsCallbackFactory>() with provider {
            DeepLinkActionsCallbackFactoryImpl(
                    instance(),
                    instance(),
                    MILLIS_TO_HIDE_DEBUG_ADS)
        }
    }
}

/**
 * Passed as the delay argument to DeepLinkActionsCallbackFactoryImpl, in milliseconds.
 */
private const val MILLIS_TO_HIDE_DEBUG_ADS = 200L
