package se.velrivik.livescore.screens.entity.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider

/**
 * The locals the player header's composables read (the time provider, and the app theme that
 * rememberThemeState reads), taken from the hosting context's Kodein container; the context must
 * be KodeinAware.
 */
@Composable
fun ProvideContext(content: @Composable () -> Unit) {
    val kodein = LocalContext.current as KodeinAware
    CompositionLocalProvider(
        LocalTimeProvider provides kodein.kodein.direct.instance<TimeProvider>(),
        LocalAppThemeProxy provides kodein.kodein.direct.instance<AppThemeServiceProxy>(),
        content = content
    )
}
