/*
 * Bridges Kodein dependency injection into Jetpack Compose. It declares static composition locals
 * for the promotions screen's services, and a composable that resolves each one from a Kodein
 * container. That composable provides them to a content tree, together with theme proxy, analytics
 * and country helper locals. Content must run inside ProvideDiCompat before it reads these locals,
 * or the read throws.
 */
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
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider

/**
 * Creates a composition local that fails when it is read without a provided value.
 */
private fun <T> staticCompositionLocalOf() = staticCompositionLocalOf<T> {
    // Throws IllegalStateException, so a read outside any provider fails at once instead of
    // yielding a default value.
    error("Not provided")
}

/**
 * A call with only a type argument and no default lambda resolves to the private overload above,
 * so none of these locals has a default.
 */
val LocalPromotionsService = staticCompositionLocalOf<PromotionsService>()
val LocalTimeProvider = staticCompositionLocalOf<TimeProvider>()
val LocalBuildInfo = staticCompositionLocalOf<BuildInfo>()
val LocalUserIdCache = staticCompositionLocalOf<UserIdCache>()
val LocalMessageJsInterfaceFactory = staticCompositionLocalOf<MessageJsInterface.Factory>()
val LocalWebClientFactory = staticCompositionLocalOf<WebClientFactory>()
val LocalDeepLinkActionsCallbackFactory = staticCompositionLocalOf<DeepLinkActionsCallbackFactory>()

/**
 * Provides the dependencies resolved from [kodein] as composition locals to [content].
 */
@Composable
fun ProvideDiCompat(kodein: Kodein, content: @Composable () -> Unit) {
    // Each instance() call below resolves a binding through this direct view, with the bound type
    // inferred from the local's declared type.
    val direct = kodein.direct
    // The lazy delegate is read as soon as it is passed to LocalAnalytics below.
    val analytics by lazy { Analytics(direct.instance()) }
    // Because the locals are static, providing a different value recomposes the whole content, not
    // only the code that reads it.
    CompositionLocalProvider(
        LocalAppThemeProxy provides direct.instance<AppThemeServiceProxy>(),
        LocalAnalytics provides analytics,
        LocalPromotionsService provides direct.instance(),
        LocalTimeProvider provides direct.instance(),
        LocalBuildInfo provides direct.instance(),
        LocalCountryHelper provides direct.instance(),
        LocalUserIdCache provides direct.instance(),
        LocalMessageJsInterfaceFactory provides direct.instance(),
        LocalWebClientFactory provides direct.instance(),
        LocalDeepLinkActionsCallbackFactory provides direct.instance(),
        content = content,
    )
}
