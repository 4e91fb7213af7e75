/*
 * Exposes the app-news screen's services to Compose: static composition locals are declared here,
 * and ProvideDiCompat fills them, together with the theme and analytics locals, from a Kodein
 * container before running its content. Reading any of these locals outside that provider throws.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.screens.app_news.AppNewsService

/**
 * These are static locals, so replacing a provided value recomposes all content below, not only
 * the places that read it.
 */
val LocalAppNewsService = staticCompositionLocalOf<AppNewsService>()

val LocalMessageJsInterfaceFactory = staticCompositionLocalOf<MessageJsInterface.Factory>()

val LocalWebClientFactory = staticCompositionLocalOf<WebClientFactory>()

@Composable
fun ProvideDiCompat(kodein: Kodein, content: @Composable () -> Unit) {
    // Direct retrieval resolves each instance() call at once, taking the bound type from the local
    // it is provided to.
    with(kodein.direct) {
        val analytics by lazy { Analytics(instance()) }

        CompositionLocalProvider(
            LocalAppThemeProxy provides instance(),
            LocalAnalytics provides analytics,
            LocalAppNewsService provides instance(),
            LocalMessageJsInterfaceFactory provides instance(),
            LocalWebClientFactory provides instance(),
            content = content
        )
    }
}

// Composition local that fails when read without a provider.
private fun <T> staticCompositionLocalOf(): ProvidableCompositionLocal<T> =
    androidx.compose.runtime.staticCompositionLocalOf<T> { error("Not provided") }
