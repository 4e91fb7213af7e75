package se.velrivik.livescore.theme.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

fun Application.themeableScreenModule() = Kodein.Module("themeableScreenModule") {

    // This is a factory, so each call builds a new ThemeBinding for the caller's own themeables
    // list.
    bind<ThemeBinding>() with factory { themeables: List<Themeable> ->
        ThemeBinding(
            appThemeService = instance(),
            themeables = themeables,
            schedulers = instance()
        )
    }

}
