/*
 * Bridges Kodein into Compose. The composition locals start with defaults that throw, so they work
 * only inside ProvideDiCompat. That function resolves the theme proxy, the message JS interface
 * factory and the web client factory from the given container each time it composes. It then
 * provides all three to its content.
 */
package se.velrivik.livescore.ad_system.popup_advert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.theme.AppThemeServiceProxy

/**
 * Reading this outside ProvideDiCompat fails with "Not provided".
 */
val localMessageJsInterfaceFactory = staticCompositionLocalOf<MessageJsInterface.Factory> {
  error("Not provided")
}
val localWebClientFactory = staticCompositionLocalOf<WebClientFactory> {
  error("Not provided")
}

@Composable
fun ProvideDiCompat(
  kodein: KodeinAware,
  content: @Composable () -> Unit,
) {
  val direct = kodein.direct
  CompositionLocalProvider(
    LocalAppThemeProxy provides direct.instance<AppThemeServiceProxy>(),
    localMessageJsInterfaceFactory provides direct.instance<MessageJsInterface.Factory>(),
    localWebClientFactory provides direct.instance<WebClientFactory>(),
    content = content,
  )
}
