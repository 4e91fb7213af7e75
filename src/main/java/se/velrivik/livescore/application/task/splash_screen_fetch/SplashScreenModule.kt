/*
 * Binds the splash fetch chain as singletons in Kodein: the preferences storage, the repository,
 * the interactor, and the task that uses the interactor.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

fun Application.splashScreenModule() = Kodein.Module(name = "splashScreenModule") {
    bind<SplashPreferencesStorage>() with singleton {
        // Uses the SharedPreferences bound under the "preferences" tag, not an untagged one.
        SplashPreferencesStorageImpl(settings = instance(tag = "preferences"))
    }
    bind<SplashScreenRepository>() with singleton {
        // Each positional instance() is resolved by its parameter's type, so each of those types
        // must be bound in the container.
        SplashScreenRepositoryImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<SplashScreenFetchInteractor>() with singleton {
        SplashScreenFetchInteractorImpl(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // The binding type is inferred from the singleton's result, so the task is retrieved as
    // SplashScreenFetchTask.
    bind() from singleton {
        SplashScreenFetchTask(
            interactor = instance(),
            analyticsEngine = instance()
        )
    }
}
