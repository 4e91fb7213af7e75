package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.erased.instance

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.platform.components.localCountryHelper
import se.velrivik.livescore.platform.localAppThemeProxy
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider

/**
 * Creates a composition local that fails when it is read without a provided value.
 */
private fun <T> staticCompositionLocalOf() = staticCompositionLocalOf<T> {
    // Runs only when a composable reads the local with no provider above it, so a missing
    // dependency fails at that read, not at startup.
    error("Not provided")
}

/**
 * Static locals: giving one a new value recomposes everything under the provider, not just its
 * readers.
 */
val localPromotionsService = staticCompositionLocalOf<PromotionsService>()
val localTimeProvider = staticCompositionLocalOf<TimeProvider>()
val localBuildInfo = staticCompositionLocalOf<BuildInfo>()
val localUserIdCache = staticCompositionLocalOf<UserIdCache>()
val localMessageJsInterfaceFactory = staticCompositionLocalOf<MessageJsInterface.Factory>()
val localWebClientFactory = staticCompositionLocalOf<WebClientFactory>()
val localDeepLinkActionsCallbackFactory = staticCompositionLocalOf<DeepLinkActionsCallbackFactory>()

/**
 * Provides the dependencies resolved from [kodein] as composition locals to [content].
 */
@Composable
fun ProvideDiCompat(kodein: Kodein, content: @Composable () -> Unit) {
    val direct = kodein.direct
    val analytics by lazy { Analytics(direct.instance()) }
    // Each untyped instance() takes its type from the local it is given to, so changing a local's
    // type changes which binding is resolved. All are resolved again on every recomposition of
    // this function.
    CompositionLocalProvider(
        localAppThemeProxy provides direct.instance<AppThemeServiceProxy>(),
        localAnalytics provides analytics,
        localPromotionsService provides direct.instance(),
        localTimeProvider provides direct.instance(),
        localBuildInfo provides direct.instance(),
        localCountryHelper provides direct.instance(),
        localUserIdCache provides direct.instance(),
        localMessageJsInterfaceFactory provides direct.instance(),
        localWebClientFactory provides direct.instance(),
        localDeepLinkActionsCallbackFactory provides direct.instance(),
        content = content,
    )
}
