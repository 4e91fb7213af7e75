package se.velrivik.livescore.utils.rx.observable

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration

/**
 * Retries up to [maxRetries] times, waiting [retryInterval] before each retry.
 * The error is rethrown once the retries are used up.
 */
class ConstantBackoff(private val maxRetries: Int, private val retryInterval: Duration) : ObservableRetryStrategy {

    override fun <T> register(observable: Observable<T>): Observable<T> {
        // Errors are paired with attempt numbers 1..maxRetries+1. With maxRetries = 3, the first
        // three errors each wait and retry, and the fourth is rethrown.
        return observable.retryWhen { obs: Observable<Throwable> ->
            Observable.zip(obs, Observable.range(1, maxRetries + 1)) { current: Throwable, retry: Int ->
                if (retry > maxRetries) {
                    // Throwing here fails the handler stream, which ends retrying with this error.
                    throw current
                } else {
                    retry
                }
            }.flatMap {
                // The timer's emission is what triggers the resubscribe.
                Observable.timer(retryInterval.toMillis(), TimeUnit.MILLISECONDS)
            }
        }
    }
}
