package se.velrivik.livescore.utils.rx.completable

import io.reactivex.Completable
import timber.log.Timber

/**
 * Wraps this completable in a deferred one
 */
fun Completable.deferred(): Completable = Completable.defer { this }

/**
 * Logs any error
 */
fun Completable.logOnError(tag: String? = null): Completable =
    doOnError { if (tag != null) Timber.tag(tag).d(it) else Timber.d(it) }

/**
 * Uses the strategy to retry a completable to adapt any kind of strategy
 */
fun Completable.retryWithStrategy(
    retryStrategy: CompletableRetryStrategy
): Completable = retryStrategy.register(this)
