/*
 * Adds Kotlin extensions to RxJava's Observable for deferral, wrapping a value, running a side
 * action during subscription, Timber logging of values and errors, retrying and subscribing while
 * ignoring output. Typed zip overloads for two to five sources take a Kotlin lambda in place of
 * RxJava's function interfaces. The functions share no state and can be chained in any order.
 */
package se.velrivik.livescore.utils.rx.observable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The receiver already exists, so each subscriber still gets this same Observable; only the
 * subscription is postponed.
 */
fun <T> Observable<T>.deferred(): Observable<T> = Observable.defer { this }

fun <T> Observable<T>.doAfterSubscribe(action: () -> Unit): Observable<T> {
    // The action runs as a merged Completable, so the result completes only when both the source
    // and the action have finished, and an exception thrown by the action arrives downstream as an
    // error.
    return this.mergeWith(Completable.fromAction { action.invoke() })
}

fun <T> T.just(): Observable<T> = Observable.just(this)

// ========================================
// Logging
// ========================================
fun <T> Observable<T>.logOnError(tag: String? = null): Observable<T> {
    return doOnError {
        // With a tag the error goes through Timber.tag(tag), and without one straight to Timber.
        tag?.let { t -> Timber.tag(t).d(it) } ?: run { Timber.d(it) }
    }
}

fun <T> Observable<T>.logOnNext(tag: String? = null, message: ((T) -> String)? = null): Observable<T> {
    return doOnNext {
        // Without a formatter, a value of 5 is logged as "Value = 5.".
        val m = message?.invoke(it) ?: "Value = $it."
        tag?.let { Timber.tag(it).d(m) } ?: run { Timber.d(m) }
    }
}

fun <T> Observable<T>.retryWithStrategy(retryStrategy: ObservableRetryStrategy): Observable<T> {
    return retryStrategy.register(this)
}

fun Observable<*>.subscribeIgnoringResults(): Disposable {
    // Errors go to the no-op handler, so a failing stream ends silently.
    return subscribe({}, ::noOpErrorHandler)
}

/**
 * R is bounded by Any because RxJava rejects null items returned by a zipper.
 */
fun <T1, T2, T3, T4, R : Any> zipObservables(
    source1: ObservableSource<out T1>,
    source2: ObservableSource<out T2>,
    source3: ObservableSource<out T3>,
    source4: ObservableSource<out T4>,
    zipper: (T1, T2, T3, T4) -> R,
): Observable<R> = Observable.zip(source1, source2, source3, source4) { item1, item2, item3, item4 ->
    zipper(item1, item2, item3, item4)
}

fun <T1, T2, T3, T4, T5, R : Any> zipObservables(
    source1: ObservableSource<out T1>,
    source2: ObservableSource<out T2>,
    source3: ObservableSource<out T3>,
    source4: ObservableSource<out T4>,
    source5: ObservableSource<out T5>,
    zipper: (T1, T2, T3, T4, T5) -> R,
): Observable<R> = Observable.zip(source1, source2, source3, source4, source5) { item1, item2, item3, item4, item5 ->
    zipper(item1, item2, item3, item4, item5)
}

fun <T1, T2, T3, R : Any> zipObservables(
    source1: ObservableSource<out T1>,
    source2: ObservableSource<out T2>,
    source3: ObservableSource<out T3>,
    zipper: (T1, T2, T3) -> R,
): Observable<R> = Observable.zip(source1, source2, source3) { item1, item2, item3 ->
    zipper(item1, item2, item3)
}

fun <T1, T2, R : Any> zipObservables(
    source1: ObservableSource<out T1>,
    source2: ObservableSource<out T2>,
    zipper: (T1, T2) -> R,
): Observable<R> = Observable.zip(source1, source2) { item1, item2 ->
    zipper(item1, item2)
}

// No-op error handler.
private fun noOpErrorHandler(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
    /* no-op */
}
