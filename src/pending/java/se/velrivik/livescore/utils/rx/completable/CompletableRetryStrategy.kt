package se.velrivik.livescore.utils.rx.completable

import se.velrivik.livescore.utils.rx.completable.Completable

/**
 * Implementations return a wrapped completable, and the caller subscribes to the result.
 */
interface CompletableRetryStrategy {
    /** Adapts a subscription to a given strategy */
    fun register(completable: Completable): Completable
}
