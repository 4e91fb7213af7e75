/*
 * Resubscribes a failed Completable up to maxRetries times, each time after a fixed retryInterval
 * delay.
 */
package se.velrivik.livescore.utils.rx.completable

import io.reactivex.Completable
import io.reactivex.Flowable
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class ConstantBackoff(
    private val maxRetries: Int,
    private val retryInterval: Duration
) : CompletableRetryStrategy {
    override fun register(completable: Completable): Completable =
        completable.retryWhen { errorObservable ->
            Flowable
                .zip(errorObservable, Flowable.range(1, maxRetries + 1)
                ) { error: Throwable, retryCount: Int ->
                    if (retryCount > maxRetries) {
                        // The zipped range numbers each error; count maxRetries + 1 rethrows it
                        // and ends retrying. For example, maxRetries 2 retries twice, then the
                        // third error fails downstream.
                        throw error
                    }
                    // The value is ignored; the timer's single tick after retryInterval triggers
                    // the resubscription.
                    retryCount
                }
                .flatMap { Flowable.timer(retryInterval.toMillis(), TimeUnit.MILLISECONDS) }
        }
}
