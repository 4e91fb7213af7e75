/*
 * Declares the theme bindings: one shared relay holding the current theme, a ThemeService built
 * from that relay and ThemeHelper's current-theme lookup, an AppThemeServiceProxy built from five
 * injected instances, and the imported themeable screen module.
 */
package se.velrivik.livescore.theme.di

import android.app.Application
import com.jakewharton.rxrelay2.BehaviorRelay
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.core.theme.DarkModeController
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.AppThemeServiceProxyImpl
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.theme.ThemeServiceImpl

fun Application.themeModule() = Kodein.Module("themeModule") {

    // ThemeService looks this relay up by the same tag, so both use the one singleton instance.
    bind<BehaviorRelay<ForzaTheme>>("current_themes") with singleton { BehaviorRelay.create<ForzaTheme>() }

    bind<ThemeService>() with singleton {
        val themeHelper = instance<ThemeHelper>()
        ThemeServiceImpl(instance("current_themes"), themeHelper::getCurrentTheme)
    }
    bind<AppThemeServiceProxy>() with singleton {
        AppThemeServiceProxyImpl(
            instance(), instance(), instance(), instance(), instance()
        )
    }
    // This resolves to the ThemeHelper instance, so no separate DarkModeController object is
    // built.
    bind<DarkModeController>() with singleton { instance<ThemeHelper>() }

    importOnce(themeableScreenModule())

}
