package se.velrivik.livescore.theme.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable

fun Application.themeableScreenModule() = Kodein.Module("themeableScreenModule") {

    // This is a factory, so each call builds a new ThemeBinding for the caller's own themeables
    // list. Bound in the erased form, the form in which its callers ask for it.
    bind<ThemeBinding>() with factory { themeables: List<Themeable> ->
        ThemeBinding(
            appThemeService = instance(),
            themeables = themeables,
            schedulers = instance()
        )
    }

}
