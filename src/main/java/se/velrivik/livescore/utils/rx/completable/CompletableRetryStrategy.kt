package se.velrivik.livescore.utils.rx.completable

import io.reactivex.Completable

/**
 * Implementations return a wrapped completable, and the caller subscribes to the result.
 */
interface CompletableRetryStrategy {
    /** Adapts a subscription to a given strategy */
    fun register(completable: Completable): Completable
}
