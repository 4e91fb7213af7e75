/*
 * Adapts a Retrofit call into an Rx stream of Either values. The delegate adapter first builds an
 * Observable of the response body. Fixed-interval retries are added when backoff info is present.
 * Successes then become Right, and the final error becomes a Left NetworkError. Last, the stream
 * is converted to the Rx type the factory detected. Because failures arrive as Left items,
 * subscribers do not receive onError for network failures.
 */
package se.velrivik.livescore.utils.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The factory sets the three flags from the raw return type; when all are false the result stays
 * an Observable.
 */
class EitherRxCallAdapter<R>(
    val timerScheduler: Scheduler,
    val logger: EitherRxCallAdapterLogger,
    val successBodyType: Type,
    val delegateAdapter: CallAdapter<R, Observable<R>>,
    val isFlowable: Boolean,
    val isSingle: Boolean,
    val isMaybe: Boolean,
    val constantBackoffInfo: ConstantBackoffInfo?
) : CallAdapter<R, Any> {

    override fun adapt(call: Call<R>): Any {
        var networkCallObservable = delegateAdapter.adapt(call)

        constantBackoffInfo?.let {
            val nrOfRetries = it.nrOfRetries
            val retryIntervalInMillis = it.retryIntervalInMillis

            // retryWhen resubscribes each time the handler emits, and zipping failures with
            // range(1, n+1) numbers them. With nrOfRetries = 3, failures 1–3 each wait
            // retryIntervalInMillis before resubscribing, and the 4th is rethrown, giving four
            // attempts in total. With 0, the first failure is rethrown at once.
            networkCallObservable = networkCallObservable.retryWhen { failObservable ->
                Observable.zip(
                    failObservable,
                    Observable.range(1, nrOfRetries + 1),
                    BiFunction<Throwable, Int, Int> { failObservableSingle, retryCount ->
                        if (retryCount > nrOfRetries) {
                            throw failObservableSingle
                        } else {
                            retryCount
                        }
                    }
                ).flatMap { _ -> Observable.timer(retryIntervalInMillis, TimeUnit.MILLISECONDS, timerScheduler) }
            }
        }

        // Mapping to Right happens before onErrorReturn, so only failures, including the one left
        // after retries, become Left.
        val mappedObservable: Observable<Either<NetworkError, R>> = networkCallObservable.map { it.right() }

        val errorHandledObservable: Observable<Either<NetworkError, R>> = mappedObservable.onErrorReturn { requestError: Throwable ->
            val typeSafeError: NetworkError = when (requestError) {
                is HttpException -> NetworkError.Http(
                    error = requestError,
                    code = requestError.code(),
                    reason = requestError.message()
                )
                is IOException -> NetworkError.Io(
                    error = requestError
                )
                else -> NetworkError.Unknown(
                    error = requestError
                )
            }

            typeSafeError.left()
        }

        when {
            // LATEST keeps only the newest Either when the subscriber cannot keep up.
            isFlowable -> return errorHandledObservable.toFlowable(BackpressureStrategy.LATEST)
            // singleOrError signals an error if the stream completes without any item.
            isSingle -> return errorHandledObservable.singleOrError()
            isMaybe -> return errorHandledObservable.singleElement()
        }

        // Runs any registered RxJavaPlugins assembly hooks on the plain Observable result.
        return RxJavaPlugins.onAssembly(errorHandledObservable)
    }

    /**
     * Retrofit converts the body to this unwrapped type, not to the Either.
     */
    override fun responseType(): Type {
        return successBodyType
    }
}
