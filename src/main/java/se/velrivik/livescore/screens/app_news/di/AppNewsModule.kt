package se.velrivik.livescore.screens.app_news.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.screens.app_news.AppNewsInteractor
import se.velrivik.livescore.screens.app_news.AppNewsService
import se.velrivik.livescore.screens.app_news.AppNewsServiceImpl

fun Application.appNewsModule() = Kodein.Module("appNewsModule") {

    // One shared instance per Kodein container. Preferences must be bound under the "preferences"
    // tag, or resolution fails.
    bind<AppNewsService>() with singleton {
        AppNewsServiceImpl(
            settings = instance(tag = "preferences"),
            scope = instance(),
            dispatchers = instance(),
            countryHelper = instance(),
            timeProvider = instance(),
            remoteFeatures = instance(),
        )
    }

    // The older app news store (the legacy API's news, kept in the app news table) serves the
    // details screen and the app news list: the application's one instance.
    bind<AppNewsInteractor>() with singleton { (this@appNewsModule as ForzaApplication).appNewsRepository }
}
