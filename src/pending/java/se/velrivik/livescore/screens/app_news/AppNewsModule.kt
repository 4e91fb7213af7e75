/*
 * Binds AppNewsInteractor to one shared AppNewsInteractorImpl whose four constructor arguments are
 * resolved by type from the container; with allowSilentOverride set to false, another binding for
 * the same type must override it explicitly.
 */
package se.velrivik.livescore.screens.app_news

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun Application.appNewsModule(): Kodein.Module {
    return Kodein.Module(name = "appNewsModule", allowSilentOverride = false) {
        bind<AppNewsInteractor>() with singleton {
            AppNewsInteractorImpl(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }
    }
}
