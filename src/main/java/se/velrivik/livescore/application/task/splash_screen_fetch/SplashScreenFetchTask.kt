/*
 * Watches the interactor's splash fetch results from application start and handles each state. An
 * Idle result starts a fetch. Loading and Error log the milliseconds since start. Error also logs
 * and tracks each collected failure. The result subscription and every fetch subscription are kept
 * in one CompositeDisposable.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.utils.kotlin.exhaustive

class SplashScreenFetchTask(
    private val interactor: SplashScreenFetchInteractor,
    private val analyticsEngine: AnalyticsEngine
) : ApplicationTask {

    /**
     * Holds the result subscription and one entry for each fetch started on Idle.
     */
    private val disposables = CompositeDisposable()

    override fun start(app: Application) {
        // Taken before subscribing, so the logged times include the wait before each state
        // arrives.
        val start = System.nanoTime()
        val observeResultsDisposable = interactor.observeResults()
            .subscribe { result ->
                when (result) {
                    SplashScreenFetchResult.Idle -> {
                        Logger.debug("Splash screen fetching is in idle state.")
                        // Each Idle emission starts a new fetch and adds its Disposable, so
                        // repeated Idle states start repeated fetches.
                        disposables += interactor.fireFetching()
                    }
                    is SplashScreenFetchResult.Success -> {
                        Logger.debug("Splash screen fetching completed successfully.")
                    }
                    SplashScreenFetchResult.Loading -> {
                        Logger.debug("Splash screen fetching is loading.")
                        Logger.tag("SplashTime").debug("SplashScreenFetchTask success time: ${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)}")
                    }
                    is SplashScreenFetchResult.Error -> {
                        Logger.error("Splash screen fetching error.")
                        Logger.tag("SplashTime").debug("SplashScreenFetchTask error time: ${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)}")
                        // Each entry is split into where it failed and its throwable. Every
                        // failure is logged and tracked on its own, so two errors give two
                        // analytics events.
                        result.errors.forEach { (where, error) ->
                            Logger.exception(error, "Error in: $where.")
                            analyticsEngine.track(NonFatalError(error))
                        }
                    }
                }.exhaustive
            }
        disposables += observeResultsDisposable
    }
}
