package se.velrivik.livescore.application.task.cache_purging

import android.app.Application
import io.reactivex.Completable
import logging.Logger
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource

/**
 * Runs each executor's purge at start, in list order. An executor that should wait for a
 * connection purges once the network is first reported connected, so an offline start keeps the
 * cached data it can still show.
 */
class CachePurgingTask(
    private val executors: List<CachePurgingExecutor>,
    private val networkConnectivity: NetworkConnectivityDataSource
) : ApplicationTask {

    override fun start(application: Application) {
        executors.forEach { executor ->
            val purge: Completable =
                if (executor.shouldWaitForConnection) {
                    networkConnectivity.observeIsNetworkConnected()
                        .filter { it }
                        .firstElement()
                        .flatMapCompletable { executor.execute() }
                } else {
                    executor.execute()
                }
            // The executor has already tracked and logged a failure.
            purge.subscribe({}, { Logger.log("Cache purging failed: $it") })
        }
    }
}
