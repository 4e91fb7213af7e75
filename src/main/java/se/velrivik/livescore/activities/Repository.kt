package se.velrivik.livescore.activities

import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

abstract class Repository {

    private val deferredObjects = mutableListOf<Deferred<*>>()
    private val jobs = mutableListOf<Job>()

    private suspend fun <T> runAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
        val deferred: Deferred<T> = async { block.invoke(this) }
        synchronized(deferredObjects) { deferredObjects.add(deferred) }
        // Removal on any completion, including failure or cancellation, keeps the list to
        // unfinished tasks only.
        deferred.invokeOnCompletion {
            synchronized(deferredObjects) { deferredObjects.remove(deferred) }
        }
        return deferred
    }

    /**
     * Suspends until the block finishes; if cancelAllAsyncTasks cancels it first, await throws a
     * CancellationException instead of returning.
     */
    internal suspend fun <T> asyncAwait(block: suspend CoroutineScope.() -> T): T {
        val deferred: Deferred<T> = runAsync(block)
        return deferred.await()
    }

    /**
     * Returns without waiting; the Job stays cancellable through cancelAllAsyncTasks until it
     * completes. The block runs on the main thread (it hands its results to LiveData values;
     * asyncAwait moves the work off it).
     */
    internal fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job {
        val job: Job = launch(UI) { block.invoke(this) }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
        return job
    }

    internal fun cancelAllAsyncTasks() {
        // Copies are iterated because completion handlers remove entries from the lists
        synchronized(deferredObjects) { deferredObjects.toList() }.forEach { it.cancel() }
        jobs.toList().forEach { it.cancel() }
    }

}
