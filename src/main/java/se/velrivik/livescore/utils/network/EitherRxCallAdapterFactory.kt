/*
 * Retrofit call adapter factory that claims only Observable, Flowable, Single or Maybe return
 * types whose element is an Either<NetworkError, Body>. It checks the generic structure and finds
 * the next adapter that can produce an Observable of the body. It also reads an optional
 * ConstantBackoff annotation, then hands everything to EitherRxCallAdapter. For other types it
 * returns null so Retrofit tries later factories. It must therefore be registered ahead of a plain
 * RxJava adapter factory, which nextCallAdapter relies on.
 */
package se.velrivik.livescore.utils.network

import arrow.core.Either
import se.velrivik.livescore.utils.network.Types
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Instances come only from create.
 */
class EitherRxCallAdapterFactory private constructor(
    private val timerScheduler: Scheduler,
    private val logger: EitherRxCallAdapterLogger
) : CallAdapter.Factory() {
    companion object {
        /**
         * Retry delays run on timerScheduler, which defaults to the computation scheduler; passing
         * a test scheduler lets delays be advanced virtually.
         */
        fun create(timerScheduler: Scheduler = Schedulers.computation(), logger: EitherRxCallAdapterLogger) =
            EitherRxCallAdapterFactory(timerScheduler, logger)
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        val flowable = rawType == Flowable::class.java
        val single = rawType == Single::class.java
        val maybe = rawType == Maybe::class.java
        val observable = rawType == Observable::class.java

        // If this RxJava type is none of the ones which need special handling pass it on to the next call adapter.
        if (!observable && !flowable && !single && !maybe) {
            return null
        }

        // A raw Observable without type arguments fails here with IllegalStateException instead of
        // falling through.
        check(returnType is ParameterizedType) {
            "${rawType.simpleName} return type must be parameterized as ${rawType.simpleName}<Foo> or ${rawType.simpleName}<? extends Foo>"
        }

        // For Single<Either<NetworkError, Body>>, index 0 yields Either<NetworkError, Body>, with
        // any ? extends wildcard replaced by its upper bound.
        val wrappedEitherType = getParameterUpperBound(0, returnType)

        if (getRawType(wrappedEitherType) != Either::class.java) {
            // If the element inside the single/flowable, etc is not a either, we don't need to handle it
            return null
        }

        check(wrappedEitherType is ParameterizedType) {
            "Either must be parameterized as Either<NetworkError, SuccessBody>"
        }

        // Index 0 is the Either's left type, which must be exactly NetworkError; a subclass such
        // as NetworkError.Http fails the check.
        val networkErrorAsLeft = getParameterUpperBound(0, wrappedEitherType)
        check(getRawType(networkErrorAsLeft) == NetworkError::class.java) {
            "Right must be NetworkError type as Either<NetworkError, SuccessBody>"
        }

        val successBodyType = getParameterUpperBound(1, wrappedEitherType)
        // Passing this makes Retrofit search only the factories after this one, which avoids
        // recursion; the requested Observable<Body> is the stream EitherRxCallAdapter wraps.
        val delegateAdapter = retrofit.nextCallAdapter(
            this,
            Types.newParameterizedType(Observable::class.java, successBodyType),
            annotations
        )

        // Find the retry strategy annotation
        var constantBackoffInfo: ConstantBackoffInfo? = null
        // Without ConstantBackoff the info stays null and no retry is applied.
        for (annotation in annotations) {
            if (annotation is ConstantBackoff) {
                constantBackoffInfo = ConstantBackoffInfo(
                    nrOfRetries = annotation.retries,
                    retryIntervalInMillis = annotation.retryIntervalInMillis
                )
                // If we find more than one retry annotation, only the first will be taken
                break
            }
        }

        // The delegate was requested for Observable<Body>, so this cast matches it and lets adapt
        // pass the Call straight through.
        @Suppress("UNCHECKED_CAST")
        return EitherRxCallAdapter(
            timerScheduler = timerScheduler,
            logger = logger,
            successBodyType = successBodyType,
            delegateAdapter = delegateAdapter as CallAdapter<Any, Observable<Any>>,
            isFlowable = flowable,
            isSingle = single,
            isMaybe = maybe,
            constantBackoffInfo = constantBackoffInfo
        )
    }
}
