/*
 * Declares how a signal is collected. Implementers supply fetch and getSignalConfig, and the
 * default collectSignal hands off to collectSignalImpl. That method runs fetch inside a trace,
 * stores the signal's config on the tracer's current context, logs a measurement for
 * MeasuredSignal results, and converts failures into this module's exception types.
 */
package unnamed

import ads_mobile_sdk.CancelledException
import ads_mobile_sdk.MeasuredSignal
import ads_mobile_sdk.SignalConfig
import ads_mobile_sdk.SignalError
import ads_mobile_sdk.SignalException
import ads_mobile_sdk.SignalState
import ads_mobile_sdk.SignalTracer
import ads_mobile_sdk.SignalType
import ads_mobile_sdk.TimeoutException
import ads_mobile_sdk.logMeasurement
import android.content.pm.PackageManager
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

/**
 * An interface that provides a way to collect a signal.
 *
 * @param T The type of data that this signal will provide.
 */
internal interface SignalFetcher<T> {
    /**
     * Fetch the signal.
     */
    @Throws(SignalException::class, PackageManager.NameNotFoundException::class)
    suspend fun fetch(): CacheSuccess<T>

    /**
     * Collect the fetched signal.
     */
    suspend fun collectSignal(): CacheSuccess<T> =
        collectSignalImpl(this)

    /**
     * Get the signal config for this signal.
     */
    fun getSignalConfig(): SignalConfig<T>

    companion object {
        // use closes the trace listener on both success and failure.
        internal suspend fun <T> collectSignalImpl(fetcher: SignalFetcher<T>): CacheSuccess<T> {
            val listener = SignalTracer.startTrace(SignalType.CUI_NAME_SIGNAL, DefaultTraceOptions, true)
            return listener.use {
                try {
                    // The state is set before fetch runs, so the fetch sees this signal's config
                    // in the trace context.
                    SignalTracer.instance().currentContext().state = SignalState(fetcher.getSignalConfig())
                    fetcher.fetch().also {
                        if (it is MeasuredSignal) {
                            // Results from this path are always logged with isCached = false.
                            it.logMeasurement(isCached = false)
                        }
                    }
                } catch (e: Throwable) {
                    // Every failure marks the trace failed before anything is rethrown.
                    listener.markFailed(e)
                    if (e is CancelledSignal) {
                        // CancelledSignal is rethrown unchanged and skips logError.
                        throw e
                    }
                    // Cancellations are not reported as errors.
                    if (e !is TimeoutCancellationException && e !is CancellationException) {
                        listener.logError(e)
                    }
                    // TimeoutCancellationException is itself a CancellationException, so it must
                    // be checked first to become TimeoutException and not CancelledException.
                    // SignalError passes through unchanged, and any other Throwable is wrapped in
                    // SignalException.
                    when (e) {
                        is TimeoutCancellationException -> throw TimeoutException(e)
                        is CancellationException -> throw CancelledException(e)
                        is SignalError -> throw e
                        else -> throw SignalException(e)
                    }
                }
            }
        }
    }
}
