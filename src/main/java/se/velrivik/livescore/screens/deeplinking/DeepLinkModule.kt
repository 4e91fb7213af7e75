/*
 * Binds DeepLinkingIntentFactory in a Kodein module. Each retrieval under a Context builds a new
 * DeepLinkingIntentFactoryImpl bound to that Context.
 */
package se.velrivik.livescore.screens.deeplinking

import android.app.Application
import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.contexted
import org.kodein.di.erased.provider

fun Application.deepLinkModule() = Kodein.Module("deepLinkModule") {

    bind<DeepLinkingIntentFactory>() with contexted<Context>().provider {
        DeepLinkingIntentFactoryImpl(context)
    }

}
