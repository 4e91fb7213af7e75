/*
 * Contract for a cancellable, invocable job with settable result, error and progress fields.
 */
package se.velrivik.livescore.platform

interface Task<T> {
    var result: T?
    var error: Throwable?
    var inProgress: Boolean

    fun cancel(mayInterruptIfRunning: Boolean = true)
    operator fun invoke(force: Boolean = true)
}
