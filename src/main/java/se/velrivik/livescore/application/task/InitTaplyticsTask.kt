/*
 * Initializes the Taplytics A/B testing service at application start, but only when A/B tests are
 * enabled for the app. Any initialization error is wrapped in TaplyticsInitializationException,
 * tracked as a non-fatal error and logged, so it never propagates out of start.
 */
package se.velrivik.livescore.application.task

import android.annotation.SuppressLint
import android.app.Application
import logging.Logger
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.features.remote.TaplyticsService
import se.velrivik.livescore.features.remote.isAbTestsEnabled
import se.velrivik.livescore.misc.TaplyticsInitializationException

class InitTaplyticsTask(
    private val taplyticsService: TaplyticsService,
    private val analyticsEngine: AnalyticsEngine
) : ApplicationTask {

    @SuppressLint("CheckResult")
    override fun start(app: Application) {
        if (app.isAbTestsEnabled()) {
            // The returned subscription is discarded and only an error handler is given, so
            // success needs no action here and the work cannot be cancelled from this task.
            taplyticsService.initialize(app)
                .subscribeBy(
                    onError = {
                        analyticsEngine.track(NonFatalError(TaplyticsInitializationException(it)))
                        Logger.logError(it)
                    }
                )
        }
    }
}
