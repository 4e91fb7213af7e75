/*
 * Wraps a single purge call in a Completable that does nothing until subscribed and then runs on
 * the io scheduler. A failure is tracked as a non-fatal error and logged, and success is logged.
 * shouldWaitForConnection is only stored here for callers to read.
 */
package se.velrivik.livescore.application.task.cache_purging

import io.reactivex.Completable
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.CachePurger
import se.velrivik.livescore.schedulers.SchedulersFactory

class CachePurgingExecutor(
        private val cachePurger: CachePurger,
        private val schedulers: SchedulersFactory,
        private val analyticsEngine: AnalyticsEngine,
        val shouldWaitForConnection: Boolean
) {

    fun execute(): Completable =
            Completable
                    .fromCallable { cachePurger.purge() }
                    .doOnError {
                        // doOnError only observes the error, so it still reaches the subscriber
                        // after tracking and logging.
                        analyticsEngine.track(NonFatalError(it))
                        Logger.logError(it)
                    }
                    .doOnComplete { Logger.log("Execute completes.") }
                    .hide()
                    .subscribeOn(schedulers.io())

}
