/*
 * Application startup task that runs the initial fetch by reacting to the interactor's result
 * stream. It subscribes to the results in start, launches a fetch whenever the state is Idle, and
 * logs the Loading and Success states. Errors are handled according to the build type.
 */
package se.velrivik.livescore.application.task.initial_fetch

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class LegacyInitialFetchTask(
    private val interactor: LegacyInitialFetchInteractor,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : ApplicationTask {

    /**
     * Holds the results subscription and every fetch disposable started on Idle, all under one
     * container.
     */
    private val disposable = CompositeDisposable()

    override fun start(app: Application) {
        disposable +=
            interactor.observeResults().subscribe {
                when (it) {
                    InitFetchResult.Loading -> Timber.d("Initial fetching is loading.")
                    // Each Idle emission starts a fetch, and its handle joins the same composite
                    // as the subscription.
                    InitFetchResult.Idle -> disposable += interactor.fireFetching()
                    InitFetchResult.Success -> Timber.d("Initial fetching completed successfully.")
                    is InitFetchResult.Error -> {
                        // Debug builds log the error locally, while other builds report it to
                        // analytics as a non-fatal error.
                        if (buildInfo.isDebug) {
                            Timber.e(it.error)
                        } else {
                            analyticsEngine.track(NonFatalError(it.error))
                        }
                    }
                }.exhaustive
            }
    }
}
