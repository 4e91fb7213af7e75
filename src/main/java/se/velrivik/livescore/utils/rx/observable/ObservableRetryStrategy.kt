package se.velrivik.livescore.utils.rx.observable

import io.reactivex.Observable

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
