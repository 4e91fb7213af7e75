package se.velrivik.livescore.utils.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes to a rx source ignoring the result, with a no-op onError handler.
 */
fun Observable<*>.subscribeIgnoringResults(): Disposable = subscribe({}, ::noOpErrorHandler)

/**
 * Consumes the error, so RxJava raises no OnErrorNotImplementedException for it.
 */
fun noOpErrorHandler(throwable: Throwable) {}
