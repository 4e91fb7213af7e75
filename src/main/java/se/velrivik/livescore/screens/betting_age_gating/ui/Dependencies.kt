/*
 * Makes Kodein-held services available to Compose. ProvideContext casts the current Android
 * context to KodeinAware and passes it to ProvideDiCompat. ProvideDiCompat fetches the theme
 * proxy, betting settings and country helper from Kodein and provides them as composition locals
 * around the content. The cast throws ClassCastException unless the hosting context implements
 * KodeinAware.
 */
package se.velrivik.livescore.screens.betting_age_gating.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance

import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.locale.CountryHelper

@Composable
fun ProvideContext(
  content: @Composable () -> Unit
) {
  val kodeinAwareContext = LocalContext.current as KodeinAware
  ProvideDiCompat(kodeinAwareContext) {
    // This provider passes no values, so it only renders the content inside the locals set above.
    CompositionLocalProvider(
      content = content
    )
  }
}

/**
 * Reading this outside a ProvideDiCompat scope fails with "Not provided".
 */
val LocalBettingSettings: ProvidableCompositionLocal<BettingSettings> = staticCompositionLocalOf { error("Not provided") }

@Composable
fun ProvideDiCompat(
  kodein: KodeinAware,
  content: @Composable () -> Unit
) {
  val direct = kodein.direct
  CompositionLocalProvider(
    LocalAppThemeProxy provides direct.instance<AppThemeServiceProxy>(),
    LocalBettingSettings provides direct.instance<BettingSettings>(),
    LocalCountryHelper provides direct.instance<CountryHelper>(),
    content = content
  )
}
