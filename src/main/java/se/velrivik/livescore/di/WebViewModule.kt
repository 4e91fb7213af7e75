/*
 * Builds a Kodein module that imports the web ad bindings once and supplies a WebChromeClient made
 * for a given ad.
 */
package se.velrivik.livescore.di

import android.app.Application
import android.webkit.WebChromeClient
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.webAdModule

fun Application.webViewModule() = Kodein.Module("webViewModule") {

    importOnce(webAdModule())

    // A factory binding, so each call builds a new client from the ad carried in the bundle.
    bind<WebChromeClient>() with factory { bundle: WebChromeClientFactoryBundle ->
        val webClientFactory: WebClientFactory = instance()
        webClientFactory.createWebChromeClientForAd(bundle.ad)
    }
}
