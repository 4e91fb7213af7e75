package se.velrivik.livescore.utils.rx.observable

import se.velrivik.livescore.utils.rx.observable.Observable

/**
 * Generic retry strategy for [Observable]s. The concrete retry strategy is responsible
 * for both deciding whether to retry and backoff between retries.
 */
interface ObservableRetryStrategy {

    /**
     * Returns the stream with retry applied. Subscribe to the result, not the input.
     */
    fun <T> register(observable: Observable<T>): Observable<T>
}
